package ca.zenvazo.jasper.telemetry.models

/**
 * The type field is narrowed to display-ad types, so this event cannot carry a playback or
 * platform type.
 */
data class JasperPlatformDisplayAdRequestedTelemetryEvent(
    override val type: JasperPlatformDisplayAdTelemetryEventType,
    override val properties: JasperPlatformDisplayAdRequestedTelemetryEventProperties,
) : JasperTelemetryEvent
