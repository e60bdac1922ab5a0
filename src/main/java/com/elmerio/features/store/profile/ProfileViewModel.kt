package com.elmerio.features.store.profile

import com.elmerio.bases.BaseViewModel

/** The view model of the profile's sheets. */
class ProfileViewModel : BaseViewModel()
