package ca.zenvazo.jasper.telemetry.models

/**
 * Pairs an interaction type with its properties, narrowing both inherited members.
 */
data class JasperUserInteractionTelemetryEvent(
    override val type: JasperUserInteractionType,
    override val properties: JasperUserInteractionTelemetryEventProperties
) : JasperTelemetryEvent
