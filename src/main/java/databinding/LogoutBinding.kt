package databinding

import android.view.View
import android.widget.TextView
import app.databinding.TaggedBinding

/** The profile's logout row (layout/section_logout). */
class LogoutBinding(root: View) : TaggedBinding(root, 2) {
    /**
     * Index 1 is below the 2 passed to TaggedBinding.
     */
    val logoutText: TextView = view(1)
}
