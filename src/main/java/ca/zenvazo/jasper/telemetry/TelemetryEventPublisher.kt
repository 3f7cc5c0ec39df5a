package ca.zenvazo.jasper.telemetry

import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

import org.reactivestreams.Publisher

/**
 * Single stream of telemetry events exposed by a component.
 */
interface TelemetryEventPublisher {
    val telemetryEventPublisher: Publisher<JasperTelemetryEvent>
}
