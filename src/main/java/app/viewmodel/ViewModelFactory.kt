/*
 * Creates ViewModel instances for ViewModelProvider in one of two modes fixed at construction:
 * kind 0 builds them through the Hilt component graph, and any other kind looks them up in an
 * array of initializers. In the Hilt mode each create call assembles a fresh view-model component
 * from the builder's singleton and activity-retained components, fills a map from fully qualified
 * class name to provider, and then chooses between a plain provider and an assisted-injection
 * creation callback. Each Hilt-made view model also gets its own retained lifecycle, cleared
 * together with the view model. Unknown classes or inconsistent bindings end in an exception
 * rather than a null.
 */
package app.viewmodel

import Ad.AppActivityRetainedComponent
import Ad.AppSingletonComponent
import Ad.AppViewModelComponent
import D0.C_2
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.Closeable
import k7.j0_2
import k7.r_2
import r4.AppViewModelComponentBuilder
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * 0 selects the Hilt path and any other value the initializer path; only the constructors set
     * it, always together with source.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the component builder when kind is 0 or the initializer array when kind is 1; create
     * casts it by kind, so the two must stay in step.
     */
    @JvmField
    val source: Any?

    constructor(initializers: Array<t2.e_2>) {
        // Initializer mode: the array is kept as given and searched on every create call.
        kind = 1
        source = initializers
    }

    constructor(component: AppViewModelComponentBuilder?) {
        // Hilt mode: a null builder is stored as is, and create then throws on its non-null cast.
        kind = 0
        source = component
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (kind) {
            // Hilt: build the view model component and look the view model up by class name
            0 -> {
                // A new retained lifecycle per view model; the closeable added at the end
                // dispatches its onCleared when the view model is cleared.
                val lifecycle = RetainedLifecycleImpl()
                extras.createSavedStateHandle()
                val builder = source as AppViewModelComponentBuilder
                val activityRetainedComponent = builder.activityRetainedComponent as AppActivityRetainedComponent
                val singletonComponent = builder.singletonComponent as AppSingletonComponent
                // A new component is built on each call from the two parent components taken from
                // the builder.
                val component = AppViewModelComponent(singletonComponent, activityRetainedComponent)
                val entryPoint = EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java) as AppViewModelComponent
                r_2.c(45, "expectedSize")
                // mapBuilder receives 45 entries keyed by fully qualified class name, which lets
                // the two BranchesViewModel classes, one under hostStoreFragment and one under
                // menuTheme, map to different providers.
                val mapBuilder = C_2(45, 16)
                mapBuilder.K("com.elmerio.features.menuTheme.addNewAddress.AddNewAddressViewModel", entryPoint.addNewAddressViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.allComments.AllCommentsViewModel", entryPoint.allCommentsViewModelProvider)
                mapBuilder.K("com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel", entryPoint.appPreviewQrCodeViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.blogArticle.BlogArticleViewModel", entryPoint.blogArticleViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.blogsByTag.BlogsByTagViewModel", entryPoint.blogsByTagViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.blogs.BlogsViewModel", entryPoint.blogsViewModelProvider)
                mapBuilder.K("com.elmerio.features.hostStoreFragment.branches.BranchesViewModel", entryPoint.hostStoreBranchesViewModelProvider)
                mapBuilder.K("com.elmerio.features.menuTheme.branches.BranchesViewModel", entryPoint.menuThemeBranchesViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.brandDetails.BrandDetailsViewModel", entryPoint.brandDetailsViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.brands.BrandsViewModel", entryPoint.brandsViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.cart.CartViewModel", entryPoint.cartViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.categories.CategoriesViewModel", entryPoint.categoriesViewModelProvider)
                mapBuilder.K(
                    "com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel",
                    entryPoint.contactUsRestaurantViewModelProvider
                )
                mapBuilder.K(
                    "com.elmerio.features.hostStoreFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel",
                    entryPoint.forceUpdateMobileNumberViewModelProvider
                )
                mapBuilder.K(
                    "com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel",
                    entryPoint.giftingSystemViewModelProvider
                )
                mapBuilder.K("com.elmerio.features.store.homePage.HomePageViewModel", entryPoint.homePageViewModelProvider)
                mapBuilder.K("com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel", entryPoint.hostMenuViewModelProvider)
                mapBuilder.K("com.elmerio.features.hostStoreFragment.HostStoreViewModel", entryPoint.hostStoreViewModelProvider)
                mapBuilder.K("com.elmerio.features.authentication.login.LoginViewModel", entryPoint.loginViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel", entryPoint.loyaltyProgramViewModelProvider)
                mapBuilder.K("com.elmerio.features.hostRestaurantFragment.MainRestaurantViewModel", entryPoint.mainRestaurantViewModelProvider)
                mapBuilder.K("com.elmerio.features.mainActivity.MainViewModel", entryPoint.mainViewModelProvider)
                mapBuilder.K("com.elmerio.features.menuTheme.search.MenuSearchViewModel", entryPoint.menuSearchViewModelProvider)
                mapBuilder.K("com.elmerio.features.menuTheme.menu.MenuViewModel", entryPoint.menuViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.notifications.NotificationsViewModel", entryPoint.notificationsViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel", entryPoint.notifyMeSheetViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.orderDetails.OrderDetailsViewModel", entryPoint.orderDetailsViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.orders.OrdersViewModel", entryPoint.ordersViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.pageInfo.PageViewViewModel", entryPoint.pageViewViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.productDetails.ProductDetailsViewModel", entryPoint.productDetailsViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.productOptions.ProductOptionsViewModel", entryPoint.productOptionsViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.productsCategory.ProductsCategoryViewModel", entryPoint.productsCategoryViewModelProvider)
                mapBuilder.K(
                    "com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel",
                    entryPoint.productsListRestaurantViewModelProvider
                )
                mapBuilder.K("com.elmerio.features.store.profile.ProfileViewModel", entryPoint.profileViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.qrCode.QrCodeViewModel", entryPoint.qrCodeViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.ratingDetails.RatingDetailsViewModel", entryPoint.ratingDetailsViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.rating.RatingViewModel", entryPoint.ratingViewModelProvider)
                mapBuilder.K(
                    "com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel",
                    entryPoint.registerNewUserViewModelProvider
                )
                mapBuilder.K("com.elmerio.features.store.search.SearchViewModel", entryPoint.searchViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.selectLanguage.SelectLanguageViewModel", entryPoint.selectLanguageViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.settings.SettingsViewModel", entryPoint.settingsViewModelProvider)
                mapBuilder.K("com.elmerio.features.splash.SplashViewModel", entryPoint.splashViewModelProvider)
                mapBuilder.K("com.elmerio.features.authentication.verification.VerificationViewModel", entryPoint.verificationViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.wallet.WalletViewModel", entryPoint.walletViewModelProvider)
                mapBuilder.K("com.elmerio.features.store.wishList.WishListViewModel", entryPoint.wishListViewModelProvider)
                // A class missing from this map gets a null provider below, which ends in an
                // IllegalStateException unless an assisted factory is found for it.
                val viewModelMap = mapBuilder.h()
                if (modelClass !is Class<*>) {
                    throw IllegalArgumentException("Key must be a class")
                }
                // The key is Class.name; requesting MenuViewModel, for example, looks up
                // "com.elmerio.features.menuTheme.menu.MenuViewModel" and gets
                // menuViewModelProvider.
                val provider = viewModelMap.get(modelClass.name) as Provider<*>?
                val creationCallback = extras[f_2.d]
                EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java)
                val assistedFactory = j0_2.j.get(modelClass)
                val viewModel: ViewModel
                // A view model is either provided directly or created through an assisted factory
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    // The cast assumes the provider returns a ViewModel; anything else throws
                    // ClassCastException here.
                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    // The callback receives the assisted factory and must return the view model,
                    // whose result is cast the same way.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // Registered on both paths that reach here, so clearing the view model also clears
                // its retained lifecycle.
                viewModel.addCloseable(Closeable { lifecycle.dispatchOnCleared() })
                // The cast to T is unchecked, so a mismatched instance fails only where the caller
                // uses it.
                viewModel as T
            }
            // Initializer-based factory
            else -> {
                val initializers = source as Array<t2.e_2>
                // The first initializer whose a equals the requested KClass wins, so a later
                // duplicate for the same class is never reached; no match, or a null result from
                // invoking b, throws IllegalArgumentException naming the class, such as "No
                // initializer set for given class com.elmerio.features.splash.SplashViewModel".
                val viewModel = initializers.firstOrNull { it.a == modelClass.kotlin }?.b?.invoke(extras) as ViewModel?
                    ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.kotlin.qualifiedName}")
                viewModel as T
            }
        }
    }
}
