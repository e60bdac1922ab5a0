package com.elmerio.features.menuTheme

import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.StoreCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productlist.ProductsLoadFailed
import productlist.ProductsLoaded

@RunWith(RobolectricTestRunner::class)
class ProductsListRestaurantViewModelTest : StoreScreensTestBase() {
    private val viewModel get() = app.component.viewModelProviders.getValue(ProductsListRestaurantViewModel::class.java.name)() as ProductsListRestaurantViewModel

    @Test fun offersPage2AndCategory12Page1ReachTheSuccessHandler() {
        val vm = viewModel
        // "offers" goes to the offers path and other ids go to /categories/{id}/products; sort is
        // sent empty.
        vm.loadProducts(StoreCategory("offers"), BaseModel.Pagination(currentPage = 2))
        val offers = vm.nextAction() as ProductsLoaded
        assertEquals("/products/offers?page=2&sort=", server.takeRequest().path)
        assertEquals(listOf(104L), offers.products.map { it.id })
        assertEquals(BaseModel.Pagination(2, 2, true), vm.paging)

        vm.loadProducts(StoreCategory("12", 12), BaseModel.Pagination())
        val category = vm.nextAction() as ProductsLoaded
        assertEquals("/categories/12/products?page=1&sort=", server.takeRequest().path)
        assertEquals(listOf(101L, 102L), category.products.map { it.id })
    }

    @Test fun failureReachesTheErrorHandler() {
        // isLoading starts true so the check below shows that the failure path resets it.
        val vm = viewModel.apply { isLoading = true }
        vm.loadProducts(StoreCategory("99", 99), BaseModel.Pagination())
        // The server answers category 99 with 404, which arrives as ProductsLoadFailed.
        assertEquals(404, (vm.nextAction() as ProductsLoadFailed).error.code)
        assertEquals(false, vm.isLoading)
    }
}
