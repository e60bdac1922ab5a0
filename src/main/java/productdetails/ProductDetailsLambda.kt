/*
 * Routes callbacks from the product details screen to actions on a ProductDetailsFragment,
 * choosing the action by the integer branch fixed at construction. Each invoke call casts its
 * untyped argument to the type that branch expects, so a caller must pass a matching value or the
 * cast throws. A branch may call the fragment's view model, update the fragment's product and
 * listeners, open a bottom sheet on the child fragment manager, or navigate with a bundle.
 * Branches can chain: the report sheet opened by branch 5 gets a branch 4 instance as its report
 * callback.
 */
package productdetails

import adapters.ProductDetailsAdapter
import android.view.View
import bundles.BundleUtils
import com.elmerio.R
import com.elmerio.features.hostStoreFragment.branches.BranchesSheetFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.CustomViewFromWebViewSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.models.Brand
import com.elmerio.models.Product
import com.elmerio.models.Tag
import search.TagBundleFactory
import ui.DeviceUtils

/**
 * A function object, so one class can serve as many (Any?) -> Unit callbacks; branches 0 to 16
 * have their own cases, and any other value falls to the tag navigation case.
 */
class ProductDetailsLambda(
    val fragment: ProductDetailsFragment,
    val branch: Int,
) : (Any?) -> Unit {

    /**
     * Builds an instance bound to branch 12, the custom web-view sheet case.
     */
    constructor(fragment: ProductDetailsFragment, adapter: ProductDetailsAdapter) : this(fragment, 12)

    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // Casting to Number accepts Int, Long and other boxed numbers; a null or
                // non-numeric value throws here.
                val newValue = (value as Number).toInt()
                fragment.listeners.onOptionChanged?.invoke(newValue, fragment.productId)
            }
            1 -> {
                if(!fragment.networkInfo().isConnected){
                    fragment.showNoNetwork()
                }else{
                    val binding=fragment.binding ?: return
                    val loadingView = binding.loadingView ?: return
                    // While the loading view is visible, the tap is ignored, so repeated taps do
                    // not call submitRequest again; a missing binding or loading view also ends
                    // the call.
                    if(loadingView.visibility==View.VISIBLE)return
                        fragment.viewModel().submitRequest()
                }
            }
            2 -> {
                fragment.onRetry()
            }
            3 -> {
                val comment = value as String
                fragment.viewModel().addComment(
                    productId = fragment.product.id,
                    commentText = comment,
                )
            }
            4 -> {
                val commentId = (value as Number).toLong()
                // Removes every comment with that id from the product's list in place; if the list
                // is null nothing is removed, and listeners then get an empty list.
                fragment.product.comments?.removeIf { it.id == commentId }
                fragment.listeners.updateComments(fragment.product.comments ?: arrayListOf())
            }
            5 -> {
                val commentId = (value as Number).toLong()
                if (fragment.networkInfo().isConnected) {
                    ReportCommentSheetFragment().apply {
                        arguments = BundleUtils.bundleOf("commentId" to commentId)
                        // When the sheet calls onReport, its value is handled by branch 4, which
                        // removes the comment with that id from the local list.
                        onReport = ProductDetailsLambda(fragment, 4)
                    }.show(fragment.childFragmentManager, "ReportCommentSheetFragment")
                } else fragment.showNoNetwork()
            }
            6 -> {
                val product = value as Product
                fragment.openProductDetails(product)
            }
            7 -> {
                val questionId = (value as Number).toLong()
                // The id is stored on the fragment before launching, because the intent from
                // createIntent carries no question id.
                fragment.selectedId = questionId
                val intent = DeviceUtils.createIntent()
                fragment.launcher.launch(intent)
            }
            8 -> {
                // A null list opens no sheet.
                val products = value as ArrayList<Product>?
                if (products != null) {
                    ProductGroupSheetFragment().apply {
                        arguments = BundleUtils.bundleOf(
                            "consisted_products" to products,
                            "is_from_cart" to false
                        )
                    }.show(fragment.childFragmentManager, "ProductGroupSheetFragment")
                }
            }
            9 -> {
                val variantId = value as Long?
                fragment.listeners.onVariantSelected?.invoke(variantId)
                // After the variant is passed on, onDataChanged receives the listeners' current
                // selectedValue.
                fragment.listeners.onDataChanged?.invoke(fragment.listeners.selectedValue)
            }
            10 -> {
                val branches = value as ArrayList<*>
                // The sheet opens cancelable and read-only, with the given branches passed as
                // scopes.
                BranchesSheetFragment().apply {
                    arguments = BundleUtils.bundleOf(
                        "cancelable" to true,
                        "scopes" to branches,
                        "edit_mode" to true,
                        "read_only" to true
                    )
                }.show(fragment.childFragmentManager, "BranchesSheetFragment")
            }
            11 -> {
                val questionId = (value as Number).toLong()
                val productId = fragment.product.id

                // When offline, no answer is submitted and the no-network view is shown instead.
                if (fragment.networkInfo().isConnected) {
                    fragment.viewModel().submitAnswer(questionId, productId)
                } else fragment.showNoNetwork()
            }
            12 -> {
                val parentView = value as View?
                if (parentView != null) {
                    // Dismiss the previous sheet before creating a new one
                    fragment.bottomSheet?.let {
                        // Any existing sheet is dismissed and its reference replaced, so the
                        // fragment holds at most one web-view sheet at a time.
                        fragment.bottomSheet?.dismiss()
                        fragment.bottomSheet = null
                        fragment.bottomSheet = CustomViewFromWebViewSheetFragment(parentView)
                    }?:run{
                        // With no previous sheet, a new one is created for the view.
                        fragment.bottomSheet = CustomViewFromWebViewSheetFragment(parentView)

                    }

                    fragment.bottomSheet?.show(
                        fragment.childFragmentManager,
                        "CustomViewFromWebViewSheetFragment"
                    )
                } else {
                    // A null view dismisses the current sheet but keeps the reference; the next
                    // non-null view dismisses it again before replacing it.
                    fragment.bottomSheet?.dismiss()
                }
            }
            13 -> {
                val quantity = (value as Number).toInt()
                // The quantity is stored on the product only; nothing is sent or notified here.
                fragment.product.selectedProductQuantity = quantity
            }
            14-> {
                val brand = value as Brand
                // A brand without a name gets an empty title.
                val bundle =
                    BundleUtils.bundleOf("brand" to brand, "arg_title" to (brand.name ?: ""))
                fragment.navigateWithArgs(R.id.action_productDetails_to_brandProducts, bundle)
            }
            15 -> {
                val customFieldId = value as String
                // If no custom field matches the id, or the list is null, the sheet receives a
                // null custom_field.
                CustomFieldsSheetFragment().apply {
                    arguments = BundleUtils.bundleOf(
                        "custom_field" to fragment.product.customFields?.firstOrNull { it.id == customFieldId }
                    )
                }.show(fragment.childFragmentManager, "CustomFieldsSheetFragment")
            }
            16 -> {
                val tag = value as Tag
                // Opens search filtered by the tag, using its name as both the query and the tag
                // name, along with the fragment's language words.
                fragment.navigateWithArgs(
                    R.id.action_productDetailsFragment19_to_searchFragment,
                    TagBundleFactory.create(tag.name, tagId = tag.id, tagName = tag.name, words = fragment.languageWords()))
            }
            else -> {
                // Any branch not listed above, including negative values and values over 16,
                // treats the value as a Tag and behaves exactly as branch 16.
                val tag = value as Tag
                fragment.navigateWithArgs(
                    R.id.action_productDetailsFragment19_to_searchFragment,
                    TagBundleFactory.create(tag.name, tagId = tag.id, tagName = tag.name, words = fragment.languageWords()))
            }
        }
    }
}
