package Ad

import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/** The singleton component that Hilt would generate: the app's object graph. */
typealias AppSingletonComponent = di.StoreContactComponent

/** The activity-retained component that Hilt would generate, over the singleton one. */
class AppActivityRetainedComponent(@JvmField val singletonComponent: AppSingletonComponent)

/**
 * The view-model component that Hilt would generate: a provider for each view model of the app,
 * each creating its view model from the object graph's creators.
 */
class AppViewModelComponent(
    @JvmField val singletonComponent: AppSingletonComponent,
    @JvmField val activityRetainedComponent: AppActivityRetainedComponent
) : ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The lookup runs on each get(), not when the component is built, so a missing creator fails
     * only when that view model is first requested. name is relative to com.elmerio.features:
     * "splash.SplashViewModel" looks up "com.elmerio.features.splash.SplashViewModel".
     */
    private fun p(name: String) = Provider<ViewModel> {
        val className = "com.elmerio.features.$name"
        // The map's keys must be full class names; an unknown one throws with that name in the
        // message.
        singletonComponent.viewModelProviders[className]?.invoke() ?: throw IllegalStateException("No creator of $className in the object graph")
    }

    /**
     * Each get() calls the graph's creator again, and the result is whatever that creator returns.
     */
    val addNewAddressViewModelProvider = p("menuTheme.addNewAddress.AddNewAddressViewModel")
    val allCommentsViewModelProvider = p("store.allComments.AllCommentsViewModel")
    val appPreviewQrCodeViewModelProvider = p("appPreviewQrCode.AppPreviewQrCodeViewModel")
    val blogArticleViewModelProvider = p("store.blogArticle.BlogArticleViewModel")
    val blogsByTagViewModelProvider = p("store.blogsByTag.BlogsByTagViewModel")
    val blogsViewModelProvider = p("store.blogs.BlogsViewModel")
    /**
     * Two BranchesViewModel classes live in different packages. The field names carry the package
     * so the two providers stay distinct and each resolves its own class.
     */
    val hostStoreBranchesViewModelProvider = p("hostStoreFragment.branches.BranchesViewModel")
    val menuThemeBranchesViewModelProvider = p("menuTheme.branches.BranchesViewModel")
    val brandDetailsViewModelProvider = p("store.brandDetails.BrandDetailsViewModel")
    val brandsViewModelProvider = p("store.brands.BrandsViewModel")
    val cartViewModelProvider = p("store.cart.CartViewModel")
    val categoriesViewModelProvider = p("store.categories.CategoriesViewModel")
    val contactUsRestaurantViewModelProvider = p("menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel")
    val forceUpdateMobileNumberViewModelProvider = p("hostStoreFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel")
    val giftingSystemViewModelProvider = p("store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel")
    val homePageViewModelProvider = p("store.homePage.HomePageViewModel")
    val hostMenuViewModelProvider = p("menuTheme.hostMenu.HostMenuViewModel")
    val hostStoreViewModelProvider = p("hostStoreFragment.HostStoreViewModel")
    val loginViewModelProvider = p("authentication.login.LoginViewModel")
    val loyaltyProgramViewModelProvider = p("store.loyaltyProgram.LoyaltyProgramViewModel")
    val mainRestaurantViewModelProvider = p("hostRestaurantFragment.MainRestaurantViewModel")
    val mainViewModelProvider = p("mainActivity.MainViewModel")
    val menuSearchViewModelProvider = p("menuTheme.search.MenuSearchViewModel")
    val menuViewModelProvider = p("menuTheme.menu.MenuViewModel")
    val notificationsViewModelProvider = p("store.notifications.NotificationsViewModel")
    val notifyMeSheetViewModelProvider = p("store.notifyMe.NotifyMeSheetViewModel")
    val orderDetailsViewModelProvider = p("store.orderDetails.OrderDetailsViewModel")
    val ordersViewModelProvider = p("store.orders.OrdersViewModel")
    val pageViewViewModelProvider = p("store.pageInfo.PageViewViewModel")
    val productDetailsViewModelProvider = p("store.productDetails.ProductDetailsViewModel")
    val productOptionsViewModelProvider = p("store.productOptions.ProductOptionsViewModel")
    val productsCategoryViewModelProvider = p("store.productsCategory.ProductsCategoryViewModel")
    val productsListRestaurantViewModelProvider = p("menuTheme.productsListRestaurant.ProductsListRestaurantViewModel")
    val profileViewModelProvider = p("store.profile.ProfileViewModel")
    val qrCodeViewModelProvider = p("store.qrCode.QrCodeViewModel")
    val ratingDetailsViewModelProvider = p("store.ratingDetails.RatingDetailsViewModel")
    val ratingViewModelProvider = p("store.rating.RatingViewModel")
    val registerNewUserViewModelProvider = p("authentication.registerNewUser.RegisterNewUserViewModel")
    val searchViewModelProvider = p("store.search.SearchViewModel")
    val selectLanguageViewModelProvider = p("store.selectLanguage.SelectLanguageViewModel")
    val settingsViewModelProvider = p("store.settings.SettingsViewModel")
    val splashViewModelProvider = p("splash.SplashViewModel")
    val verificationViewModelProvider = p("authentication.verification.VerificationViewModel")
    val walletViewModelProvider = p("store.wallet.WalletViewModel")
    val wishListViewModelProvider = p("store.wishList.WishListViewModel")

    /** Hilt's view-model map: the graph's creators by class name (ViewModelFactory builds its own from the fields above). */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = singletonComponent.viewModelProviders.mapValues { Provider(it.value) }
}
