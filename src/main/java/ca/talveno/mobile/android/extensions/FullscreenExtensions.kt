package ca.talveno.mobile.android.extensions

import android.app.Activity
import android.content.pm.ActivityInfo
import ca.talveno.mobile.android.common.utils.clearFullscreenWindowSettings
import ca.talveno.mobile.android.common.utils.configureImmersiveFullscreenWindowSettings

/**
 * Synchronized on the file's facade class, so concurrent calls from any activity run one at a
 * time.
 */
@Synchronized
fun Activity.hideSystemUi(hide: Boolean) {
    if (hide) {
        configureImmersiveFullscreenWindowSettings()
    } else {
        clearFullscreenWindowSettings()
    }
}

fun Activity.requestFullscreenOrientation(fullscreen: Boolean) {
    requestedOrientation = if (fullscreen) {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
}

/**
 * Unlike requestFullscreenOrientation, leaving fullscreen here lets the sensor pick any
 * orientation rather than forcing portrait.
 */
fun Activity.requestMultiplexFullscreenOrientation(fullscreen: Boolean) {
    requestedOrientation = if (fullscreen) {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
}
