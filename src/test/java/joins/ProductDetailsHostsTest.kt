package joins

import android.app.Activity
import android.content.Intent
import android.graphics.Color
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
import com.elmerio.models.Brand
import com.elmerio.models.CustomField
import com.elmerio.models.Product
import com.elmerio.models.StoreScope
import com.elmerio.models.Tag
import com.elmerio.views.SendCommentCell
import com.elmerio.views.TagView
import com.google.gson.Gson
import databinding.ProductOptionSheetBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import preferences.UserPreferences
import productdetails.OnAvailabilityFetched
import productdetails.ServerTest

/** Product details: its rows, its ad and the sheets they open, driven through their views. */
class ProductDetailsHostsTest : ServerTest() {
    private lateinit var f: ProductDetailsFragment
    private val rows get() = f.adapter.view

    private fun open() {
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString("app_ads", Gson().toJson(AdModel(1, arrayListOf("product"), null, arrayListOf()))).commit()
        UserPreferences(app).userId = 3
        f = ProductDetailsFragment().apply { arguments = bundleOf("product_id" to 1L) }
        activity().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        waitFor { f.product.id == 1L && requests.size == 4 && rows.children.filterIsInstance<RecyclerView>().single().adapter != null && find("#101") != null }
        requests.clear(); bodies.clear()
        recordNavigation(f.requireView())
    }

