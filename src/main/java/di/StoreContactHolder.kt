package di

import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import splashinjection.SplashComponent

/** The fragments' component: each screen's injector type, over the singleton component. */
class StoreContactHolder(@JvmField val component: StoreContactComponent) : FragmentComponent, SplashComponent {
    class Builder(private val component: StoreContactComponent) : FragmentComponentBuilder {
        override fun fragment(fragment: androidx.fragment.app.Fragment) = this
        override fun build() = StoreContactHolder(component)
    }
}
