package com.elmerio.features.store.profile.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import bindings.ScreenBinding
import com.elmerio.R
import com.elmerio.features.store.profile.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import network.StoreApi

/** The sheet where the user picks a gender. */
@AndroidEntryPoint
class SelectGenderSheetFragment : Hilt_SelectGenderSheetFragment<ScreenBinding, ProfileViewModel>() {
    /**
     * The JVM getter is renamed so it doesn't clash with getViewModel() below. viewModels() gives
     * this sheet its own ProfileViewModel, not the profile screen's.
     */
    @get:JvmName("screenViewModel") private val viewModel by viewModels<ProfileViewModel>()

    @Inject lateinit var storeApi: StoreApi

    override fun getViewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScreenBinding.inflate(inflater, container, R.layout.sheet_fragment_select_gender)
}
