/*
 * Shows the same comment list as a draggable bottom sheet, with a close button and, when the
 * settings allow it, a box for sending new feedback. setupViews loads comments through
 * AllCommentsViewModel and configures the adapter, and onViewCreatedExtra pushes each emitted list
 * into it. Sending feedback reloads the list. Reporting a comment opens ReportCommentSheetFragment
 * as a child sheet, and its success refreshes the adapter.
 */
package com.elmerio.features.store.allComments.subControllers

import actions.Action
import adapters.CommentsAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.LanguageWords
import comments.ErrorAction
import comments.ToastAction
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAllCommentsSheetBinding
import decorations.SpacingItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import preferences.AppSettingEntry
import preferences.LanguagePreferences
import ui.dpToPx

@AndroidEntryPoint
class AllCommentsSheetFragment : Hilt_AllCommentsSheetFragment<FragmentAllCommentsSheetBinding, AllCommentsViewModel>() {

    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var languageSharedPreference: LanguagePreferences
    @Inject lateinit var appSettings: AppSettingEntry
    @Inject lateinit var feedbackSettings: AppSettingEntry

    private val commentsViewModel: AllCommentsViewModel by viewModels()

    /**
     * Defaults to false without arguments, which chooses the store-page load.
     */
    private val isLongId: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("isLongId") ?: false
    }
    /**
     * Holds a Long or a String; loadComments casts it, so an absent or mismatched value makes the
     * cast throw.
     */
    private val commentId: Any? by lazy { arguments?.get("commentId") }
    private val sourceId: Any? by lazy { arguments?.get("sourceId") }

    private val commentsAdapter = CommentsAdapter()

    override fun getViewModel(): BaseViewModel = commentsViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAllCommentsSheetBinding =
        FragmentAllCommentsSheetBinding.inflate(inflater, container, false).apply {
            // The layout reads localized text from languageWords, so the value is bound as soon as
            // the binding is inflated.
            languageWords = this@AllCommentsSheetFragment.languageWords
        }


    override fun onViewCreatedExtra() {
        super.onViewCreatedExtra()
        // Uses the fragment's own lifecycle, so collection spans view recreations until the
        // fragment is destroyed; collectLatest drops work on an older list when a newer one
        // arrives.
        lifecycleScope.launch {
            commentsViewModel.listFlow.collectLatest { commentsAdapter.submitData(it) }
        }
    }

    override fun setupViews() {
        setDraggable(true)

        loadComments()

        binding?.run {
            btnClose.setOnClickListener { dismiss() }

            commentsAdapter.apply {
                languageWords = this@AllCommentsSheetFragment.languageWords
                isRTL = languageSharedPreference.language.rtl ?: false
                feedbackEnabled = appSettings.getAppSettings().isFeedbackReportingEnabled ?: false
                // Each report opens a new child sheet that carries the comment id; after a
                // successful report it refreshes this adapter.
                adapterCallback = { reportedCommentId ->
                    ReportCommentSheetFragment().apply {
                        arguments = bundleOf("commentId" to reportedCommentId)
                        onReport = { commentsAdapter.refresh() }
                    }.show(childFragmentManager, null)
                }
            }.let { listAdapter ->
                rvComments.apply {
                    adapter = listAdapter
                    val horizontalSpace = dpToPx(12f)
                    val verticalSpace = dpToPx(6f)
                    addItemDecoration(
                        SpacingItemDecoration(
                            horizontalSpace,
                            horizontalSpace,
                            verticalSpace,
                            verticalSpace
                        )
                    )
                    // Keeps up to 10 off-screen rows bound before recycling them.
                    setItemViewCacheSize(10)
                }
            }

            val setting = appSettings.getAppSettings()
            // Guests that may not add feedback only see the send box once logged in
            val showSendFeedback = setting.isFeedbackEnabled != false &&
                (setting.guest?.canAddFeedback != false || sendFeedback.userShared.isLogin())
            // The box is only ever made visible here; when it is not shown, it keeps whatever
            // visibility the layout gives it.
            if (showSendFeedback) {
                sendFeedback.apply {
                    visibility = View.VISIBLE
                    // Both callback arguments are ignored and the list is reloaded so the new
                    // feedback appears; the callbacks are assigned before setup() runs.
                    argOnSendFeedbackClicked = { _, _ -> loadComments() }
                    // Signing in closes this sheet.
                    argOnSignClick = { dismiss() }
                    setup()
                }
            }
        }
    }

    override fun onAction(action: Action) {
        super.onAction(action)
        // Loading events go only to the base class, so this sheet shows no indicator of its own.
        when (action) {
            is ErrorAction -> lifecycleScope.launch { showErrorAction(action) }
            is ToastAction -> lifecycleScope.launch { showToastAction(action) }
        }
    }

    // The id is a product id (Long) or a store page id (String)
    private fun loadComments() {
        when (isLongId) {
            true -> commentsViewModel.loadProductComments(commentId as Long)
            false -> commentsViewModel.loadStoreComments(commentId as String)
        }
    }
}
