package hosts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.attachments.AttachmentViewHolder
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.features.hostStoreFragment.views.AppAdsView
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.AdModel
import com.elmerio.models.CustomField
import com.elmerio.models.StoreScope
import com.elmerio.views.SendCommentCell
import com.elmerio.views.TagView
import productviews.ProductCardView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preferences.UserPreferences
import productdetails.OnAvailabilityFetched
import productdetails.ServerTest

/** Product details: its rows, its ad and the sheets they open, driven through their views. */
class ProductDetailsHostsTest : ServerTest() {
    private lateinit var f: ProductDetailsFragment
    /**
     * Read anew on each use, so after f changes it follows the new fragment.
     */
    private val rows get() = f.adapter.view

    /**
     * By default, loading is done once four requests were made, product cards are shown and the "3
     * for 27.00" offer is bound.
     */
    private fun open(id: Long = 1, loaded: () -> Boolean = { requests.size == 4 && rows.children.any { it is ProductCardView } && find("3 for 27.00") != null }) {
        // Saved to the default preferences file before the fragment starts, so an ad for the
        // "product" page shows.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString("app_ads", Gson().toJson(AdModel(1, arrayListOf("product"), null, arrayListOf()))).commit()
        UserPreferences(app).userId = 3
        f = ProductDetailsFragment().apply { arguments = bundleOf("product_id" to id) }
        activity().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        // Checking the id makes sure the requested product is shown, not another one.
        waitFor { f.product.id == id && rows.children.filterIsInstance<RecyclerView>().first().adapter != null && loaded() }
        // Cleared after loading so each test sees only the requests its taps send.
        requests.clear(); bodies.clear()
        recordNavigation(f.requireView())
    }

    private fun find(text: String) = arrayListOf<View>().also { rows.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    private fun click(text: String) = find(text)!!.performClick()

    /**
     * Window y position, used to compare the rows with the ad.
     */
    private fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]

    /**
     * Measures and lays out the list at 1000 by 1000 so its rows exist as children before reading
     * one.
     */
    private fun RecyclerView.row(i: Int): View = apply { measure(0, 0); layout(0, 0, 1000, 1000) }.getChildAt(i)

    /**
     * Runs pending transactions first so a sheet just shown can be found. Returns null when no
     * sheet has the tag.
     */
    private fun sheet(tag: String) = f.childFragmentManager.also { it.executePendingTransactions() }.findFragmentByTag(tag) as DialogFragment?

