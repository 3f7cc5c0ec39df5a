package ca.zenvazo.jasper.telemetry.models

/**
 * Display ad error telemetry event.
 */
data class JasperPlatformDisplayAdErrorTelemetryEvent(
    override val type: JasperPlatformDisplayAdTelemetryEventType,
    override val properties: JasperPlatformDisplayAdErrorTelemetryEventProperties
) : JasperTelemetryEvent
