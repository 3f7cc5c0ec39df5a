package ca.zenvazo.jasper.analytics.newrelic

import ca.zenvazo.jasper.api.config.models.JasperBrandNewRelicAnalyticsConfiguration

/**
 * Pairs the brand-level New Relic settings with the platform flag versionEnforcementEnabled for
 * one provider.
 */
data class JasperPlatformNewRelicAnalyticsConfiguration(
    val brandAnalyticsConfiguration: JasperBrandNewRelicAnalyticsConfiguration,
    val versionEnforcementEnabled: Boolean
)
