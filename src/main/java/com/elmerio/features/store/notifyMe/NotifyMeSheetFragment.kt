package com.elmerio.features.store.notifyMe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import bindings.rowList
import com.elmerio.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selroRio.NotifyMeIdProvider
import selroRio.NotifyMeModelProvider
import viewmodels.ViewModelFactoryHelper

/** The "notify me when available" sheet; its arguments are read by selroRio's providers. */
class NotifyMeSheetFragment : BottomSheetDialogFragment() {
    val optionId by lazy(NotifyMeIdProvider(this, 0))
    val productId by lazy(NotifyMeIdProvider(this, 1))
    val model by lazy(NotifyMeModelProvider(this))

    fun viewModel(): NotifyMeSheetViewModel =
        ViewModelProvider(this, ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory))[NotifyMeSheetViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        rowList(inflater.context, listOf(getString(R.string.notify_me)), { it }) { viewModel().notifyMe(productId, optionId, model.email) }
}
