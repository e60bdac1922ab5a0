package com.elmerio.features.splash

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.elmerio.R

/**
 * This checks CAMERA only.
 */
fun FragmentActivity.isCameraPermissionGranted(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

/** Tells the user the permission was denied and offers the app's settings to grant it. */
fun FragmentActivity.showPermissionDeniedDialog(cameraPermissionText: Boolean) {
    // The positive button opens this app's details page in system settings, where the permission
    // can be granted. Cancel only closes the dialog.
    AlertDialog.Builder(this)
        .setMessage(if (cameraPermissionText) R.string.camera_permission_denied else R.string.permission_denied)
        .setPositiveButton(R.string.open_settings) { _, _ ->
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
