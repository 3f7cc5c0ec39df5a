package ca.zenvazo.jasper.analytics.braze

import ca.zenvazo.jasper.api.config.models.JasperBrandBrazeAnalyticsConfiguration

/**
 * Pairs the brand's Braze settings with the platform's version enforcement flag for one provider.
 */
data class JasperPlatformBrazeAnalyticsConfiguration(
    val brandAnalyticsConfiguration: JasperBrandBrazeAnalyticsConfiguration,
    val versionEnforcementEnabled: Boolean
)
