package ca.zenvazo.jasper.telemetry.models

/**
 * Interface for Jasper telemetry events.
 * This interface represents a telemetry event that can be emitted by the Jasper player.
 * It contains a type and properties.
 *
 * @property type The type of the telemetry event.
 * @property properties The properties of the telemetry event.
 */
interface JasperTelemetryEvent {
    /**
     * Typed as the marker interface, so any enum implementing it can appear here.
     */
    val type: JasperTelemetryEventType
    /**
     * Typed as Any, so consumers must cast to the concrete properties class for the event's type.
     */
    val properties: Any
}
