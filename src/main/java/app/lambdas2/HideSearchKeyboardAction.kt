package app.lambdas2

import app.databinding.SearchPageBinding
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope as G_2
import kotlinx.coroutines.delay

class `HideSearchKeyboardAction`(private val viewBinding: SearchPageBinding) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        // Waits 500 ms before hiding the keyboard for etSearch.
        delay(500L) // short pause before closing the keyboard
        val etSearch = viewBinding.content.header.toolbar.searchBar.etSearch
        c_2.O(etSearch)
    }
}
