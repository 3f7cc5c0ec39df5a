package com.evtara.media.player.android.fullscreen

import android.app.Activity
import android.provider.Settings
import android.view.OrientationEventListener

/**
 * Two-phase watcher: first waits for the device to physically match the forced orientation, then
 * hands control back to the sensor once it is turned away again.
 */
internal class FullscreenPlayerOrientationEventListener(
    private val activity: Activity,
    private val defaultOrientation: Int,
) : OrientationEventListener(activity) {
    private var switchState: FullscreenOrientationAction? = null

    /**
     * Reads the system auto-rotate toggle on every check, so a user change takes effect without
     * re-enabling the listener; defaults to off if the setting is absent.
     */
    private fun isAutoRotateEnabled(): Boolean = Settings.System.getInt(
        activity.contentResolver,
        Settings.System.ACCELEROMETER_ROTATION,
        0
    ) == 1

    private fun startWatching(state: FullscreenOrientationAction) {
        switchState = state
        enable()
    }

    // Waits until the device is physically turned to the forced orientation, then restores
    // the default orientation once it is turned away again with auto-rotate enabled.
    override fun onOrientationChanged(orientation: Int) {
        when (switchState) {
            null -> {}
            FullscreenOrientationAction.WATCH_FOR_LANDSCAPE_CHANGES -> {
                // Angles near 90 or 270 degrees mean the device is held sideways, matching the
                // forced landscape.
                if (orientation in 60..120 || orientation in 240..300) {
                    switchState = FullscreenOrientationAction.SWITCH_FROM_LANDSCAPE_TO_DEFAULT
                }
            }
            FullscreenOrientationAction.SWITCH_FROM_LANDSCAPE_TO_DEFAULT -> {
                // Returning to within 40 degrees of upright ends landscape lock; without
                // auto-rotate the forced orientation stays.
                if (isAutoRotateEnabled() && (orientation <= 40 || orientation >= 320)) {
                    activity.requestedOrientation = defaultOrientation
                    switchState = null
                    disable()
                }
            }
            FullscreenOrientationAction.WATCH_FOR_PORTRAIT_CHANGES -> {
                // Range wraps through 0, so 300..359 and 0..45 together cover upright portrait.
                if (orientation in 300..359 || orientation in 0..45) {
                    switchState = FullscreenOrientationAction.SWITCH_FROM_PORTRAIT_TO_DEFAULT
                }
            }
            FullscreenOrientationAction.SWITCH_FROM_PORTRAIT_TO_DEFAULT -> {
                // The upper side range reaches 130 here, wider than 120 in the landscape check.
                if (isAutoRotateEnabled() && (orientation in 240..300 || orientation in 60..130)) {
                    activity.requestedOrientation = defaultOrientation
                    switchState = null
                    disable()
                }
            }
        }
    }

    fun watchForLandscapeChanges() = startWatching(FullscreenOrientationAction.WATCH_FOR_LANDSCAPE_CHANGES)

    fun watchForPortraitChanges() = startWatching(FullscreenOrientationAction.WATCH_FOR_PORTRAIT_CHANGES)
}
