package ca.zenvazo.lib.vidi.analytics.videoheartbeat.ad

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener

/**
 * Turns IMA ad events into AdListener calls, keeping pod count, last ad id and pod size between
 * events.
 */
class AdManagerEventHandler(private val listener: AdListener) : AdEventListener {
    private var podIndex = 0
    private var totalAds = 0
    private var adId = "id"
    private var inAdBreak = false

    override fun onAdEvent(adEvent: AdEvent?) {
        adEvent?.let {
            when (it.type) {
                // Both event types run this branch; the second of a pair is ignored while a break
                // is already open.
                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED,
                AdEvent.AdEventType.AD_BREAK_STARTED -> {
                    if (inAdBreak) return
                    inAdBreak = true
                    val ad = it.ad
                    val podInfo = ad?.adPodInfo
                    adId = ad?.adId ?: "id"
                    totalAds = podInfo?.totalAds ?: 0
                    // Counts breaks across the session: first break is position 1, reset only by
                    // ALL_ADS_COMPLETED.
                    podIndex++
                    val adBreakName = when(podInfo?.podIndex) {
                        0 -> "Pre-roll"
                        -1 -> "Post-roll"
                        else -> "Mid-roll"
                    }
                    listener.onAdPodStart(adBreakName, podIndex.toLong(), podInfo?.timeOffset ?: 0.0)
                }
                AdEvent.AdEventType.STARTED -> {
                    val podPosition = it.ad?.adPodInfo
                    // A new ad at position 2 or later closes the previous ad first, since IMA
                    // gives no separate per-ad completion here.
                    if ((podPosition?.adPosition ?: 1) > 1) {
                        listener.onAdComplete()
                    }
                    listener.onAdPlaying(
                        it.ad?.title ?: "title",
                        it.ad?.adId ?: "id",
                        (podPosition?.adPosition ?: 1).toLong(),
                        it.ad?.duration ?: 0.0)
                }
                AdEvent.AdEventType.SKIPPED -> listener.onAdSkipped()
                AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                    podIndex = 0
                }
                // Closes the last ad of the pod, then the pod, using the id and total captured at
                // break start.
                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED, AdEvent.AdEventType.AD_BREAK_ENDED -> {
                    if (!inAdBreak) return
                    inAdBreak = false
                    listener.onAdComplete()
                    listener.onAdPodComplete(adId, totalAds)
                }
                else -> {}
            }
        }
    }
    }
