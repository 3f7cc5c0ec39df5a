package ca.zenvazo.jasper.telemetry.models

/**
 * Display ad loaded telemetry event.
 */
data class JasperPlatformDisplayAdLoadedTelemetryEvent(
    override val type: JasperPlatformDisplayAdTelemetryEventType,
    override val properties: JasperPlatformDisplayAdLoadedTelemetryEventProperties
) : JasperTelemetryEvent
