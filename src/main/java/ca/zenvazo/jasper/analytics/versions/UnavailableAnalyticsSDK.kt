package ca.zenvazo.jasper.analytics.versions

/**
 * Thrown when an analytics SDK cannot be found at all.
 */
class UnavailableAnalyticsSDK() : Throwable()
