package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperPlayerState

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.scan
import com.dralanor.trikot.streams.reactive.shared

import org.reactivestreams.Publisher

/**
 * Emits true once playback has really started, and false again whenever content switches.
 */
class PlayerStartedPlayingContentDispatcher(playerState: Publisher<JasperPlayerState>) {

    /**
     * States that do not count as started playback while nothing has started yet.
     */
    private val ignoredStates = listOf(
        JasperPlayerState.NOT_SET,
        JasperPlayerState.SWITCHING_CONTENT,
        JasperPlayerState.CREATED,
        JasperPlayerState.LOADING_PLAYBACK_REQUEST,
        JasperPlayerState.IDLE,
        JasperPlayerState.BUFFERING,
        JasperPlayerState.BUFFERING_AD
    )
    /**
     * Sticky latch: before the start, ignored states keep NOT_SET; after the start, only
     * SWITCHING_CONTENT resets it. Example: CREATED, BUFFERING, PLAYING, BUFFERING gives false,
     * false, true, true.
     */
    val playerStartedPlayingContent: Publisher<Boolean> =
        playerState.scan(JasperPlayerState.NOT_SET) { acc, current ->
            if (acc == JasperPlayerState.NOT_SET) {
                if (ignoredStates.contains(current)) JasperPlayerState.NOT_SET else JasperPlayerState.READY_TO_PLAY
            } else {
                // Once started, buffering or idle keeps the flag true until a content switch.
                if (current == JasperPlayerState.SWITCHING_CONTENT) JasperPlayerState.NOT_SET else JasperPlayerState.READY_TO_PLAY
            }
        }.map { state ->
            state == JasperPlayerState.READY_TO_PLAY
        }.distinctUntilChanged().shared()
}
