package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The app's button. */
open class ElmerioButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
