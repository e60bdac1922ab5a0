package activities

import androidx.appcompat.app.AppCompatActivity
import com.elmerio.App
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import di.StoreContactHolder

/** The app's activity base: its component builds the injected fragments' components. */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder() = StoreContactHolder.Builder((application as App).component)
    }
}
