package com.zenvazo.grandpool.extensions

import android.view.Window

import androidx.core.view.WindowCompat

/**
 * True gives dark icons suited to a light navigation bar background.
 */
fun Window.setIsLightNavigationBar(isLight: Boolean) {
  WindowCompat.getInsetsController(this, decorView)
    .isAppearanceLightNavigationBars = isLight
}

fun Window.setIsLightStatusBar(isLight: Boolean) {
  WindowCompat.getInsetsController(this, decorView)
    .isAppearanceLightStatusBars = isLight
}
