package ca.zenvazo.jasper.telemetry.models

/**
 * Context defaults to empty, so events with no extra detail can omit it.
 */
data class JasperUserInteractionTelemetryEventProperties(
    override val debugMessage: String,
    val context: Map<String, String> = emptyMap()
) : JasperTelemetryEventProperties
