package com.elmerio.features.mainActivity

import android.os.Bundle
import activities.BaseActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lambdas2.SwitchLambda
import com.elmerio.App
import common.InstallManager
import com.elmerio.bases.BaseViewModel
import repositories.MainRepository
import com.elmerio.R

/** The launcher activity: hosts the navigation graph, which starts at the splash screen. */
class MainActivity : BaseActivity() {
    /**
     * Lazy, so the view model is built on first read, by which time the application's component
     * exists.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = (application as App).component.viewModelProviders.getValue(modelClass.name)() as T
        })[MainViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before SwitchLambda runs, so the layout's views already exist.
        setContentView(R.layout.activity_main)
        SwitchLambda(this, 1)()
        InstallManager(this).checkForUpdate()
    }
}

/** The main screen's view model: the startup request's answer is its state. */
class MainViewModel(val repository: MainRepository) : BaseViewModel()
