package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.telemetry.models.JasperDebugTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

/**
 * Debug event shaped like any other telemetry event, so it travels through the same publishers.
 */
data class DebugTelemetryEvent(
    override val type: JasperDebugTelemetryEventType,
    override val properties: DebugTelemetryEventProperties,
) : JasperTelemetryEvent
