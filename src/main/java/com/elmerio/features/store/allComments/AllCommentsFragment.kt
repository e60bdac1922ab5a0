/*
 * Shows the full paged list of comments for either a product or a store page, chosen by the
 * fragment arguments. setupViews starts the load through the view model and wires up the adapter,
 * row spacing and pull-to-refresh. onViewCreatedExtra feeds each list the view model emits into
 * the adapter. Loading events drive the inline indicator and the swipe spinner. Reporting a
 * comment opens ReportCommentSheetFragment, and a successful report refreshes the adapter.
 */
package com.elmerio.features.store.allComments

import actions.Action
import actions.LoadingAction
import adapters.CommentsAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.models.LanguageWords
import comments.ErrorAction
import comments.ToastAction
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAllCommentsBinding
import decorations.SpacingItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import preferences.AppSettingEntry
import preferences.LanguagePreferences
import ui.dpToPx

@AndroidEntryPoint
class AllCommentsFragment : Hilt_AllCommentsFragment<FragmentAllCommentsBinding, AllCommentsViewModel>() {

    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var languageSharedPreference: LanguagePreferences
    @Inject lateinit var appSettings: AppSettingEntry
    @Inject lateinit var feedbackSettings: AppSettingEntry

    private val commentsViewModel: AllCommentsViewModel by viewModels()

    /**
     * Missing arguments or a missing key read as false, which sends loadComments down the
     * store-page path.
     */
    private val isLongId: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("isLongId") ?: false
    }
    /**
     * Kept untyped because it holds a Long for products and a String for store pages; loadComments
     * casts it, so an absent or mismatched value makes the cast throw.
     */
    private val commentId: Any? by lazy { arguments?.get("commentId") }

    /**
     * Created with the fragment rather than with the view, so it survives view recreation and
     * setupViews reconfigures it each time.
     */
    private val commentsAdapter = CommentsAdapter()

    override fun getViewModel(): BaseViewModel = commentsViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAllCommentsBinding =
        FragmentAllCommentsBinding.inflate(inflater, container, false)


    override fun onViewCreatedExtra() {
        super.onViewCreatedExtra()
        // Collection is tied to the view lifecycle and stops when the view is destroyed;
        // collectLatest drops work on an older list as soon as a newer one is emitted.
        viewLifecycleOwner.lifecycleScope.launch {
            commentsViewModel.listFlow.collectLatest { commentsAdapter.submitData(it) }
        }
    }

    override fun setupViews() {
        loadComments()
        binding?.run {
            commentsAdapter.apply {
                languageWords = this@AllCommentsFragment.languageWords
                isRTL = languageSharedPreference.language.rtl ?: false
                feedbackEnabled = appSettings.getAppSettings().isFeedbackReportingEnabled ?: false
                // The reported id goes into the sheet's arguments; onReport exists only on that
                // instance and refreshes this list after a successful report.
                adapterCallback = { reportedCommentId ->
                    ReportCommentSheetFragment().apply {
                        arguments = bundleOf("commentId" to reportedCommentId)
                        onReport = { commentsAdapter.refresh() }
                    }.show(childFragmentManager, null)
                }
            }.let { listAdapter->
                reviewsList.apply {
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
                    // Keeps up to 10 off-screen rows bound before they go back to the recycled
                    // pool.
                    setItemViewCacheSize(10)
                }
            }

            swipeRefresh.setOnRefreshListener { commentsAdapter.refresh() }
        }
    }

    override fun onAction(action: Action) {
        super.onAction(action)
        when (action) {
            is LoadingAction -> {
                // Shows the inline indicator only for loads that start while items are already
                // listed and no pull-to-refresh is running; for example, the first load with 0
                // items or a swipe refresh leaves it hidden.
                if (binding?.swipeRefresh?.isRefreshing == false && commentsAdapter.itemCount > 0 && action.isLoading) {
                    binding?.loadingIndicator?.isVisible = action.isLoading
                } else {
                    // Any finished load clears both indicators, whichever one was showing.
                    if (!action.isLoading) {
                        binding?.loadingIndicator?.isVisible = false
                        binding?.swipeRefresh?.isRefreshing = false
                    }
                }
            }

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
