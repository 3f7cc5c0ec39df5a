package ca.zenvazo.lib.vidi.analytics.videoheartbeat.ad

import com.adobe.mobile.Analytics
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsManager

import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaObject

class AdobeAdTracking : AdListener {

private var mediaHeartbeat: MediaHeartbeat? = null

    /**
     * Swapping the heartbeat drops any open pause break and ad and restarts both counters at 1.
     */
    fun setMediaHeartbeat(mediaHeartbeat: MediaHeartbeat?) {
        this.mediaHeartbeat = mediaHeartbeat
        pauseBreakInfo = null
        pauseAdInfo = null
        breakCount = 1
        adCount = 1
    }

    private var adManager: AdsManager? = null
    private var pauseAdInfo : MediaObject? = null
    private var pauseBreakInfo : MediaObject? = null
    private var adCount  = 1L
    private var breakCount = 1L
    var customData: Map<String, String>? = null

    fun currentAdManager(p_adManager: AdsManager?) {
        adManager = p_adManager
        // Listeners are attached to each manager passed in; only the latest one is removed on
        // release.
        adManager?.addAdEventListener(adEventListener)
        adManager?.addAdErrorListener(adErrorListener)
    }

    fun onRelease() {
        // Closes any pause break still open before detaching.
        onPauseAdComplete()
        adManager?.removeAdErrorListener(adErrorListener)
        adManager?.removeAdEventListener(adEventListener)
    }

    private fun trackAdCompleteAction(adId: String, totalAds: Int) {
        mapOf(
            "adPod.name" to adId,
            "adPod.totalAds"  to totalAds.toString(),
            "event.adPodComplete" to "1").run {
                Analytics.trackAction("ad pod completed", this)
        }
    }

    override fun onAdComplete() {
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdComplete, null, null)
    }

    override fun onAdLoaded(ad: Ad) {
        // not required
    }

    override fun onAdPlaying(name: String, adId: String, position: Long, length: Double) {
        val adInfo = MediaHeartbeat.createAdObject(name, adId, position, length)
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdStart, adInfo, customData)
        // Playback is started only with the first ad of a pod.
        if (position == 1L) {
            mediaHeartbeat?.trackPlay()
        }
    }

    override fun onAdPodComplete(adId: String, totalAds: Int) {
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdBreakComplete, null, null)
        trackAdCompleteAction(adId, totalAds)
    }

    override fun onAdPodStart(name: String, position: Long, startTime: Double) {
        val podInfo = MediaHeartbeat.createAdBreakObject(name, position, startTime)
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdBreakStart, podInfo, customData)
    }

    override fun onAdSkipped() {
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdSkip, null, null)
    }

    override fun onPauseAdComplete() {
        pauseBreakInfo?.let {
            mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdBreakComplete, null, null)
            // adCount is already one past the last pause ad shown, so subtracting 1 gives the
            // count; e.g. three ads leave adCount at 4, reporting 3.
            trackAdCompleteAction(PAUSE_AD_BREAK_NAME, (adCount.toInt() -1))
            pauseBreakInfo = null}
    }

    override fun onPauseAdHide() {
        pauseAdInfo?.let {
           mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdComplete, null, null)
           pauseAdInfo = null
        }
    }

    override fun onPauseAdShow(startTime: Double) {
        // Duration -1.0 is passed because a pause ad has no fixed length.
        pauseAdInfo = MediaHeartbeat.createAdObject(PAUSE_AD_NAME, PAUSE_AD_ID, adCount++, -1.0)
        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdStart, pauseAdInfo, null)
    }

    override fun onPauseAdStart(startTime: Double) {
        (pauseBreakInfo?: let {
            pauseBreakInfo = MediaHeartbeat.createAdBreakObject(PAUSE_AD_BREAK_NAME, breakCount++, startTime)
            mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdBreakStart, pauseBreakInfo, null)
            // Each new pause break numbers its ads from 1 again.
            adCount = 1
            pauseBreakInfo
        })
        onPauseAdShow(startTime)
    }

    private val adEventListener = AdManagerEventHandler(this)
    private val adErrorListener = CustomAdErrorListener()

    inner class CustomAdErrorListener : AdErrorEvent.AdErrorListener {
        override fun onAdError(adErrorEvent: AdErrorEvent?) {
            // not required
        }
    }

    companion object {
        private const val PAUSE_AD_ID = "001"
        private const val AD_POD_COMPLETE_ACTION = "ad pod completed"
        private const val PAUSE_AD_BREAK_NAME = "Pause Ads Break"
        private const val PAUSE_AD_NAME = "Pause Ad"
    }
}
