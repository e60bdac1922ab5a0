/*
 * Sends one incoming value to a fixed receiver, with the action picked by the integer code given
 * at construction: the receiver is cast to the type that code expects, and p1 is cast to the value
 * type it needs. Codes 0 to 20 each have a branch, and any other code dismisses a
 * ReportCommentSheetFragment. Branches can chain: code 9 builds a new instance with code 10 as the
 * result callback of a details request. A receiver or argument of the wrong type throws
 * ClassCastException at the cast.
 */
package app.screens.lambdas

import android.view.Choreographer
import androidx.preference.PreferenceManager
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionDetailsSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.Product
import com.elmerio.models.ProductDetailsResponseModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import listeners.ProductDetailsListeners
import listeners.ProductSearchListeners
import menusearch.ProductClicked
import notifications.NotificationSoundsLoaded
import restaurant.ProductDetailsState
import selectionhost.SelectionHostImpl
import selectionlistener.SelectionListener
import splashscreen.SplashDataLoaded

/**
 * Several single-argument callbacks sharing one class; [opcode] selects which one runs.
 */
class MultiActionLambda(
    val target: Any,
    private val opcode: Int
) : (Any?) -> Unit {

    /**
     * Each cast is checked only at run time, so target and opcode must be paired as the branch
     * below expects; codes 0, 1, 4, 5, 6, 17, 20 and the else branch ignore p1.
     */
    override fun invoke(p1: Any?) {
        when (opcode) {
            0 -> {
                val target = target as SettingsCurrencySheetFragment
                target.dismiss()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as kotlin.coroutines.Continuation<Unit>
                // Resumes the suspended caller with a successful Unit whatever p1 holds.
                target.resumeWith(Result.success(Unit))
            }
            2 -> {
                val products = p1 as ArrayList<*>
                val target = target as ProductsListRestaurantFragment
                // Any ArrayList passes this cast; the element type is not checked before the list
                // reaches the adapter.
                target.adapter.submitList(products)
            }
            3 -> {
                val response = p1 as ProductDetailsResponseModel
                val data = response.data
                // A response with null data sends no event, so the view model receives nothing for
                // that request.
                if (data != null) {
                    val event = ProductDetailsState(data)
                    (target as ProductsListRestaurantViewModel).sendEvent(event)
                }
            }
            4 -> {
                val target = target as CancelOrderSheetFragment
                target.dismiss()
            }
            5 -> {
                val target = target as OrderOptionDetailsSheetFragment
                target.dismiss()
            }
            6 -> {
                t0.C_2.e.removeFrameCallback(target as Choreographer.FrameCallback)
            }
            7 -> {
                val target = target as t0.v_2
                target.b(p1)
            }
            8 -> {
                // p1 is passed on to c whether or not it matched this type check; the check only
                // decides whether f(4) runs first.
                if (p1 is D0.H_2) {
                    p1.f(4)
                }
                (target as T.w_2).c(p1)
            }
            9 -> {
                val product = p1 as Product?
                if (product != null) {
                    val id = product.id
                    val viewModel = (target as MenuSearchFragment).getViewModel()
                    viewModel.executeRequest(viewModel.productsRepository.getProductDetails(id, false), MultiActionLambda(viewModel, 10))
                }
            }
            10 -> {
                val response = p1 as ProductDetailsResponseModel
                val data = response.data
                // As with code 3, null data ends the chain here without a ProductClicked event.
                if (data != null) {
                    val event = ProductClicked(data)
                    (target as MenuSearchViewModel).sendEvent(event)
                }
            }
            11 -> {
                val product = p1 as Product
                (target as WishListFragment).toggleWishlist(product)
            }
            12 -> {
                val host = p1 as SelectionHostImpl
                // Here p1 is the owner and target is the item added, the reverse of most branches.
                host.listeners.add(target as SelectionListener)
            }
            13 -> {
                val response = p1 as ResponseModel<*>
                val splashViewModel = target as SplashViewModel
                // Non-null data that is not a SchemaModel throws here; null data skips the save,
                // symbol and sound steps below.
                val data = response.data as SchemaModel?
                if (data != null) {
                    splashViewModel.repository.save(data)
                    val currencyProvider = splashViewModel.currencyProvider
                    val currentCode = currencyProvider.currentCode()
                    val currencies = data.currencies
                    val symbol = if (currencies != null) {
                        // If currencies is null or no entry matches the current code, the literal
                        // "SAR" is stored; for example, current code "USD" with only "EUR" listed
                        // stores "SAR".
                        currencies.firstOrNull { it.code == currentCode }?.symbol ?: "SAR"
                    } else {
                        "SAR"
                    }
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(currencyProvider.context)
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    sharedPreferences.edit().putString("current_symbol", symbol).apply()
                    // A missing appData or sound list still posts the event, carrying an empty
                    // list.
                    val notificationsSound = data.appData?.notificationsSound ?: ArrayList()
                    splashViewModel.postEvent(NotificationSoundsLoaded(notificationsSound))
                }
                // SplashDataLoaded is sent even when data is null, falling back to the repository
                // defaults.
                val appData = (response.data as SchemaModel?)?.appData
                    ?: splashViewModel.repository.defaultAppData()
                splashViewModel.sendEvent(SplashDataLoaded(appData))
            }
            14 -> {
                val isLoading = p1 as Boolean
                val target = target as PaymentSheetFragment
                // Both flags follow the same boolean, so the refresh control is enabled only while
                // loading; a null binding turns both lines into no-ops.
                target.binding?.swipeRefreshLayout?.isEnabled = isLoading
                target.binding?.swipeRefreshLayout?.isRefreshing = isLoading
            }
            15 -> {
                val target = target as androidx.compose.ui.node.a_2
                target.t0(p1 as u1.b_2)
            }
            16 -> {
                val value = p1 as String
                // A null callback drops the value without any error.
                val callback = (target as ProductDetailsListeners).callback
                if (callback != null) {
                    callback.invoke(value)
                }
            }
            17 -> {
                val target = target as xf.i
                target.b()
            }
            18 -> {
                val selected = p1 as String?
                val onSelected = (target as ProductSearchListeners).onSelected
                if (onSelected != null) {
                    onSelected.invoke(selected)
                }
            }
            19 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                String.serializer()
                // The descriptor gets a string "type" element and a contextual "value" element
                // whose serial name wraps holder.a.b() in Polymorphic<...>, and then takes
                // holder.b as its annotations.
                builder.element("type", String.serializer().descriptor)
                val holder = target as yf.c_2
                builder.element(
                    "value",
                    @OptIn(InternalSerializationApi::class) buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + holder.a.b() + ">", SerialKind.CONTEXTUAL, *arrayOf<SerialDescriptor>()) {}
                )
                builder.annotations = holder.b
            }
            20 -> {
                val target = target as z4.f_2
                target.n = true
            }
            else -> {
                // Every opcode outside 0 to 20 lands here, so an unknown code dismisses this sheet
                // instead of failing, provided target is that fragment.
                val sheet = target as ReportCommentSheetFragment
                sheet.dismiss()
            }
        }
    }
}
