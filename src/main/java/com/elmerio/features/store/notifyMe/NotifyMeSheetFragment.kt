package com.elmerio.features.store.notifyMe

import actions.Action
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentNotifyAvailabilityBinding
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.showMessage
import localization.LanguageWordsLoader
import messages.ShowErrorEvent
import messages.ShowMessageEvent
import selroRio.EmptyParcelableMarker
import selroRio.NotifyMeIdProvider
import selroRio.NotifyMeModelProvider
import viewmodels.ViewModelFactoryHelper

/** The "notify me when available" sheet: the notify-availability form with the store's words; its arguments are read by selroRio's providers; it shows the server's word and closes when done. */
class NotifyMeSheetFragment : BaseBottomSheetFragment<FragmentNotifyAvailabilityBinding, NotifyMeSheetViewModel>() {
    /**
     * Lazy, so optionId and productId are first read at a click, and model at inflation.
     */
    val optionId by lazy(NotifyMeIdProvider(this, 0))
    val productId by lazy(NotifyMeIdProvider(this, 1))
    val model by lazy(NotifyMeModelProvider(this))

    /**
     * A new provider on each call still returns the same view model, since the fragment's store
     * caches it by class.
     */
    fun viewModel(): NotifyMeSheetViewModel =
        ViewModelProvider(this, ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory))[NotifyMeSheetViewModel::class.java]

    override fun getViewModel() = viewModel()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNotifyAvailabilityBinding =
        DataBindingUtil.inflate<FragmentNotifyAvailabilityBinding>(inflater, R.layout.fragment_notify_availability, container, false).apply {
            // The bindings run at once, so the words are on the form before it is first drawn.
            languageWords = LanguageWordsLoader(inflater.context, 3).load()
            invalidateAll()
            executePendingBindings()
            // Set after the pending bindings have run.
            emailView.input.setText(model.email)
            closeIcon.setOnClickListener { dismiss() }
            // The email is read at click time, not at inflation.
            notifyButton.setOnClickListener { viewModel().notifyMe(productId, optionId, emailView.data.email) }
        }

    override fun showState(state: Any?) {
        // Only the finished marker closes the sheet; other states are ignored.
        if (state == EmptyParcelableMarker.finished) dismiss()
    }

    override fun handleAction(action: Action) {
        when (action) {
            is ShowMessageEvent -> showMessage(action.message)
            is ShowErrorEvent -> showMessage(action.error.message)
        }
    }
}
