package ca.zenvazo.jasper.telemetry.models

/**
 * Playback types and properties are paired here, as the other event classes pair theirs.
 */
data class JasperPlaybackTelemetryEvent(
    override val type: JasperPlaybackTelemetryEventType,
    override val properties: JasperPlaybackTelemetryEventProperties,
) : JasperTelemetryEvent
