// Stands in for Navigation Compose's createNavController (renamed): a controller for the context
// with the default navigators (MultiActionLambda 6 restores its saved state).
package extensions

import android.content.Context
import androidx.navigation.NavHostController

object NavigationUtils {
    /**
     * Lacks the Compose and dialog navigators that createNavController adds.
     */
    @JvmStatic
    fun createNavController(context: Context): NavHostController = NavHostController(context)
}
