package com.elmerio.features.authentication.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import callbacks.MultiActionLambda
import com.elmerio.R

/** The sign-in screen; "forgot password" leaves it through MultiActionLambda 28. */
class LoginFragment : Fragment(R.layout.fragment_login) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each click builds a MultiActionLambda bound to this fragment and passes it the clicked
        // view.
        view.findViewById<View>(R.id.forgetPasswordView).setOnClickListener { MultiActionLambda(this, 28)(it) }
    }
}
