// Until [C] joins allComments: the members of ReportCommentSheetFragment that ProductDetailsLambda
// uses, so that product details compiles alone. Delete this root when the real file joins.
package com.elmerio.features.store.allComments.subControllers

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReportCommentSheetFragment : BottomSheetDialogFragment() {
    var onReport: ((Long) -> Unit)? = null
    val commentId: Long by lazy { requireArguments().getLong("commentId") }
}
