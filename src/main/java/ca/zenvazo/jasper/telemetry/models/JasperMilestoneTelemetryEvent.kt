package ca.zenvazo.jasper.telemetry.models

/**
 * Jasper telemetry event for when the player has reached a series of playback milestones
 */
data class JasperMilestoneTelemetryEvent(
    override val type: JasperMilestoneTelemetryEventType,
    override val properties: JasperMilestoneTelemetryEventProperties
) : JasperTelemetryEvent
