package com.evtara.media.player.android.fullscreen

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import kotlinx.coroutines.flow.FlowCollector

internal class OrientationFlowCollector(
    private val activity: Activity,
    private val listener: FullscreenPlayerOrientationEventListener
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        return onFullscreenChanged(value)
    }

    suspend fun onFullscreenChanged(fullscreen: Boolean) {
        if (fullscreen) {
            // Locks to the requested orientation, then watches until the user physically matches
            // it and turns back, restoring free rotation.
            activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            listener.watchForLandscapeChanges()
        } else {
            activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR_PORTRAIT
            listener.watchForPortraitChanges()
        }
    }
}
