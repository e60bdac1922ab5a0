package com.elmerio.features.store.ratingDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import bindings.ScreenBinding
import com.elmerio.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import network.StoreApi

/** The details of a rating. */
@AndroidEntryPoint
class RatingDetailsFragment : Hilt_RatingDetailsFragment<ScreenBinding, RatingDetailsViewModel>() {
    /**
     * The JVM getter is renamed so it doesn't clash with getViewModel() below.
     */
    @get:JvmName("screenViewModel") private val viewModel by viewModels<RatingDetailsViewModel>()

    @Inject lateinit var storeApi: StoreApi
    @Inject lateinit var ratingApi: StoreApi

    override fun getViewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScreenBinding.inflate(inflater, container, R.layout.fragment_rating_details)
}
