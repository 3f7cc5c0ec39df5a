package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.api.config.models.JasperMParticleAnalyticsConfiguration

/**
 * Pairs the brand's mParticle settings with whether version enforcement is on for this platform.
 */
data class JasperPlatformMParticleAnalyticsConfiguration(
    val brandAnalyticsConfiguration: JasperMParticleAnalyticsConfiguration,
    val versionEnforcementEnabled: Boolean,
)
