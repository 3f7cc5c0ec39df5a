package ca.zenvazo.jasper.telemetry.models

/**
 * Being a data class, equality and hashing cover both debugMessage and isRequested.
 */
data class JasperPlatformDisplayAdRequestedTelemetryEventProperties(
        override val debugMessage : String,
        val isRequested : Boolean) : JasperTelemetryEventProperties
