package ca.zenvazo.jasper.telemetry.models

/**
 * Only CHANGED by its name implies a new session, though any of the three may carry info.
 */
enum class JasperPlaybackSessionChangedTelemetryEventType : JasperTelemetryEventType {
    LOADING,
    ERROR,
    CHANGED
}
