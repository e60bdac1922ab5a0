package listeners

import com.elmerio.models.Comment
import java.io.File

/** The product-details list's callbacks, which its rows set; the screen's actions call them. */
class ProductDetailsListeners {
    /**
     * All callbacks start null. A call made before a row sets one is dropped.
     */
    var onOptionChanged: ((Int, Long) -> Unit)? = null
    var onVariantSelected: ((Long?) -> Unit)? = null
    var onDataChanged: ((Any?) -> Unit)? = null
    var onFileUploaded: ((File, Any?, Long) -> Unit)? = null
    var onCommentsUpdated: ((ArrayList<Comment>) -> Unit)? = null
    /** The text callback (a chosen option's value). */
    var callback: ((String) -> Unit)? = null
    /** The chosen option value of the list. */
    var selectedValue: Any? = null

    /**
     * Does nothing while onCommentsUpdated is unset.
     */
    fun updateComments(comments: ArrayList<Comment>) { onCommentsUpdated?.invoke(comments) }
}
