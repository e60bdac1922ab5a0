/*
 * Bottom sheet that asks the user to confirm reporting one comment, whose id comes from the
 * arguments. Submit sends the report through its own AllCommentsViewModel, which is separate from
 * the opener's because viewModels() scopes it to this sheet. Loading events animate the submit
 * button, and success calls onReport and closes the sheet.
 */
package com.elmerio.features.store.allComments.subControllers

import actions.Action
import actions.LoadingAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.screens.lambdas.MultiActionLambda
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.LanguageWords
import comments.ReportSuccessAction
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReportCommentSheetBinding
import extensions.onClick
import javax.inject.Inject

@AndroidEntryPoint
class ReportCommentSheetFragment : Hilt_ReportCommentSheetFragment<FragmentReportCommentSheetBinding, AllCommentsViewModel>() {

    /**
     * Set by the opener to react to a successful report; it receives the reported id and is
     * skipped when null.
     */
    var onReport: ((Long) -> Unit)? = null

    @Inject lateinit var languageWords: LanguageWords

    /**
     * requireArguments throws when the sheet has no arguments, and a missing key reads as 0.
     */
    private val commentId: Long by lazy { requireArguments().getLong("commentId") }

    private val commentsViewModel: AllCommentsViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = commentsViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReportCommentSheetBinding =
        FragmentReportCommentSheetBinding.inflate(inflater, container, false).apply {
            languageWords = this@ReportCommentSheetFragment.languageWords
        }


    override fun setupViews() {
        binding?.run {
            btnSubmit.setOnClickListener {
                commentsViewModel.validateReport(commentId)
            }
            btnCancel.onClick { MultiActionLambda(this@ReportCommentSheetFragment, 21)(null) }
        }
    }

    override fun onAction(action: Action) {
        super.onAction(action)
        when (action) {
            is LoadingAction -> binding?.btnSubmit?.setLoading(action.isLoading, true)
            is ReportSuccessAction -> {
                // Notifies the opener before dismissing so it can refresh its list.
                onReport?.invoke(commentId)
                dismiss()
            }
        }
    }
}
