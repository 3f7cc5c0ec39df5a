package ca.zenvazo.jasper.telemetry.models

/**
 * Jasper telemetry event for when ad information is available
 */
data class JasperAdvertisingTelemetryEvent(
    override val type: JasperAdEventType,
    override val properties: JasperAdvertisingTelemetryEventProperties
) : JasperTelemetryEvent
