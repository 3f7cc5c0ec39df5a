package ca.zenvazo.jasper.telemetry.models

/**
 * Ad break telemetry event whose type is one of JasperAdEventType.
 */
data class JasperAdBreakTelemetryEvent(
    override val type: JasperAdEventType,
    override val properties: JasperAdBreakTelemetryEventProperties
) : JasperTelemetryEvent
