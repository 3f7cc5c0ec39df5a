package ca.zenvazo.jasper.analytics.braze

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider

/**
 * Platform specific Braze analytics provider.
 */
interface JasperPlatformBrazeAnalyticsProvider : JasperAnalyticsProvider<JasperPlatformBrazeAnalyticsConfiguration> {

    /**
     * Adds the attribute to the user.
     */
    fun onLogAttributesToUser(attributes: Map<String, String>)

    /**
     * Call a custom event.
     */
    fun onLogCustomEvent(eventName: String, properties: Map<String, String>)
}
