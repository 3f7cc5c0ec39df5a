package ca.zenvazo.jasper.analytics.welredor

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider

/**
 * Adds Welredor-specific calls on top of the generic provider that takes this configuration.
 */
interface JasperPlatformWelredorAnalyticsProvider :
    JasperAnalyticsProvider<JasperPlatformWelredorAnalyticsConfiguration> {

    fun setGeolocationEnabled(enabled: Boolean)
    fun onSessionStarted(content: JasperWelredorContent)
}
