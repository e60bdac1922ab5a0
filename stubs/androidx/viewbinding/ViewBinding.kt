// Stand-in for androidx.viewbinding.ViewBinding (Android Gradle plugin's view binding runtime),
// which the registry here does not serve: a binding that holds the root view of its layout.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
