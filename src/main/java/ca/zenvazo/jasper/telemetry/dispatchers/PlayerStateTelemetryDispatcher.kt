package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

/**
 * Turns player state and session info into playback telemetry events. SWITCHING_CONTENT is handled
 * by its own stream, not by the general mapping.
 */
object PlayerStateTelemetryDispatcher {
    /**
     * Each listed state emits exactly one event tagged with the current session info. Any other
     * state, SWITCHING_CONTENT included, maps to a publisher that never emits, so it adds nothing
     * to the stream.
     */
    private fun playerStateToEvents(pair: Pair<JasperPlayerState, JasperPlaybackSessionInfo>): Publisher<JasperTelemetryEvent> {
        val (state, info) = pair
        return when (state) {
            JasperPlayerState.IDLE -> just(
                JasperPlaybackTelemetryEvent(JasperPlaybackTelemetryEventType.IDLE, JasperPlaybackTelemetryEventProperties("Player idle", info))
            )

            JasperPlayerState.PAUSED -> just(
                JasperPlaybackTelemetryEvent(JasperPlaybackTelemetryEventType.PAUSED, JasperPlaybackTelemetryEventProperties("Player paused", info))
            )

            JasperPlayerState.PLAYING -> just(
                JasperPlaybackTelemetryEvent(JasperPlaybackTelemetryEventType.PLAYING, JasperPlaybackTelemetryEventProperties("Player started playing", info))
            )

            JasperPlayerState.BUFFERING -> just(
                JasperPlaybackTelemetryEvent(JasperPlaybackTelemetryEventType.BUFFERING, JasperPlaybackTelemetryEventProperties("Player buffering", info))
            )

            JasperPlayerState.ENDED -> just(
                JasperPlaybackTelemetryEvent(JasperPlaybackTelemetryEventType.ENDED, JasperPlaybackTelemetryEventProperties("Player ended playback", info))
            )

            JasperPlayerState.READY_TO_PLAY -> just(
                JasperPlaybackTelemetryEvent(JasperPlaybackTelemetryEventType.READY_TO_PLAY, JasperPlaybackTelemetryEventProperties("Player ready", info))
            )

            JasperPlayerState.DESTROYED -> just(
                JasperPlaybackTelemetryEvent(JasperPlaybackTelemetryEventType.DESTROYED, JasperPlaybackTelemetryEventProperties("Player destroyed", info))
            )

            JasperPlayerState.ERROR -> just(
                JasperPlaybackTelemetryEvent(JasperPlaybackTelemetryEventType.ERROR, JasperPlaybackTelemetryEventProperties("Player error", info))
            )

            else -> Publishers.never()
        }
    }

    /**
     * Emits only for SWITCHING_CONTENT; every other state yields a publisher that never emits.
     */
    private fun switchingContentToEvents(getCurrentPlaybackSessionContext: () -> JasperPlaybackSessionContext?,
                                         pair: Pair<JasperPlayerState, JasperPlaybackSessionInfo>): Publisher<JasperTelemetryEvent> {
        val (state, info) = pair
        return if (state == JasperPlayerState.SWITCHING_CONTENT) {
            // The context from the callback is read when the event is built and wins over the one
            // stored in the session info. The stored context is used only when the callback
            // returns null.
            val updatedPlaybackContext = getCurrentPlaybackSessionContext()?: info.playbackSessionContext
            // Copies every field of info and replaces only the session context.
            val updatedInfo = JasperPlaybackSessionInfo(
                contentMetadata = info.contentMetadata,
                manifestMetadata = info.manifestMetadata,
                playbackRequest = info.playbackRequest,
                embedUrl = info.embedUrl,
                playbackStartPositionInSeconds = info.playbackStartPositionInSeconds,
                playbackSessionContext = updatedPlaybackContext
            )
            just(JasperPlaybackTelemetryEvent(JasperPlaybackTelemetryEventType.SWITCHING_CONTENT, JasperPlaybackTelemetryEventProperties("Player switching content", updatedInfo)))
        } else {
            Publishers.never()
        }
    }

    fun playerStateEvents(playerState: Publisher<JasperPlayerState>, playbackSessionInfo: Publisher<JasperPlaybackSessionInfo>): Publisher<JasperTelemetryEvent> {
        // Emits only once both sources have produced a value, and then again whenever either
        // changes. switchMap drops the previous inner publisher on each new pair, so the
        // never-ending publisher of an unmapped state is cancelled on the next change.
        return playerState.safeCombine(playbackSessionInfo).switchMap { pair ->
            playerStateToEvents(pair)
        }
    }

    /**
     * Uses the same combine and switchMap pattern as playerStateEvents, but emits only
     * switching-content events.
     */
    fun switchingContentPlayerStateEvents(playerState: Publisher<JasperPlayerState>, playbackSessionInfo: Publisher<JasperPlaybackSessionInfo>, getCurrentPlaybackSessionContext: () -> JasperPlaybackSessionContext?): Publisher<JasperTelemetryEvent> {
        return playerState.safeCombine(playbackSessionInfo).switchMap { pair ->
            switchingContentToEvents(getCurrentPlaybackSessionContext,pair)
        }
    }
}
