package com.elmerio.features.mainActivity

import android.os.Bundle
import activities.BaseActivity
import com.elmerio.R

/** The launcher activity: hosts the navigation graph, which starts at the splash screen. */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
