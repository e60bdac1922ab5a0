package di

import android.app.Application
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.features.menuTheme.branches.BranchesViewModel
import app.flow.PrizeSession
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.features.store.qrCode.QrCodeViewModel
import com.elmerio.features.store.rating.RatingViewModel
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import app.flow.CommentRepository
import app.flow.InputFlow
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.features.store.notifications.NotificationsViewModel
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.features.hostStoreFragment.HostStoreViewModel
import repositories.MainRepository
import com.elmerio.features.store.allComments.AllCommentsViewModel
import data.ProductCommentRepository
import com.elmerio.models.LanguageWords
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import data.ResponseCache
import network.StoreApi
import preferences.AdsPreferences
import preferences.AppSettingEntry
import preferences.BaseUrlPreferences
import preferences.CurrencyProvider
import preferences.LanguagePreferences
import preferences.SchemaPreferences
import preferences.UserPreferences
import repositories.BlogRepository
import repositories.AddressRepository
import repositories.SchemaRepository

/** The app's singleton object graph, written by hand where Hilt would generate it. */
class StoreContactComponent(app: Application) : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    val baseUrlPreferences = BaseUrlPreferences(app)
    /**
     * The base URL is passed as a lambda, not as a value, so StoreApi can read the current setting
     * rather than one fixed at construction.
     */
    val storeApi = StoreApi({ baseUrlPreferences.baseUrl })
    /** The ratings are served by the store's own API. */
    val ratingApi get() = storeApi
    /**
     * Shared by the whole graph, though each BranchesViewModel gets its own new AddressRepository
     * around it.
     */
    val responseCache = ResponseCache(app)
    val schemaPreferences = SchemaPreferences(app)
    val languagePreferences = LanguagePreferences(app)
    val userPreferences = UserPreferences(app)
    /**
     * A single instance, shared by the schema repository and the product details view model.
     */
    val languageWords = LanguageWords()
    val appSettingEntry = AppSettingEntry(schemaPreferences)
    val schemaRepository = SchemaRepository(storeApi, schemaPreferences, languagePreferences, languageWords, AdsPreferences(app))
    val blogRepository = BlogRepository(storeApi)
    /**
     * Each view model creator below builds a new view model on every call, but passes it these
     * same repositories.
     */
    val commentRepository = CommentRepository(storeApi)
    val productCommentRepository = ProductCommentRepository(storeApi)
    /**
     * userId is read through a lambda, so PrizeSession sees whichever user is signed in when it
     * asks.
     */
    val prizeSession = PrizeSession({ userPreferences.userId }, storeApi)

    /** Creators of the screens' view models by class name. */
    val viewModelProviders: Map<String, () -> androidx.lifecycle.ViewModel> = mapOf(
        SplashViewModel::class.java.name to { SplashViewModel(schemaRepository, CurrencyProvider(app)) },
        RatingViewModel::class.java.name to { RatingViewModel() },
        RatingDetailsViewModel::class.java.name to { RatingDetailsViewModel() },
        QrCodeViewModel::class.java.name to { QrCodeViewModel() },
        ProfileViewModel::class.java.name to { ProfileViewModel(commentRepository) },
        BlogArticleViewModel::class.java.name to { BlogArticleViewModel(blogRepository) },
        BlogsByTagViewModel::class.java.name to { BlogsByTagViewModel(blogRepository) },
        AppPreviewQrCodeViewModel::class.java.name to { AppPreviewQrCodeViewModel(blogRepository) },
        BranchesViewModel::class.java.name to { BranchesViewModel(AddressRepository(storeApi, responseCache)) },
        ProductsListRestaurantViewModel::class.java.name to { ProductsListRestaurantViewModel(commentRepository) },
        MenuSearchViewModel::class.java.name to { MenuSearchViewModel(commentRepository) },
        SearchViewModel::class.java.name to { SearchViewModel(commentRepository) },
        NotificationsViewModel::class.java.name to { NotificationsViewModel(commentRepository) },
        AllCommentsViewModel::class.java.name to { AllCommentsViewModel(commentRepository, productCommentRepository) },
        MainViewModel::class.java.name to { MainViewModel(MainRepository(storeApi)) },
        HostStoreViewModel::class.java.name to { HostStoreViewModel(commentRepository) },
        ProductDetailsViewModel::class.java.name to { ProductDetailsViewModel(commentRepository, languageWords) },
        LoyaltyProgramViewModel::class.java.name to { LoyaltyProgramViewModel(prizeSession, commentRepository) },
        ContactUsRestaurantViewModel::class.java.name to { ContactUsRestaurantViewModel(commentRepository) },
        NotifyMeSheetViewModel::class.java.name to { NotifyMeSheetViewModel(commentRepository) },
        RegisterNewUserViewModel::class.java.name to { RegisterNewUserViewModel(InputFlow(storeApi)) }
    )

    /** Hilt's @DisableFragmentGetContextFix multibinding; with none bound, a detached fragment keeps its context wrapper. */
    val fragmentGetContextFixFlags = mutableSetOf<Boolean>()

    /**
     * Returns the live mutable set, so flags added later show up in later calls.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = fragmentGetContextFixFlags
}
