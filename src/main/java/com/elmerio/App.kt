package com.elmerio

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager
import di.StoreContactComponent

/** The application: builds the app's object graph once, for every screen to take its parts from. */
class App : Application(), GeneratedComponentManager<Any> {
    lateinit var component: StoreContactComponent
        private set

    override fun onCreate() {
        super.onCreate()
        // Set after super.onCreate. Reading component before this line throws
        // UninitializedPropertyAccessException.
        component = StoreContactComponent(this)
    }

    /**
     * Hilt's component lookup gets the same graph that component holds.
     */
    override fun generatedComponent(): Any = component
}
