package com.evtara.media.player.android.fullscreen

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.evtara.media.player.android.JasperComposePlayerState
import com.evtara.media.player.android.extensions.findActivity
import kotlinx.coroutines.flow.drop

@SuppressLint("SourceLockedOrientationActivity")
@Composable
fun FullscreenPlayerOrientation(
    jasperPlayerState: JasperComposePlayerState,
    orientation: Int
) {
    val activity = LocalContext.current.findActivity()
    // Remembered so the same listener is disabled on dispose and reused across recompositions.
    val listener = remember { FullscreenPlayerOrientationEventListener(activity, SCREEN_ORIENTATION_FULL_USER) }
    DisposableEffect(Unit) {
        // Lets the device rotate freely while shown; the caller's orientation is restored on
        // dispose.
        activity.requestedOrientation = SCREEN_ORIENTATION_FULL_USER
        onDispose {
            listener.disable()
            activity.requestedOrientation = orientation
        }
    }
    val configuration = LocalConfiguration.current
    jasperPlayerState.jasperMobilePlayerView?.let { jasperMobilePlayerView ->
        LaunchedEffect(configuration.orientation, jasperMobilePlayerView) {
            // Physical rotation drives fullscreen: landscape means fullscreen. Re-runs when the
            // player view appears or is replaced.
            jasperPlayerState.fullscreen = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }
    LaunchedEffect(jasperPlayerState) {
        // Only later fullscreen toggles lock the orientation; acting on the first value would lock
        // it as soon as this is shown.
        snapshotFlow { jasperPlayerState.fullscreen }
            .drop(1) // ignore the initial value
            .collect(OrientationFlowCollector(activity, listener))
    }
}
