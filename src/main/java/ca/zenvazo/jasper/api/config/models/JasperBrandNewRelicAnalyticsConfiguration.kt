package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * heartbeatFrequencyInSeconds is a Double, so fractional seconds decode as given.
 */
@Serializable
data class JasperBrandNewRelicAnalyticsConfiguration(
    val enabled: Boolean? = null,
    val adsTrackingEnabled: Boolean? = null,
    val heartbeatFrequencyInSeconds: Double? = null,
)
