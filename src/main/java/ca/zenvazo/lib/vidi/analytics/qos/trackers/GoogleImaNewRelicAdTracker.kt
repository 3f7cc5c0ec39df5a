package ca.zenvazo.lib.vidi.analytics.qos.trackers

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.newrelic.videoagent.ima.tracker.NRTrackerIMA

/** New Relic ad tracker fed by the IMA ads manager of the current content. */
class GoogleImaNewRelicAdTracker : NRTrackerIMA(), AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    private var adsManager: AdsManager? = null

    fun setAdsManager(adsManager: AdsManager) {
        // Detach from any previous manager first, so one tracker never hears two managers.
        release()
        this.adsManager = adsManager.also {
            it.addAdEventListener(this)
            it.addAdErrorListener(this)
        }
    }

    /** Detaches from the ads manager. */
    fun release() {
        // Does nothing when no manager is set, so repeated calls change nothing.
        adsManager?.removeAdEventListener(this)
        adsManager?.removeAdErrorListener(this)
        adsManager = null
    }
}
