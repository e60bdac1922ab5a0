package com.elmerio.features.store

import actions.LoadingAction
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.elmerio.features.menuTheme.StoreScreensTestBase
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.Comment
import comments.ErrorAction
import comments.ReportSuccessAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllCommentsViewModelTest : StoreScreensTestBase() {
    /**
     * Each read calls the provider again, so a test keeps one instance in a local when several
     * calls must reach the same view model.
     */
    private val viewModel get() = app.component.viewModelProviders.getValue(AllCommentsViewModel::class.java.name)() as AllCommentsViewModel

    /**
     * Collects the paging flow without a RecyclerView. Presenting does nothing here, but size, get
     * and snapshot still reflect what has been loaded.
     */
    private fun AllCommentsViewModel.shown(): PagingDataPresenter<Comment> {
        val presenter = object : PagingDataPresenter<Comment>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Comment>) {}
        }
        // collectLatest drops the previous PagingData when a new one is emitted. This scope is
        // never cancelled during the test.
        CoroutineScope(Dispatchers.Main).launch { listFlow.collectLatest { presenter.collectFrom(it) } }
        return presenter
    }

    @Test fun productAndStorePageCommentsLoadPageByPage() {
        val product = viewModel.apply { loadProductComments(123) }.shown()
        // The first page holds 2 comments.
        idleUntil { product.size == 2 }
        assertEquals("/products/123/comments?page=1", server.takeRequest().path)
        // Reading the last loaded item sends an access hint that makes the presenter fetch page 2.
        product[1]
        // Page 2 adds one comment, so 2 + 1 = 3.
        idleUntil { product.size == 3 }
        assertEquals(listOf(1L, 2L, 3L), product.snapshot().items.map { it.id })
        assertEquals("/products/123/comments?page=2", server.takeRequest().path)

        val page = viewModel.apply { loadStoreComments("page-x") }.shown()
        idleUntil { page.size == 1 }
        assertEquals("Nice page", page[0]?.content)
    }

    @Test fun reportShowsLoadingThenSuccessOrTheError() {
        // Kept in a local so both reports and their actions come from one instance.
        val vm = viewModel
        vm.validateReport(2)
        // Each report emits loading on and then off before its result.
        assertEquals(listOf(true, false), listOf(vm.nextAction(), vm.nextAction()).map { (it as LoadingAction).isLoading })
        assertEquals(ReportSuccessAction, vm.nextAction())
        assertEquals("/comments/2/report", server.takeRequest().path)
        vm.validateReport(99)
        // Skips the loading pair of the second report.
        vm.nextAction(); vm.nextAction()
        // The server answers 404 for comment 99, and the error carries that code.
        assertEquals(404, (vm.nextAction() as ErrorAction).error.code)
    }
}
