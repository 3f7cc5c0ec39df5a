package ca.zenvazo.jasper.analytics.comscore

import ca.zenvazo.jasper.api.config.models.JasperBrandComscoreAnalyticsConfiguration

/**
 * Pairs brand settings with the version enforcement flag.
 */
data class JasperPlatformComscoreAnalyticsConfiguration(
    val brandAnalyticsConfiguration: JasperBrandComscoreAnalyticsConfiguration,
    val versionEnforcementEnabled: Boolean
)
