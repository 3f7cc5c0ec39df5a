package ca.zenvazo.jasper.telemetry.models

/**
 * Types for player creation and teardown events, kept apart from playback states.
 */
enum class JasperPlayerLifecycleTelemetryEventType : JasperTelemetryEventType {
    CREATED,
    DESTROYED
}
