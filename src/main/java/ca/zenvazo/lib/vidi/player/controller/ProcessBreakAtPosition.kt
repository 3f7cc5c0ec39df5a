package ca.zenvazo.lib.vidi.player.controller

import android.os.Bundle

import ca.zenvazo.lib.vidi.player.metadata.BreakHandler
import ca.zenvazo.lib.vidi.player.state.PlayerState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The position is read on the main thread because the player view must be accessed there. The
 * break lookup then runs off the main thread.
 */
internal suspend fun processBreakAtPosition(handler: BreakHandler, impl: VideoPlayerControllerImpl, click: Boolean) {
    val position = withContext(Dispatchers.Main) { impl.exoPlayerView.getPlaybackPosition() }
    // The break lookup runs on a separate worker thread
    Thread {
        // A click counts only when the player is not paused.
        handler.getCurrentBreakType(position, impl.isInfoOrLoeDisplayed, click && impl.playerState != PlayerState.PAUSE).also { type ->
            type?.toInt()?.let {
                Bundle().apply {
                    putInt("break_type", it)
                    if(click) {
                        putInt("player_control_state", 1)
                    }
                    // Message 17 carries the break type, plus a control state of 1 when the call
                    // came from a click.
                    impl.sendMsgToVisibilityHandler(17, this)
                }
            }
        }
    }.start()
}
