package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEventProperties

/**
 * Carries a log line as telemetry properties; the message is exposed through the interface, while
 * tag and level are extra getters.
 */
data class DebugTelemetryEventProperties(
    override val debugMessage: String,
    private val tag: String,
    private val logLevel: JasperLogger.LogLevel
) : JasperTelemetryEventProperties {

    fun getLogLevel(): JasperLogger.LogLevel = logLevel

    fun getTag(): String = tag
}
