package ca.zenvazo.jasper.telemetry.models

/**
 * Display ad loaded event properties.
 */
data class JasperPlatformDisplayAdLoadedTelemetryEventProperties(
    override val debugMessage: String
) : JasperTelemetryEventProperties
