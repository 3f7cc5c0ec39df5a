package ca.zenvazo.jasper.telemetry.models

/**
 * Platform event based event properties.
 *
 * @property debugMessage Human-readable description of the event. Useful for debugging the issue while developing the implementation.
 * @property event Data type specific error object provided by platform library.
 */
data class JasperPlatformAdTelemetryEventProperties(
    override val debugMessage: String,
    val event: Any
) : JasperTelemetryEventProperties
