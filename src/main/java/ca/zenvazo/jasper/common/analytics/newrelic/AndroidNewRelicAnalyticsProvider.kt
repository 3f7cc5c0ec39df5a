package ca.zenvazo.jasper.common.analytics.newrelic

import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import ca.zenvazo.jasper.analytics.newrelic.JasperPlatformNewRelicAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.newrelic.JasperPlatformNewRelicAnalyticsProvider
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.newrelic.agent.android.NewRelic
import com.newrelic.videoagent.core.NewRelicVideoAgent
import com.newrelic.videoagent.exoplayer.tracker.NRTrackerExoPlayer
import com.newrelic.videoagent.ima.tracker.NRTrackerIMA
import kotlinx.datetime.Clock

/**
 * Bridges the shared analytics contract to the New Relic video agent for an ExoPlayer instance,
 * with an optional IMA ad tracker. Nearly every call is posted to the UI thread, so calls run in
 * the order they were dispatched, after the caller returns.
 */
class AndroidNewRelicAnalyticsProvider : JasperPlatformNewRelicAnalyticsProvider {

    /**
     * Agent-issued id of the current content/ad tracker pair; null before tracking starts and
     * after release, which turns every tracker call into a no-op.
     */
    private var trackerId: Int? = null; set(value) {
        field = value
    }
    /**
     * Epoch milliseconds taken when the app went to background; cleared on release so a later
     * foreground does not report a gap from an earlier session.
     */
    private var backgroundTimestamp: Long? = null

    override fun configure(configuration: JasperPlatformNewRelicAnalyticsConfiguration) = Promise.resolve(Unit)

    override fun configure(configuration: JasperPlatformNewRelicAnalyticsConfiguration, playerInstance: Any): Promise<Unit> {
        configureTrackers(configuration, playerInstance)
        return Promise.resolve(Unit)
    }

    override fun configureTrackers(configuration: JasperPlatformNewRelicAnalyticsConfiguration, playerInstance: Any) {
        UIThreadDispatchQueue().dispatch {
            startTracking(configuration, playerInstance, this)
        }
    }

    override fun onAdError(adError: Any) {
        UIThreadDispatchQueue().dispatch {
            forwardAdError(this, adError)
        }
    }

    override fun onAdEvent(adEvent: Any) {
        UIThreadDispatchQueue().dispatch {
            forwardAdEvent(this, adEvent)
        }
    }

    override fun onContentEnded() {
        UIThreadDispatchQueue().dispatch {
            sendContentEnd(this)
        }
    }

    override fun onPlayerDestroyed() {
        releaseTrackers()
    }

    override fun populateTrackersWithContentMetadata(content: Map<String, String>, manifestUrl: String?) {
        // Runs on the calling thread, not the UI queue, so it can run before a pending
        // startTracking dispatch and find no tracker; the source is then not set, while the
        // attributes dispatched next still apply.
        manifestUrl?.let { url -> getPlayerTracker()?.setSrc(listOf(Uri.parse(url))) }
        UIThreadDispatchQueue().dispatch {
            applyTrackerAttributes(content, this)
        }
    }

    override fun releaseTrackers() {
        UIThreadDispatchQueue().dispatch {
            disposeTrackers(this)
        }
        // Cleared at once, while tracker disposal is only queued.
        backgroundTimestamp = null
    }

    override fun sendBackgroundEvent(backgroundEventName: String) {
        // Only the time is recorded here; the BACKGROUND event is sent on return to foreground,
        // carrying the elapsed time.
        backgroundTimestamp = Clock.System.now().toEpochMilliseconds()
    }

    override fun sendForegroundEvent(foregroundEventName: String, isPlayingWhenGoingToBackground: Boolean, isAdWhenGoingToBackground: Boolean) {
        UIThreadDispatchQueue().dispatch {
            sendForegroundTrackerEvents(this, foregroundEventName, isPlayingWhenGoingToBackground, isAdWhenGoingToBackground)
        }
    }

    override fun sendInitialPlayerErrorEvent(attributes: Map<String, String>) {
        UIThreadDispatchQueue().dispatch {
            recordInitialErrorEvent(attributes)
        }
    }

    override fun sendNetworkChangedEvent(
        networkChangedEventName: String,
        networkTypeAttributeName: String,
        networkType: String
    ) {
        UIThreadDispatchQueue().dispatch {
            sendNetworkChangedTrackerEvents(this, networkTypeAttributeName, networkType, networkChangedEventName)
        }
    }

