package ca.zenvazo.jasper.telemetry.models

/**
 * Jasper telemetry event for when there was an ad error
 * @property debugMessage A descriptive debug message for the event
 * @property code The code representing the unique error type
 * @property message A user/developer-friendly explanation of the error
 */
data class JasperPlatformAdErrorTelemetryEventProperties(
    override val debugMessage: String,
    val code: String?,
    val message: String?
) : JasperTelemetryEventProperties
