package com.elmerio.models.appArchitecture.enums

import android.graphics.Typeface

/** The app font's weights. */
enum class FontTypeface(val style: Int) { REGULAR(Typeface.NORMAL), BOLD(Typeface.BOLD) }
