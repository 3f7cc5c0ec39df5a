package ca.zenvazo.jasper.telemetry.models

/**
 * Pairs one of three session-change types with properties that may lack session info.
 */
data class JasperPlaybackSessionChangedTelemetryEvent(
        override val type: JasperPlaybackSessionChangedTelemetryEventType,
        override val properties: JasperPlaybackSessionChangedTelemetryEventProperties
) : JasperTelemetryEvent
