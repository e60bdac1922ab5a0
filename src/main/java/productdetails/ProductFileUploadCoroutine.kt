/*
 * Copies a picked file from a content Uri into a local file, then uploads it as a question answer
 * through the fragment's view model and notifies the fragment's listeners.
 */
package productdetails

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import kotlinx.coroutines.CoroutineScope
import dagger.hilt.android.internal.managers.ViewComponentManager
import ui.DeviceUtils

class ProductFileUploadCoroutine(
    val fragment: ProductDetailsFragment,
    val uri: Uri
) {

    suspend operator fun invoke(block: CoroutineScope) {
        // The fragment context must be a Hilt FragmentContextWrapper or null, otherwise the cast
        // throws; a null file skips the upload and all listener calls.
        val file = DeviceUtils.copyUriToFile(fragment.context as ViewComponentManager.FragmentContextWrapper?, uri, fragment.lifecycleScope)

        // Proceed with the file being valid

            if (file != null) {
                // The multipart body gets a branch 0 callback, which forwards an int value to
                // onOptionChanged with this product id.
                fragment.viewModel().uploadAnswerFile(
                    file = file,
                    fileName = file.name,
                    productId = fragment.productId,
                    requestBody = DeviceUtils.createMultipartBody(file, file.name, ProductDetailsLambda(fragment, 0))
                )
                // Listeners are notified as soon as uploadAnswerFile returns, with null as the
                // second argument; onDataChanged then receives the current selectedValue.
                fragment.listeners.onFileUploaded?.invoke(file, null, fragment.productId)
                fragment.listeners.onDataChanged?.invoke(fragment.listeners.selectedValue)
            }
    }

}
