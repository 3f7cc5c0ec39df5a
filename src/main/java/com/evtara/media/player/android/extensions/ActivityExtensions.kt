package com.evtara.media.player.android.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal fun Activity.configureImmersiveFullscreenWindowSettings() {
    val windowInsetController = WindowInsetsControllerCompat(
        window,
        window.decorView
    )
    windowInsetController.hide(WindowInsetsCompat.Type.systemBars())
    windowInsetController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

internal fun Activity.clearFullscreenWindowSettings() {
    WindowInsetsControllerCompat(
        window,
        window.decorView
    ).show(WindowInsetsCompat.Type.systemBars())
}

/**
 * Walks the ContextWrapper chain down to the Activity; throws if the chain ends without one, so
 * only call it from Activity-hosted contexts.
 */
internal fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.findActivity()
    else -> error("unable to find Activity")
}
