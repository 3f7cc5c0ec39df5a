package ca.zenvazo.jasper.telemetry.models

/**
 * Non-critical telemetry event for platform ads.
 */
data class JasperPlatformAdNonCriticalTelemetryEvent(
    override val type: JasperPlatformAdTelemetryEventType,
    override val properties: JasperPlatformAdNonCriticalTelemetryEventProperties
) : JasperTelemetryEvent
