package ca.zenvazo.lib.vidi.analytics.videoheartbeat.ad

import com.google.ads.interactivemedia.v3.api.Ad

/**
 * Callbacks from ad playback to tracking; the pause-ad calls cover ads shown while content is
 * paused, outside normal pods.
 */
interface AdListener {

    fun onPauseAdStart(startTime: Double)
    fun onPauseAdShow(startTime: Double)
    fun onPauseAdHide()
    fun onPauseAdComplete()
    fun onAdPodStart(name: String, position: Long, startTime: Double)
    fun onAdPlaying(name: String, adId: String, position: Long, length: Double)
    fun onAdComplete()
    fun onAdSkipped()
    fun onAdPodComplete(adId: String,totalAds: Int)
    fun onAdLoaded(ad: Ad)
}
