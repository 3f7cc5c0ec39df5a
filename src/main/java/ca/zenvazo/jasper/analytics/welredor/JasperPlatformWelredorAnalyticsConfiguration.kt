package ca.zenvazo.jasper.analytics.welredor

import ca.zenvazo.jasper.api.config.models.JasperBrandWelredorAnalyticsConfiguration

/**
 * Pairs the brand-level configuration, which is required, with a flag that is never null.
 */
data class JasperPlatformWelredorAnalyticsConfiguration(
    val brandAnalyticsConfiguration: JasperBrandWelredorAnalyticsConfiguration,
    val versionEnforcementEnabled: Boolean
)
