package ca.talveno.mobile.android.common.utils

import android.os.Build
import android.view.WindowInsets

val WindowInsets.systemBarsTop
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getInsets(WindowInsets.Type.systemBars()).top
    } else {
        @Suppress("DEPRECATION")
        stableInsetTop
    }

val WindowInsets.systemBarsBottom
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getInsets(WindowInsets.Type.systemBars()).bottom
    } else {
        @Suppress("DEPRECATION")
        stableInsetBottom
    }
