package ca.zenvazo.lib.vidi.analytics.qos.trackers

import android.net.Uri
import com.google.android.exoplayer2.Player
import com.newrelic.videoagent.core.tracker.NRTracker

/**
 * New Relic content tracker for an ExoPlayer 2 player: it marks the content requested when the
 * player buffers, started when it plays, and sends the end when playback ends.
 */
open class BellExoTracker : NRTracker() {
    private var player: Player? = null
    private var playlist: List<Uri> = emptyList()

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // Only the first buffering of a session sends the request. Later rebuffering
                // changes nothing until sendEnd clears the flags.
                Player.STATE_BUFFERING -> if (!state.isRequested) {
                    state.isRequested = true
                    sendEvent("CONTENT_REQUEST")
                }
                // Being ready while paused is not a start. onPlayWhenReadyChanged sends the start
                // once play is pressed on a ready player.
                Player.STATE_READY -> if (!state.isStarted && player?.playWhenReady == true) {
                    state.isStarted = true
                    sendEvent("CONTENT_START")
                }
                Player.STATE_ENDED -> if (state.isStarted) sendEnd()
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (playWhenReady && !state.isStarted && player?.playbackState == Player.STATE_READY) {
                state.isStarted = true
                sendEvent("CONTENT_START")
            }
        }
    }

    fun setPlayer(player: Player) {
        // A tracker listens to one player at a time, so the previous player's listener is dropped
        // first.
        this.player?.removeListener(playerListener)
        this.player = player
        player.addListener(playerListener)
    }

    fun setPlaylist(playlist: List<Uri>) {
        this.playlist = playlist
        // An empty playlist sets contentSrc to null.
        setAttribute("contentSrc", playlist.firstOrNull()?.toString())
    }

    override fun sendEnd() {
        sendEvent("CONTENT_END")
        state.isStarted = false
        state.isRequested = false
        // After the end, no more events come from this player until setPlayer is called again.
        player?.removeListener(playerListener)
    }
}
