package ca.zenvazo.jasper.telemetry.models

/**
 * Display ad error event properties.
 */
data class JasperPlatformDisplayAdErrorTelemetryEventProperties(
    override val debugMessage: String,
    val code: String?,
    val message: String?
) : JasperTelemetryEventProperties
