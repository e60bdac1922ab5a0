package com.elmerio.features.store.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import bindings.ScreenBinding
import com.elmerio.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import network.StoreApi

/** The store's rating screen. */
@AndroidEntryPoint
class RatingFragment : Hilt_RatingFragment<ScreenBinding, RatingViewModel>() {
    /**
     * The JVM getter is renamed so it doesn't clash with getViewModel() below.
     */
    @get:JvmName("screenViewModel") private val viewModel by viewModels<RatingViewModel>()

    @Inject lateinit var storeApi: StoreApi

    override fun getViewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScreenBinding.inflate(inflater, container, R.layout.fragment_rating)
}
