package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * Forwards user interactions as telemetry, one event per interaction, with no filtering or
 * deduplication.
 */
object UserInteractionTelemetryDispatcher {
    fun userInteractionEvents(userInteractionPublisher: Publisher<JasperUserInteraction>): Publisher<JasperTelemetryEvent> {
        return userInteractionPublisher.map { userInteraction ->
            userInteraction.toTelemetryEvent()
        }
    }
}
