package ca.zenvazo.jasper.common.analytics.welredor

import ca.zenvazo.jasper.analytics.versions.UnavailableAnalyticsSDK
import ca.zenvazo.jasper.analytics.welredor.JasperPlatformWelredorAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.welredor.JasperPlatformWelredorAnalyticsProvider
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorContent
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * The Welredor SDK instance belongs to the host app; the player only keeps whether the brand
 * enabled Welredor and the geolocation flag, and reports sessions while enabled.
 */
class AndroidWelredorAnalyticsProvider : JasperPlatformWelredorAnalyticsProvider {
    /**
     * Both flags start false, so nothing is reported before configure runs.
     */
    private var enabled: Boolean by atomic(false)
    private var geolocation: Boolean by atomic(false)

    override fun configure(configuration: JasperPlatformWelredorAnalyticsConfiguration): Promise<Unit> {
        // Only an explicit true enables reporting; false or null disables it and rejects the
        // promise with UnavailableAnalyticsSDK.
        enabled = configuration.brandAnalyticsConfiguration.enabled == true
        return if (enabled) Promise.resolve(Unit) else Promise.reject(UnavailableAnalyticsSDK())
    }

    /**
     * The parameter shadows the field: this sets geolocation only and never changes the enabled
     * flag.
     */
    override fun setGeolocationEnabled(enabled: Boolean) {
        geolocation = enabled
    }

    override fun onSessionStarted(content: JasperWelredorContent) {
        // Dropped unless the last configure enabled Welredor.
        if (!enabled) return
        JasperLogger.instance.d(
            "Welredor",
            "session started (geolocation $geolocation): ${content.formattedContentInformation} ${content.formattedMediaInformation}"
        )
    }
}
