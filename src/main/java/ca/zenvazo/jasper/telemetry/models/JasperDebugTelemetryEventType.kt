package ca.zenvazo.jasper.telemetry.models

/**
 * Jasper telemetry event types which provide information on player debugging events
 */
enum class JasperDebugTelemetryEventType : JasperTelemetryEventType {
    /**
     * The only debug event type; its properties need only a debug message.
     */
    LOG
}
