package ca.zenvazo.jasper.analytics.versions

/**
 * Carries the enum entry whose expected version was not met.
 */
class UnsupportedAnalyticsVersion(val analytic: JasperAnalyticsVersions) : Throwable()
