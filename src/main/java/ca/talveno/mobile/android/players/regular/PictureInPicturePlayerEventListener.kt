package ca.talveno.mobile.android.players.regular

import android.app.Activity
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import ca.zenvazo.jasper.player.JasperPlayerState

/**
 * Closes the hosting activity once playback reaches ENDED; other states are ignored and playerView
 * is never read here.
 */
class PictureInPicturePlayerEventListener(
    val activity: Activity,
    val playerView: () -> JasperMobilePlayerView,
) : JasperPlayerEventListener {

    override fun onPlayerStateChanged(state: JasperPlayerState) {
        if (state == JasperPlayerState.ENDED) {
            activity.finish()
        }
    }
}
