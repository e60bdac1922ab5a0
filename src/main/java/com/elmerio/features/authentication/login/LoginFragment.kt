package com.elmerio.features.authentication.login

import androidx.fragment.app.Fragment

/** The sign-in screen; "forgot password" leaves it through MultiActionLambda 28. */
class LoginFragment : Fragment()