    override fun sendPlayerCustomEvent(
        actionName: String,
        timeSinceAttributeName: String,
        attributes: Map<String, String>
    ) {
        // timeSinceAttributeName is not used.
        UIThreadDispatchQueue().dispatch {
            sendCustomPlayerEvent(this, actionName, attributes)
        }
    }

    override fun sendPlayerErrorEvent(attributes: Map<String, String>) {
        UIThreadDispatchQueue().dispatch {
            sendPlayerErrorTrackerEvent(this, attributes)
        }
    }

    override fun sendTimeRelatedEvents(
        playerCreatedEventName: String,
        foregroundEventName: String,
        backgroundEventName: String,
        networkChangedEventName: String,
        timeSincePlayerCreatedAttributeName: String,
        timeSinceForegroundAttributeName: String,
        timeSinceBackgroundAttributeName: String,
        timeSinceNetworkChangedAttributeName: String,
        contentFilterRegex: String,
        adFilterRegex: String
    ) {
        UIThreadDispatchQueue().dispatch {
            recordTimeSinceEvents(this, playerCreatedEventName, timeSincePlayerCreatedAttributeName, contentFilterRegex, foregroundEventName, timeSinceForegroundAttributeName, networkChangedEventName, timeSinceNetworkChangedAttributeName,
            adFilterRegex)
        }
    }

    /**
     * Left empty.
     */
    override fun startSeekingEvent() {
    }

    override fun updateTrackersAttribute(key: String, value: String) {
        UIThreadDispatchQueue().dispatch {
            setTrackersAttribute(this, key, value)
        }
    }

    /**
     * Yields null when no ad tracker was started, including when ads tracking is disabled, so ad
     * calls are skipped.
     */
    private fun getImaTracker() = if(trackerId != null) NewRelicVideoAgent.getInstance().getAdTracker(trackerId!!) as? NRTrackerIMA else null

    private fun getPlayerTracker() =
        if(trackerId != null) NewRelicVideoAgent.getInstance().getContentTracker(trackerId!!) as? NRTrackerExoPlayer else null

