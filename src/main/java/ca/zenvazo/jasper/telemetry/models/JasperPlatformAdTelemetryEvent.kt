package ca.zenvazo.jasper.telemetry.models

/**
 * Telemetry event based on events exposed by ad objects.
 */
data class JasperPlatformAdTelemetryEvent(
    override val type: JasperPlatformAdTelemetryEventType,
    override val properties: JasperPlatformAdTelemetryEventProperties
) : JasperTelemetryEvent
