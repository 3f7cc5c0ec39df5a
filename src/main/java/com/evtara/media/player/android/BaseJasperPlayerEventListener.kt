package com.evtara.media.player.android

import android.content.Context
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import ca.zenvazo.jasper.player.JasperPlayerState
import com.evtara.media.player.android.utils.AudioFocusHelper

/**
 * Open so subclasses can override shouldRequestAudioFocus; the helper instance is owned by this
 * listener.
 */
open class BaseJasperPlayerEventListener(context: Context) : JasperPlayerEventListener {

    private val audioFocusHelper = AudioFocusHelper(context)


    override fun onPlayerStateChanged(state: JasperPlayerState) {
        when (state) {
            // Ad playback also requests focus, so audio from other apps stays ducked or stopped
            // during ads as well as content.
            JasperPlayerState.PLAYING_AD,
            JasperPlayerState.PLAYING -> {
                if (shouldRequestAudioFocus()) {
                    audioFocusHelper.requestAudioFocus()
                }
            }

            // Focus is abandoned on pause only; other states, such as buffering, keep whatever
            // focus is currently held.
            JasperPlayerState.PAUSED,
            JasperPlayerState.PAUSED_AD -> {
                audioFocusHelper.abandonAudioFocusRequest()
            }

            else -> {}
        }
    }

    /**
     * Returns whether audio focus should be requested.
     *
     * Override this function to prevent audio focus from being requested, in certain situations
     * @return A boolean indicating whether audio focus should be requested
     */
    protected open fun shouldRequestAudioFocus() = true
}
