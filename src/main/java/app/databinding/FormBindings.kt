package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.elmerio.R
import com.elmerio.views.EmailView
import com.elmerio.views.PhoneNumberView
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextView

/** The register form: names, e-mail or phone, the error line, the register button and the privacy link. */
class FragmentRegisterNewUserBinding(root: View) : TaggedBinding(root, 8) {
    /**
     * Slots 1 to 7 follow the layout's binding tags; a count of 8 includes the root at slot 0.
     */
    val firstNameInput: EditText = view(1)
    val lastNameInput: EditText = view(2)
    val emailView: EmailView = view(3)
    val phoneView: PhoneNumberView = view(4)
    val errorView: View = view(5)
    val registerButton: ElmerioButtonView = view(6)
    val privacyView: ElmerioTextView = view(7)

    companion object {
        // Never attaches; parent only supplies layout params, and the caller adds the view itself.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentRegisterNewUserBinding(inflater.inflate(R.layout.fragment_register_new_user, parent, false))
    }
}

/** An attached image with its remove button. */
class ItemAttachmentBinding(root: View) : TaggedBinding(root, 3) {
    val ivAttachment: ImageView = view(1)
    val ivRemoveImage: View = view(2)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ItemAttachmentBinding(inflater.inflate(R.layout.cell_attachment, null, false))
    }
}
