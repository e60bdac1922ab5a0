package activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.enableSavedStateHandles
import com.elmerio.App
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import di.StoreContactHolder

/** The app's activity base: its component builds the injected fragments' components. */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * The callbacks must be registered before super.onCreate, which may restore and attach
     * fragments; registering after it would miss those fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fragment 1.3 doesn't enable its saved-state handles itself; the view models' factory reads them.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // The true flag makes the callbacks recursive, so child fragments get their
            // saved-state handles too.
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) = f.enableSavedStateHandles()
        }, true)
        super.onCreate(savedInstanceState)
    }

    /**
     * A new object on each call. Every builder wraps the same app component, so all fragments draw
     * on one graph.
     */
    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder() = StoreContactHolder.Builder((application as App).component)
    }
}