    private fun find(text: String) = arrayListOf<View>().also { rows.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    private fun click(text: String) = find(text)!!.performClick()

    private fun RecyclerView.row(i: Int): View = apply { measure(0, 0); layout(0, 0, 1000, 1000) }.getChildAt(i)

    private fun sheet(tag: String) = f.childFragmentManager.also { it.executePendingTransactions() }.findFragmentByTag(tag) as DialogFragment?

    @Test fun rowsSendTheirRequests() {
        open()
        val ads = (f.binding!!.adsLayout.root as ViewGroup).children.filterIsInstance<AppAdsView>().single()
        waitFor { ads.height > 0 }
        assertEquals(ads.height, f.binding!!.adsLayout.contentView!!.paddingTop)
        val calls = mutableListOf<Any?>()
        f.listeners.callback = { calls += it }
        (rows.getChildAt(1) as EditText).setText("4")
        (rows.getChildAt(2) as EditText).setText("L")
        click(f.getString(R.string.add_to_cart))
        val comment = rows.children.filterIsInstance<SendCommentCell>().single().getChildAt(0) as ViewGroup
        (comment.getChildAt(0) as EditText).setText("Nice")
        comment.getChildAt(1).performClick()
        f.adapter.showQuestion(4)
        click(f.getString(R.string.upload_file))
        val pick = shadowOf(f.requireActivity()).nextStartedActivityForResult
        assertEquals(4L to "android.intent.action.GET_CONTENT", f.selectedId to pick.intent.action)
        val file = Uri.parse("content://picker/answer.txt")
        shadowOf(app.contentResolver).registerInputStream(file, "my answer".byteInputStream())
        shadowOf(f.requireActivity()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        waitFor { f.adapter.attachments.itemCount == 1 }
        click(f.getString(R.string.submit_answer))
        waitFor { requests.size == 4 && f.product.comments?.size == 2 }
        assertEquals(listOf("POST /cart/items", "POST /products/1/answer_file", "POST /products/1/comments", "POST /products/1/questions/4/answer"), requests.sorted())
        assertTrue(bodies.any { "\"quantity\":4" in it } && bodies.any { "/uploads/1/answer.txt" in it })
        assertEquals(listOf("L"), calls)
        val attachments = rows.children.filterIsInstance<RecyclerView>().first { it.adapter === f.adapter.attachments }
        (attachments.getChildViewHolder(attachments.row(0)) as AttachmentViewHolder).binding.ivRemoveImage.performClick()
        assertEquals(0 to null, f.adapter.attachments.itemCount to f.viewModel().answerUrl)
    }

    @Test fun rowsOpenTheirScreensAndSheets() {
        open()
        val calls = mutableListOf<Any?>()
        f.listeners.apply { onVariantSelected = { calls += it }; onDataChanged = { calls += "data $it" }; selectedValue = "red" }
        f.adapter.showVariants(mapOf(3L to "Red"))
        click("Red")
        assertEquals(listOf(3L, "data red"), calls)

        click("#101")
        f.adapter.showBrand(Brand(1, "Acme")); click("Acme")
        f.adapter.showTags(listOf(Tag(8, "hot")))
        rows.children.filterIsInstance<TagView>().single().performClick()
        assertEquals(listOf(R.id.productDetailsFragment19, R.id.action_productDetails_to_brandProducts, R.id.action_productDetailsFragment19_to_searchFragment), navs.map { it.first })
        assertEquals(101L to 8, navs[0].second!!.getLong("product_id") to navs[2].second!!.getInt("tag_id"))

        click(f.getString(R.string.report_comment))
        assertEquals(1L, sheet("ReportCommentSheetFragment")!!.requireArguments().getLong("commentId"))
        rows.children.filterIsInstance<RecyclerView>().single().row(0).performClick()
        assertEquals("Brazil", sheet("CustomFieldsSheetFragment")!!.requireArguments().getParcelable<CustomField>("custom_field")!!.value)
        f.viewModel().sendEvent(OnAvailabilityFetched(arrayListOf(StoreScope(1, "Main"))))
        waitFor { find(f.getString(R.string.available_branches)) != null }
        click(f.getString(R.string.available_branches))
        assertNotNull(sheet("BranchesSheetFragment"))
        val web = rows.children.filterIsInstance<WebView>().single()
        web.performClick()
        assertSame(web, sheet("CustomViewFromWebViewSheetFragment")!!.view)

        f.adapter.showBundle(arrayListOf(Product(2)))
        click(f.getString(R.string.bundle_products))
        val group = sheet("ProductGroupSheetFragment")!!
        recordNavigation(group.requireView())
        (group.requireView() as ViewGroup).getChildAt(0).performClick()
        assertEquals(R.id.productDetailsFragment19 to 2L, navs.last().first to navs.last().second!!.getLong("product_id"))
        assertNull(sheet("ProductGroupSheetFragment"))

        offline()
        click(f.getString(R.string.add_to_cart))
        assertEquals(View.VISIBLE, f.binding!!.noNetworkView.visibility)
        f.binding!!.noNetworkView.performClick()
        assertEquals(View.GONE, f.binding!!.noNetworkView.visibility)
        waitFor { "GET /products/1" in requests }
    }

    @Test fun sheetsCloseByTheirButtonsAndAColourIsChosen() {
        val manager = activity().supportFragmentManager
        val sheets = listOf(InstallmentsBottomSheetFragment(), MoreProductDetailsSheetFragment(), ProductGroupSheetFragment(), QuickOrderSheetFragment(),
            CustomFieldsSheetFragment().apply { arguments = bundleOf() }, GiftingSystemSheetFragment(), SizeGuideSheetFragment(), ProductOptionSheetFragment(),
            Image3dBottomSheetFragment(), ImageSliderZoomSheetFragment())
        for (sheet in sheets) {
            sheet.showNow(manager, null)
            sheet.requireView().findViewById<View>(R.id.closeIcon).performClick()
            waitFor { !sheet.isAdded }
        }
        val options = ProductOptionSheetFragment().apply { arguments = bundleOf("option_id" to 7L, "colors" to arrayListOf("#FF0000")) }
        options.showNow(manager, null)
        options.requireView().findViewById<View>(R.id.colorOption).performClick()
        options.childFragmentManager.executePendingTransactions()
        val colors = options.childFragmentManager.fragments.single() as DialogFragment
        (colors.requireView() as ViewGroup).getChildAt(0).performClick()
        assertEquals(Color.RED, (options.binding as ProductOptionSheetBinding).productOptionsView.selectedColors[7L])
        waitFor { !colors.isAdded }
        assertFalse(colors.isAdded)
    }
}
