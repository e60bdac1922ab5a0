package com.elmerio.features.authentication.registerNewUser

import app.flow.InputFlow
import com.elmerio.bases.BaseViewModel

/** The view model of the register screen; [flow] sends the registration. */
class RegisterNewUserViewModel(val flow: InputFlow) : BaseViewModel()
