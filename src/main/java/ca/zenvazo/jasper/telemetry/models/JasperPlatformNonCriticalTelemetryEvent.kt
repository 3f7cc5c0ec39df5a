package ca.zenvazo.jasper.telemetry.models

/**
 * Only the two FairPlay types can be paired with the player-id properties.
 */
data class JasperPlatformNonCriticalTelemetryEvent(
    override val type: JasperPlatformTelemetryEventType,
    override val properties: JasperPlatformNonCriticalTelemetryEventProperties,
) : JasperTelemetryEvent
