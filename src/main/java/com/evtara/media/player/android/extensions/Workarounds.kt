package com.evtara.media.player.android.extensions

import android.os.Build
import android.view.View
import androidx.media3.ui.PlayerView
import ca.zenvazo.jasper.player.JasperPlayerState
import com.evtara.media.player.android.JasperComposePlayerState

// On Android 14, while playing or paused, hides the player view and shows it again
// on the next frame so that its rendering is refreshed after a resize.
internal fun JasperComposePlayerState.workaroundForAndroid14ResizeGlitch() {
    // Applies only on API 34 and only while playing or paused, when a frame is shown.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        && (playerState.isPlaying || playerState.isPausedState())
    ) {
        jasperMobilePlayerView?.getPlayerView()?.apply {
            visibility = View.INVISIBLE
            // Posting defers the return to VISIBLE until after the current layout pass, forcing
            // the view to redraw at its new size.
            post { showPlayerView() }
        }
    }
}

private fun JasperPlayerState.isPausedState() =
    this == JasperPlayerState.PAUSED || this == JasperPlayerState.PAUSED_AD

private fun PlayerView.showPlayerView() {
    visibility = View.VISIBLE
}
