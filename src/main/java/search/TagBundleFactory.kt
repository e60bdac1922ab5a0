package search

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.LanguageWords

/** Arguments of the search screen filtered by a tag. */
object TagBundleFactory {
    fun create(title: String?, tagId: Int?, tagName: String?, words: LanguageWords): Bundle =
        bundleOf("arg_title" to (title ?: words.words["search"] as? String), "tag_id" to tagId, "tag_name" to tagName)
}
