package ca.zenvazo.jasper.telemetry.models

/**
 * Jasper telemetry event types which can mark a series of playback milestones as reached
 */
enum class JasperMilestoneTelemetryEventType : JasperTelemetryEventType {
    /**
     * Each event may report several milestones at once, listed in the properties.
     */
    MILESTONE_REACHED
}
