package ca.zenvazo.jasper.telemetry.models

/**
 * Common base for event properties; every implementation must supply a debug message.
 */
interface JasperTelemetryEventProperties {
    val debugMessage: String
}
