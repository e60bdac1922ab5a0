package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elmerio.features.splash.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodels.ViewModelFactoryHelper

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    class UnknownViewModel : ViewModel()

    /**
     * Builds a provider whose factory is wrapped by ViewModelFactoryHelper and scoped to a
     * fragment that already has a host activity.
     */
    private fun provider(): ViewModelProvider {
        val fragment = Fragment()
        /**
         * commitNow attaches the fragment synchronously, so it has a host and a default factory
         * before the provider is built.
         */
        Robolectric.buildActivity(FragmentActivity::class.java).create().get()
            .supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        return ViewModelProvider(fragment, ViewModelFactoryHelper.create(fragment, fragment.defaultViewModelProviderFactory))
    }

    @Test fun knownClassGetsItsProvidersInstanceAndUnknownThrows() {
        val provider = provider()
        assertTrue(provider[SplashViewModel::class.java] is SplashViewModel)
        // A class absent from the multibinding must fail with exactly this message; runCatching
        // turns the throw into a value that can be compared.
        val error = runCatching { provider[UnknownViewModel::class.java] }.exceptionOrNull()
        assertEquals("Expected the @HiltViewModel-annotated class ${UnknownViewModel::class.java.name} to be available in the multi-binding of @HiltViewModelMap but none was found.", error?.message)
    }
}
