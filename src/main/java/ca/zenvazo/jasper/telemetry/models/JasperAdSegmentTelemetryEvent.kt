package ca.zenvazo.jasper.telemetry.models

/**
 * Ad segment telemetry event carrying a segment event type and its properties.
 */
data class JasperAdSegmentTelemetryEvent(
    override val type: JasperAdSegmentTelemetryEventType,
    override val properties: JasperAdSegmentTelemetryEventProperties
) : JasperTelemetryEvent
