package ca.zenvazo.jasper.telemetry.models

/**
 * playerId is non-null, so every non-critical event must name a player.
 */
data class JasperPlatformNonCriticalTelemetryEventProperties(
        override val debugMessage : String,
        val playerId : String
    ) : JasperTelemetryEventProperties
