package ca.zenvazo.jasper.telemetry.models

/**
 * Interface for Jasper telemetry event types.
 * A telemetry event type should be an interface whose implementation should be an enum class.
 */
interface JasperTelemetryEventType
