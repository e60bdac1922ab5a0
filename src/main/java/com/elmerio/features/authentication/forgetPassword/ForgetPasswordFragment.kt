package com.elmerio.features.authentication.forgetPassword

import androidx.fragment.app.Fragment

/** The forgot-password screen, reached from the sign-in screen. */
class ForgetPasswordFragment : Fragment()
