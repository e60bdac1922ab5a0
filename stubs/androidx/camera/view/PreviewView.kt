// Stand-in for androidx.camera.view.PreviewView (CameraX camera-view, not served here): the
// frame the camera preview is drawn in. No camera runs here, so it stays an empty frame.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
