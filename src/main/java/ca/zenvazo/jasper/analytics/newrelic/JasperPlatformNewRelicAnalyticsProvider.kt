package ca.zenvazo.jasper.analytics.newrelic

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Configuration must be applied before trackers are used; configure completes asynchronously
 * through the returned Promise.
 */
interface JasperPlatformNewRelicAnalyticsProvider : JasperAnalyticsProvider<JasperPlatformNewRelicAnalyticsConfiguration> {
    /**
     * playerInstance is typed Any so each platform can pass its own native player object.
     */
    fun configure(configuration: JasperPlatformNewRelicAnalyticsConfiguration, playerInstance: Any): Promise<Unit>
    fun configureTrackers(configuration: JasperPlatformNewRelicAnalyticsConfiguration, playerInstance: Any)
    /**
     * manifestUrl defaults to null, so callers without a manifest can still send content metadata.
     */
    fun populateTrackersWithContentMetadata(content: Map<String, String>, manifestUrl: String? = null)
    fun updateTrackersAttribute(key: String, value: String)
    fun sendPlayerCustomEvent(actionName: String, timeSinceAttributeName: String, attributes: Map<String, String>)
    fun sendInitialPlayerErrorEvent(attributes: Map<String, String>)
    fun sendPlayerErrorEvent(attributes: Map<String, String>)
    /**
     * Takes every event and attribute name as a parameter, so naming stays with the caller rather
     * than the provider.
     */
    fun sendTimeRelatedEvents(playerCreatedEventName: String, foregroundEventName: String, backgroundEventName: String, networkChangedEventName: String,
                              timeSincePlayerCreatedAttributeName: String, timeSinceForegroundAttributeName: String, timeSinceBackgroundAttributeName: String,
                              timeSinceNetworkChangedAttributeName: String, contentFilterRegex: String, adFilterRegex: String)
    fun sendBackgroundEvent(backgroundEventName: String)
    fun sendForegroundEvent(foregroundEventName: String, isPlayingWhenGoingToBackground: Boolean, isAdWhenGoingToBackground: Boolean)
    fun sendNetworkChangedEvent(networkChangedEventName: String, networkTypeAttributeName: String, networkType: String)
    fun startSeekingEvent()
    fun releaseTrackers()
    /**
     * Ad events and errors are passed as Any because their concrete types depend on the platform
     * ad SDK.
     */
    fun onAdEvent(adEvent: Any)
    fun onAdError(adError: Any)
    fun onContentEnded()
    fun onPlayerDestroyed()
}