    @Test fun rowsSendTheirRequests() {
        open()
        val ads = (f.binding!!.adsLayout.root as ViewGroup).children.filterIsInstance<AppAdsView>().single()
        waitFor { ads.height > 0 }
        // The content is padded by the ad's height so the ad never covers it.
        assertEquals(ads.height, f.binding!!.adsLayout.contentView!!.paddingTop)
        val first = find(f.getString(R.string.add_to_cart))!!
        // The first add-to-cart button must lie below the ad and inside the fragment's view.
        assertTrue(first.height > 0 && first.top() >= ads.top() + ads.height && first.top() + first.height <= f.requireView().top() + f.requireView().height)
        ads.findViewById<View>(R.id.closeIcon).performClick()
        // Closing the ad removes both its height and the padding.
        waitFor { ads.height == 0 && f.binding!!.adsLayout.contentView!!.paddingTop == 0 }
        val calls = mutableListOf<Any?>()
        f.listeners.callback = { calls += it }
        (rows.getChildAt(1) as EditText).setText("4")
        (rows.getChildAt(2) as EditText).setText("L")
        click(f.getString(R.string.add_to_cart))
        val comment = rows.children.filterIsInstance<SendCommentCell>().single().getChildAt(0) as ViewGroup
        (comment.getChildAt(0) as EditText).setText("Nice")
        comment.getChildAt(1).performClick()
        rows.children.filterIsInstance<ProductCardView>().first { it.nameView.text == "Mug" }.cartIcon.performClick()
        click(f.getString(R.string.upload_file))
        val pick = shadowOf(f.requireActivity()).nextStartedActivityForResult
        // The file picker answers question 4, which is why the answer posts to
        // "/questions/4/answer".
        assertEquals(4L to "android.intent.action.GET_CONTENT", f.selectedId to pick.intent.action)
        val file = Uri.parse("content://picker/answer.txt")
        shadowOf(app.contentResolver).registerInputStream(file, "my answer".byteInputStream())
        shadowOf(f.requireActivity()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        waitFor { f.adapter.attachments.itemCount == 1 }
        click(f.getString(R.string.submit_answer))
        waitFor { requests.size == 5 && f.product.comments?.size == 2 }
        // Sorted because these requests run at the same time and may arrive in any order.
        assertEquals(listOf("POST /cart/items", "POST /cart/items", "POST /products/1/answer_file", "POST /products/1/comments", "POST /products/1/questions/4/answer"), requests.sorted())
        assertTrue(bodies.containsAll(listOf("{\"product_id\":1,\"quantity\":4}", "{\"product_id\":3,\"quantity\":1}")) && bodies.any { "/uploads/1/answer.txt" in it })
        assertEquals(listOf("L"), calls)
        val attachments = rows.children.filterIsInstance<RecyclerView>().first { it.adapter === f.adapter.attachments }
        (attachments.getChildViewHolder(attachments.row(0)) as AttachmentViewHolder).binding.ivRemoveImage.performClick()
        // Removing the only attachment also clears the answer's uploaded URL.
        assertEquals(0 to null, f.adapter.attachments.itemCount to f.viewModel().answerUrl)
    }

    @Test fun rowsOpenTheirScreensAndSheets() {
        open()
        val calls = mutableListOf<Any?>()
        f.listeners.apply { onVariantSelected = { calls += it }; onDataChanged = { calls += "data $it" }; selectedValue = "red" }
        click("Large")
        // The variant callback comes before the data callback, which carries the selected value.
        assertEquals(listOf(32L, "data red"), calls)

        (find("Mug")!!.parent as View).performClick()
        click("Acme")
        rows.children.filterIsInstance<TagView>().first().performClick()
        assertEquals(listOf(R.id.productDetailsFragment19, R.id.action_productDetails_to_brandProducts, R.id.action_productDetailsFragment19_to_searchFragment), navs.map { it.first })
        assertEquals(3L to 8, navs[0].second!!.getLong("product_id") to navs[2].second!!.getInt("tag_id"))

        click(f.getString(R.string.report_comment))
        assertEquals(1L, sheet("ReportCommentSheetFragment")!!.requireArguments().getLong("commentId"))
        rows.children.filterIsInstance<RecyclerView>().first().row(0).performClick()
        assertEquals("Brazil", sheet("CustomFieldsSheetFragment")!!.requireArguments().getParcelable<CustomField>("custom_field")!!.value)
        f.viewModel().sendEvent(OnAvailabilityFetched(arrayListOf(StoreScope(1, "Main"))))
        waitFor { find(f.getString(R.string.available_branches)) != null }
        click(f.getString(R.string.available_branches))
        assertNotNull(sheet("BranchesSheetFragment"))
        val web = rows.children.filterIsInstance<WebView>().single()
        val custom = View(app)
        web.webChromeClient!!.onShowCustomView(custom, null)
        assertSame(custom, sheet("CustomViewFromWebViewSheetFragment")!!.view)
        web.webChromeClient!!.onHideCustomView()
        waitFor { sheet("CustomViewFromWebViewSheetFragment") == null }
        // Hiding the custom view keeps the same WebView instance in the rows.
        assertSame(web, rows.children.filterIsInstance<WebView>().single())

        click(f.getString(R.string.bundle_products))
        val group = sheet("ProductGroupSheetFragment")!!
        recordNavigation(group.requireView())
        (group.requireView() as ViewGroup).getChildAt(0).performClick()
        assertEquals(R.id.productDetailsFragment19 to 2L, navs.last().first to navs.last().second!!.getLong("product_id"))
        // Choosing a bundled product also closes the sheet.
        assertNull(sheet("ProductGroupSheetFragment"))

        offline()
        click(f.getString(R.string.add_to_cart))
        assertEquals(View.VISIBLE, f.binding!!.noNetworkView.visibility)
        f.binding!!.noNetworkView.performClick()
        assertEquals(View.GONE, f.binding!!.noNetworkView.visibility)
        // Tapping the no-network view retries the load, so the product is requested again.
        waitFor { "GET /products/1" in requests && requests.size == 3 }
        // Lets the reloaded rows bind before counting their tags.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, rows.children.count { it is TagView })
    }

    @Test fun rowsComeBackAfterBack() {
        val host = mainNavHost()
        host.navController.navigate(R.id.productDetailsFragment19, bundleOf("product_id" to 1L))
        // Only a shown fragment whose view exists and whose product matches the id counts.
        fun shown(id: Long) = (host.childFragmentManager.primaryNavigationFragment as? ProductDetailsFragment)?.takeIf { it.view != null && it.product.id == id }
        waitFor { shown(1)?.adapter?.view?.children?.any { it is ProductCardView } == true }
        f = shown(1)!!
        (find("Mug")!!.parent as View).performClick()
        waitFor { shown(3) != null }
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        // After going back, product 1 is shown again with both its tags.
        waitFor { shown(1) != null && rows.children.count { it is TagView } == 2 }
        assertEquals(listOf("Acme", "Large"), listOf("Acme", "Large").filter { find(it) != null })
    }

    @Test fun theWishlistIconAddsRemovesAndTurnsBackOnAFailure() {
        app.component.languageWords.mobileApp.strings += mapOf("add_to_wishlist" to "Added", "remove_from_wishlist" to "Removed")
        open()
        val icon = f.binding!!.wishlistView
        icon.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Added" }
        icon.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Removed" }
        failOn("wishlist")
        icon.performClick()
        // The icon turns on at once, before the request ends, and turns back off when it fails.
        assertTrue(icon.isChecked)
        waitFor { !icon.isChecked }
        assertEquals(listOf("POST /wishlist/1", "DELETE /wishlist/1", "POST /wishlist/1"), requests)
    }

    @Test fun aPrizeProductShowsItsPrizeAndNoOffers() {
        open(3) { find(f.getString(R.string.loyalty_prize, "Free coffee")) != null }
        // A prize product shows no "N for" offer.
        assertNull(find(" for "))
    }

    @Test fun sheetsCloseByTheirButtons() {
        val manager = activity().supportFragmentManager
        val sheets = listOf(InstallmentsBottomSheetFragment(), MoreProductDetailsSheetFragment(), ProductGroupSheetFragment(), QuickOrderSheetFragment(),
            CustomFieldsSheetFragment().apply { arguments = bundleOf() }, GiftingSystemSheetFragment(), SizeGuideSheetFragment(), ProductOptionSheetFragment(),
            Image3dBottomSheetFragment(), ImageSliderZoomSheetFragment())
        for (sheet in sheets) {
            sheet.showNow(manager, null)
            sheet.requireView().findViewById<View>(R.id.closeIcon).performClick()
            // Dismissing finishes later, so wait before showing the next sheet.
            waitFor { !sheet.isAdded }
        }
    }
}
