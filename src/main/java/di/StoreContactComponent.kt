package di

import android.app.Application
import app.flow.CommentRepository
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.AllCommentsViewModel
import data.ProductCommentRepository
import com.elmerio.models.LanguageWords
import data.ResponseCache
import network.StoreApi
import preferences.BaseUrlPreferences
import preferences.LanguagePreferences
import preferences.SchemaPreferences
import preferences.UserPreferences
import repositories.SchemaRepository

/** The app's singleton object graph, written by hand where Hilt would generate it. */
class StoreContactComponent(app: Application) {
    val baseUrlPreferences = BaseUrlPreferences(app)
    val storeApi = StoreApi({ baseUrlPreferences.baseUrl })
    val responseCache = ResponseCache(app)
    val schemaPreferences = SchemaPreferences(app)
    val languagePreferences = LanguagePreferences(app)
    val userPreferences = UserPreferences(app)
    val languageWords = LanguageWords()
    val schemaRepository = SchemaRepository(storeApi, schemaPreferences)
    val commentRepository = CommentRepository(storeApi)
    val productCommentRepository = ProductCommentRepository(storeApi)

    /** Creators of the screens' view models by class name. */
    val viewModelProviders: Map<String, () -> androidx.lifecycle.ViewModel> = mapOf(
        SplashViewModel::class.java.name to { SplashViewModel(schemaRepository) },
        ProductsListRestaurantViewModel::class.java.name to { ProductsListRestaurantViewModel(commentRepository) },
        MenuSearchViewModel::class.java.name to { MenuSearchViewModel(commentRepository) },
        AllCommentsViewModel::class.java.name to { AllCommentsViewModel(commentRepository, productCommentRepository) }
    )
}
