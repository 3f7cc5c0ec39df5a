package ca.talveno.mobile.android.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.HapticFeedbackConstants
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ca.talveno.mobile.android.common.App
import com.dralanor.coffeeshop.extensions.setLightNavigationBar as setWindowLightNavigationBar
import com.dralanor.coffeeshop.extensions.setLightStatusBar as setWindowLightStatusBar

/** True while the activity is neither finishing nor destroyed. */
val Activity.isRunning: Boolean
    get() = !isFinishing && !isDestroyed

/** Lays the window out under hidden system bars, which come back on a swipe only. */
fun Activity.configureImmersiveFullscreenWindowSettings() {
    // Afterwards the layout runs under the system bars, and the controller then hides them.
    window.setLayoutFullscreen()
    WindowInsetsControllerCompat(window, window.decorView).apply {
        // A swipe shows the bars only transiently, over the content.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

fun Activity.clearFullscreenWindowSettings() = window.clearFullscreen()

/** Hides the system bars again whenever they come back while the activity still runs. */
fun Activity.configureImmersiveVisibilityListener() {
    // Nothing is re-hidden once the window no longer reports full screen or the activity is
    // finishing or destroyed.
    WindowCompat.getInsetsController(window, window.decorView)
        .addOnControllableInsetsChangedListener { _, _ ->
            if (isRunning && window.hasFullscreen()) configureImmersiveFullscreenWindowSettings()
        }
}

fun Activity.setLightNavigationBar(isLight: Boolean) = window.setWindowLightNavigationBar(isLight)

fun Activity.setLightStatusBar(isLight: Boolean) = window.setWindowLightStatusBar(isLight)

/** Opens the app's page in the system settings; the context names the screen that asked for it. */
fun Activity.navigateToApplicationDetailsSettings(settingsContext: String) {
    // ACTION_APPLICATION_DETAILS_SETTINGS needs a package: URI naming this app.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .putExtra(":settings:fragment_args_key", settingsContext)
    )
}

/**
 * A process restored without the app configuration (fetched at start by MainActivity) can't show
 * this screen: the app starts again from its launcher activity.
 */
fun relaunchIfConfigurationIsMissing(activity: Activity) {
    // Returns at once when the configuration exists. Otherwise the activity always finishes, even
    // when no launch intent is found.
    if (App.instance.configuration != null) return
    activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
        // NEW_TASK combined with CLEAR_TASK drops the current task, so the launcher activity
        // starts at a fresh root.
        activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
    activity.finish()
}

fun Context.shortHapticFeedback() {
    // Does nothing when the context leads to no activity, window or decor view.
    findActivity()?.window?.decorView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/** The name a screen's interactions are reported under. */
fun getNewRelicInteractionName(screen: Class<*>): String = screen.simpleName

/** Builds a bundle from the arguments' writer, as screens' `args(...)` return it. */
fun (Bundle.() -> Unit).toBundle(): Bundle = Bundle().apply(this)
