package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key in serialized input still decodes.
 */
@Serializable
public data class JasperMParticleAnalyticsConfiguration(
    public val enabled: Boolean? = null,
    public val pulse: JasperMParticleAnalyticsPulseConfiguration? = null,
)
