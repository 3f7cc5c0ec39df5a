package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.sessionInfo
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEventType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * Maps the playback session info stream into telemetry events, one event for each change of data
 * state.
 */
object PlayerPlaybackSessionChangedDispatcher {
    /**
     * Exhaustive over Data, Error and Pending, so a new DataState subtype fails to compile here.
     * Only the Data branch carries session info; Error and Pending send null, and all three share
     * the same message text.
     */
    private fun toSessionChangedEvent(playbackSessionInfoDataState: DataState<JasperPlaybackSessionInfo, *>) : JasperPlaybackSessionChangedTelemetryEvent {
        return when(playbackSessionInfoDataState) {
            is DataState.Data -> JasperPlaybackSessionChangedTelemetryEvent(type = JasperPlaybackSessionChangedTelemetryEventType.CHANGED,
                properties = JasperPlaybackSessionChangedTelemetryEventProperties(
                    debugMessage = "Playback session changed",
                    playbackSessionInfo = playbackSessionInfoDataState.value
                )
            )
            is DataState.Error -> JasperPlaybackSessionChangedTelemetryEvent(type = JasperPlaybackSessionChangedTelemetryEventType.ERROR,
                properties = JasperPlaybackSessionChangedTelemetryEventProperties(
                    debugMessage = "Playback session changed",
                    playbackSessionInfo = null
                )
            )
            is DataState.Pending -> JasperPlaybackSessionChangedTelemetryEvent(type = JasperPlaybackSessionChangedTelemetryEventType.LOADING,
                properties = JasperPlaybackSessionChangedTelemetryEventProperties(
                    debugMessage = "Playback session changed",
                    playbackSessionInfo = null
                )
            )
        }
    }

    fun playerPlaybackSessionChangedEvents(playbackSession: Publisher<JasperPlaybackSession>): Publisher<JasperPlaybackSessionChangedTelemetryEvent> {
        // distinctUntilChanged drops repeated equal states, so re-emitting the same session info
        // or a second Pending produces no duplicate telemetry event.
        return playbackSession.sessionInfo().distinctUntilChanged().map { event ->
            toSessionChangedEvent(event)
        }
    }
}