    companion object {
        private fun setTrackersAttribute(provider: AndroidNewRelicAnalyticsProvider,key: String,value: String) {
            provider.getPlayerTracker()?.setAttribute(key,value)
            provider.getImaTracker()?.setAttribute(key, value)
        }

        private fun startTracking(configuration: JasperPlatformNewRelicAnalyticsConfiguration,
                                  playerInstance: Any, provider: AndroidNewRelicAnalyticsProvider) {
            val brandConfiguration = configuration.brandAnalyticsConfiguration

            // Throws ClassCastException if the player is not an ExoPlayer; this happens inside the
            // dispatched block, not in the caller.
            val playerTracker = NRTrackerExoPlayer(playerInstance as ExoPlayer)

            val adsTracker = if(brandConfiguration.adsTrackingEnabled == true) {
                NRTrackerIMA().also { it.setPlayer(playerInstance) }
            } else null

            // Starting with both trackers is only tried when ads tracking is enabled; otherwise
            // the content tracker is started alone.
            var trackerId = adsTracker?.let {
                NewRelicVideoAgent.getInstance().start(playerTracker, adsTracker)
            }

            if (trackerId == null) {
                trackerId = NewRelicVideoAgent.getInstance().start(playerTracker)
            }

            provider.trackerId = trackerId

            // Set after trackerId is assigned because getPlayerTracker looks up the tracker by
            // that id. A frequency of 2.9 seconds becomes 2 through toInt.
            brandConfiguration.heartbeatFrequencyInSeconds?.toInt()?.let { frequency ->
                provider.getPlayerTracker()?.setHeartbeatTime(frequency)
            }

            // Turns off heartbeats for the ad tracker, while the content tracker keeps a
            // configured frequency if one is given.
            provider.getImaTracker()?.setHeartbeatTime(0)
        }

        private fun forwardAdError(provider: AndroidNewRelicAnalyticsProvider,adError: Any) {
            provider.getImaTracker()?.onAdError(adError as AdErrorEvent)
        }

        private fun forwardAdEvent(provider: AndroidNewRelicAnalyticsProvider,adEvent: Any) {
            provider.getImaTracker()?.onAdEvent(adEvent as AdEvent)
        }

        private fun sendContentEnd(provider: AndroidNewRelicAnalyticsProvider) {
            provider.getImaTracker()?.sendEnd()
            provider.getPlayerTracker()?.sendEnd()
        }

        private fun applyTrackerAttributes(content: Map<String, String>,provider: AndroidNewRelicAnalyticsProvider) {
            content.forEach {
                provider.getPlayerTracker()?.setAttribute(it.key,it.value)
                provider.getImaTracker()?.setAttribute(it.key,it.value)
            }
        }

        /**
         * Ends the ad break and ad session before the content session, then releases the id so
         * later calls do nothing until tracking starts again.
         */
        private fun disposeTrackers(provider: AndroidNewRelicAnalyticsProvider) {
            provider.getImaTracker()?.sendAdBreakEnd()
            provider.getImaTracker()?.sendEnd()

            provider.getPlayerTracker()?.sendEnd()

            provider.trackerId?.let {
                NewRelicVideoAgent.getInstance().releaseTracker(it)
                provider.trackerId = null
            }
        }

        /**
         * With a background time, for example background at 1000 ms and foreground at 4500 ms,
         * timeSinceBackground is 3500. CONTENT_PAUSE is sent only if content, not an ad, was
         * playing. The foreground event is sent even when no background time exists.
         */
        private fun sendForegroundTrackerEvents(provider: AndroidNewRelicAnalyticsProvider,foregroundEventName: String,isPlayingWhenGoingToBackground: Boolean,isAdWhenGoingToBackground: Boolean) {
            provider.backgroundTimestamp?.let { timestamp ->
                val attributes = mapOf("timeSinceBackground" to (Clock.System.now().toEpochMilliseconds() - timestamp))
                if (isPlayingWhenGoingToBackground && !isAdWhenGoingToBackground) {
                    provider.getPlayerTracker()?.sendEvent("CONTENT_PAUSE",attributes)
                }
                provider.getPlayerTracker()?.sendEvent("BACKGROUND",attributes)
            }
            provider.getPlayerTracker()?.sendEvent(foregroundEventName)
        }

        private fun recordInitialErrorEvent(attributes: Map<String, String>) {
            // Recorded as a plain custom event because it does not need a tracker; it still works
            // when the player failed before tracking started.
            NewRelic.recordCustomEvent("MobileVideo",attributes)
        }

        private fun sendNetworkChangedTrackerEvents(provider: AndroidNewRelicAnalyticsProvider, networkTypeAttributeName: String,networkType: String, networkChangedEventName: String) {
            provider.getPlayerTracker()?.setAttribute(networkTypeAttributeName,networkType)
            provider.getImaTracker()?.setAttribute(networkTypeAttributeName,networkType)
            provider.getPlayerTracker()?.sendEvent(networkChangedEventName)
        }

        private fun sendCustomPlayerEvent(provider: AndroidNewRelicAnalyticsProvider,actionName: String, attributes: Map<String, String>) {
            provider.getPlayerTracker()?.sendEvent(actionName,attributes)
        }

        private fun sendPlayerErrorTrackerEvent(provider: AndroidNewRelicAnalyticsProvider,attributes: Map<String, String>) {
            provider.getPlayerTracker()?.sendEvent("PLAYER_ERROR",attributes)
        }

        /**
         * The content tracker registers time-since entries for player-created, foreground and
         * network-changed events; the ad tracker registers only player-created. The entries must
         * exist before the player-created events below are sent so those events are measured.
         */
        private fun recordTimeSinceEvents(provider: AndroidNewRelicAnalyticsProvider,
                                          playerCreatedEventName: String,
                                          timeSincePlayerCreatedAttributeName: String,
                                          contentFilterRegex: String,
                                          foregroundEventName: String,
                                          timeSinceForegroundAttributeName: String,
                                          networkChangedEventName: String,
                                          timeSinceNetworkChangedAttributeName: String,
                                          adFilterRegex: String) {
            provider.getPlayerTracker()?.addTimeSinceEntry(playerCreatedEventName,
                timeSincePlayerCreatedAttributeName, contentFilterRegex)
            provider.getPlayerTracker()?.addTimeSinceEntry(foregroundEventName,
                timeSinceForegroundAttributeName, contentFilterRegex)
            provider.getPlayerTracker()?.addTimeSinceEntry(networkChangedEventName,
                timeSinceNetworkChangedAttributeName, contentFilterRegex)

            provider.getImaTracker()?.addTimeSinceEntry(playerCreatedEventName,
                timeSincePlayerCreatedAttributeName, adFilterRegex)

            provider.getPlayerTracker()?.sendEvent(playerCreatedEventName)

            provider.getImaTracker()?.sendEvent(playerCreatedEventName)
        }
    }
}
