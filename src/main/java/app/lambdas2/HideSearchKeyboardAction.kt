/*
 * Waits half a second inside the given coroutine, then hands the search text field from the bound
 * search page to c_2.O.
 */
package app.lambdas2

import app.databinding.SearchPageBinding
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideSearchKeyboardAction(private val viewBinding: SearchPageBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L) // short pause before closing the keyboard
        val etSearch = viewBinding.content.header.toolbar.searchBar.etSearch
        c_2.O(etSearch)
    }
}
