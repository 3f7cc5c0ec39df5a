package ca.zenvazo.jasper.telemetry.models

/**
 * Platform ad based event properties for non-critical errors.
 *
 * @property debugMessage Human-readable description of the event. Useful for debugging the issue while developing the implementation.
 * @property code Code of the non-critical error.
 */
data class JasperPlatformAdNonCriticalTelemetryEventProperties(
    override val debugMessage: String,
    val code: String
) : JasperTelemetryEventProperties
