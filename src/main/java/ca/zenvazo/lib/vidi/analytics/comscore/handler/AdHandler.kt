package ca.zenvazo.lib.vidi.analytics.comscore.handler

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.vidi.analytics.comscore.getAdMetadata

import com.comscore.streaming.StreamingAnalytics

/**
 * Ad playback is reported on the same streaming client as content; this class only forwards ad
 * lifecycle calls to it.
 */
internal class AdHandler(private var client: StreamingAnalytics) {

    //region Public Methods
    fun onAdCompleted() {
        client.notifyEnd()
    }

    fun onAdPaused() {
        client.notifyPause()
    }

    fun onAdResumed() {
        client.notifyPlay()
    }

    fun onAdStarted(event: AnalyticsEvent) {
        client.apply {
            // Metadata is set before notifyPlay so the play event is attributed to the ad, not the
            // previous content.
            setMetadata(event.getAdMetadata())
            notifyPlay()
        }
    }
    //endregion Public Methods

}
