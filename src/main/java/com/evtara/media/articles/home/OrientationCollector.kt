package com.evtara.media.articles.home

import android.app.Activity
import android.content.pm.ActivityInfo
import com.evtara.media.articles.extensions.defaultLayoutOrientation
import com.evtara.media.player.android.extensions.clearFullscreenWindowSettings
import com.evtara.media.player.android.extensions.configureImmersiveFullscreenWindowSettings
import kotlinx.coroutines.flow.FlowCollector

internal class OrientationCollector(
    private val activity: Activity?,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        applyOrientation(value)
    }

    /**
     * True locks to user-rotatable landscape with immersive window settings, and false restores
     * the default orientation and clears them.
     */
    private fun applyOrientation(fullscreen: Boolean) {
        // A null activity makes every emission a no-op.
        activity?.apply {
            requestedOrientation = if (fullscreen) {
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            } else {
                defaultLayoutOrientation
            }
            if (fullscreen) {
                configureImmersiveFullscreenWindowSettings()
            } else {
                clearFullscreenWindowSettings()
            }
            // The orientation is assigned again after the window settings change, so the last
            // value in effect matches the fullscreen flag rather than whatever the settings call
            // left.
            requestedOrientation = if (fullscreen) {
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            } else {
                defaultLayoutOrientation
            }
        }
    }
}
