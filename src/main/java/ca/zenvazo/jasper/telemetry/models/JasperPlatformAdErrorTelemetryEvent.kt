package ca.zenvazo.jasper.telemetry.models

/**
 * Jasper telemetry event for when an ad was unable to be loaded or played
 */
data class JasperPlatformAdErrorTelemetryEvent(
    override val type: JasperPlatformAdTelemetryEventType,
    override val properties: JasperPlatformAdErrorTelemetryEventProperties
) : JasperTelemetryEvent
