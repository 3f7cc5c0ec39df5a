package ca.zenvazo.jasper.common

import ca.zenvazo.jasper.common.ui.JasperPlayerViewInterface
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakContent
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.player.models.ad.JasperAdErrorContent
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdNonCriticalTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdNonCriticalTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.BehaviorSubject

import kotlin.math.roundToLong

class ExoPlayerAdEventListener(
    private val jasperPlayerView: JasperPlayerViewInterface,
    private val currentAdContent: BehaviorSubject<JasperAdContent>,
    private val playerState: BehaviorSubject<JasperPlayerState>,
    private val adEvent: BehaviorSubject<JasperAdEvent>,
    private val adBreakCurrentTime: BehaviorSubject<Long>,
    private val adBreakDuration: BehaviorSubject<Long>,
    private val adBreakTotalAds: BehaviorSubject<Int>,
    private val adBreakAdPosition: BehaviorSubject<Int>,
    private val analyticsTelemetryEvent: BehaviorSubject<JasperTelemetryEvent?>,
    private val onAdsInitialized: () -> Unit,
    private val onAdsFinishedPlaying: () -> Unit,
    private val onAdsLoaded: () -> Unit,
    private val imaParameters: JasperIMAParameters?
) : AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, BaseVideoAdPlayerCallback {
    private var adsInitializedNotified = false
    private var hasStartedPlayingAds by atomic(false)

    private fun createAdBreakContent(adEvent: AdEvent): JasperAdBreakContent {
        // IMA reports max duration in seconds; multiplying by 1000 turns 30.0 into 30000 ms,
        // dropping any fraction before scaling.
        return JasperAdBreakContent(
            adTag = imaParameters?.adTag ?: "",
            adCount = adEvent.ad.adPodInfo.totalAds,
            durationInMs = (adEvent.ad.adPodInfo.maxDuration.toLong() * 1000),
            breakType = adEvent.resolveAdBreakType()
        )
    }

    private fun createAdContent(adEvent: AdEvent): JasperAdContent {
        // Ad duration is also in seconds and is truncated before scaling, so 15.7 s becomes 15000
        // ms.
        return JasperAdContent(
            id = adEvent.ad.adId,
            adTag = imaParameters?.adTag ?: "",
            durationInMs = (adEvent.ad.duration.toLong() * 1000),
            adBreakOwnerType = adEvent.resolveAdBreakType(),
            positionInAdBreak = adEvent.getAdPosition(),
            title = adEvent.ad.title,
            advertiserName = adEvent.ad.advertiserName
        )
    }

    private fun AdEvent.resolveAdBreakType(): JasperAdBreakType {
        // A pod index of -1 marks the post-roll and 0 the pre-roll; any positive index is treated
        // as a mid-roll.
        return when (this.ad.adPodInfo.podIndex) {
            -1 -> JasperAdBreakType.POST_ROLL
            0 -> JasperAdBreakType.PRE_ROLL
            else -> JasperAdBreakType.MID_ROLL
        }
    }

    private fun AdEvent.getAdPosition(): Int {
        return this.ad.adPodInfo.adPosition
    }

    private fun publishAdErrorTelemetry(adErrorEvent: AdErrorEvent) {
        // Two events go out back to back on the same subject; a subscriber that reads only the
        // latest value sees just the second, payload-carrying event.
        analyticsTelemetryEvent.value = JasperPlatformAdErrorTelemetryEvent(
            JasperPlatformAdTelemetryEventType.AD_ERROR,
            JasperPlatformAdErrorTelemetryEventProperties(
                message = "Android IMA ad error",
                code = adErrorEvent.error.errorCode.errorNumber.toString(),
                debugMessage = adErrorEvent.error.message.orEmpty()
            )
        )

        analyticsTelemetryEvent.value = JasperPlatformAdTelemetryEvent(
            JasperPlatformAdTelemetryEventType.AD_ERROR,
            JasperPlatformAdTelemetryEventProperties(
                debugMessage = "Android IMA ad error",
                event = adErrorEvent
            )
        )
    }

    private fun publishAdTelemetry(adEvent: AdEvent) {
        analyticsTelemetryEvent.value = JasperPlatformAdTelemetryEvent(
            JasperPlatformAdTelemetryEventType.AD,
            JasperPlatformAdTelemetryEventProperties(
                debugMessage = "Android IMA ad event",
                event = adEvent
            )
        )
    }

    private fun publishNonCriticalAdError(errorCode: String, errorMessage: String) {
        analyticsTelemetryEvent.value = JasperPlatformAdNonCriticalTelemetryEvent(
            JasperPlatformAdTelemetryEventType.NON_CRITICAL_AD_ERROR,
            JasperPlatformAdNonCriticalTelemetryEventProperties(
                errorMessage,
                errorCode
            )
        )
    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        // An error ends any ad in progress, so later PAUSED or RESUMED events stop changing the
        // player state.
        hasStartedPlayingAds = false
        publishAdErrorTelemetry(adErrorEvent)
        JasperLogger.instance.e(
            "ExoPlayerAdEventListener.onAdError", "IMA ${adErrorEvent.error}"
        )
        adEvent.value = JasperAdEvent.AdError(
            JasperAdErrorContent(
                imaParameters?.adTag ?: "",
                adErrorEvent.error.errorCode.name,
                adErrorEvent.error.message
            )
        )
    }

    override fun onAdEvent(adEvent: AdEvent) {
        publishAdTelemetry(adEvent)
        when (adEvent.type) {
            AdEvent.AdEventType.LOG -> {
                // Only LOG events whose type is a play or load failure are reported; they are
                // non-critical, so no AdError event is published.
                if (adEvent.adData["type"] in listOf("adPlayError", "adLoadError")) {
                    JasperLogger.instance.e(
                        "ExoPlayerAdEventListener error", adEvent.adData.toString()
                    )
                    hasStartedPlayingAds = false
                    publishNonCriticalAdError(
                        errorCode = adEvent.adData["errorCode"] ?: "Unknown",
                        errorMessage = adEvent.adData["errorMessage"] ?: "Unknown"
                    )
                }
            }
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                JasperAdEvent.AdBreakStarted(
                    createAdBreakContent(adEvent)
                ).also {
                    // The break event is published before the ad count, so a subscriber reacting
                    // to AdBreakStarted may still read the previous break's total.
                    this.adEvent.value = it
                    adBreakTotalAds.value = it.content.adCount
                }
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                // The callback runs before AdBreakEnded is published, so work it does is already
                // done when subscribers see the break end.
                onAdsFinishedPlaying()
                this.adEvent.value = JasperAdEvent.AdBreakEnded
            }
            AdEvent.AdEventType.TAPPED -> {
                jasperPlayerView.showOrHideAdOverlay()
            }
            AdEvent.AdEventType.STARTED -> {
                // Set first so pause and resume events arriving while this ad plays are honoured.
                hasStartedPlayingAds = true
                createAdContent(adEvent).also { jasperAdContent ->
                    currentAdContent.value = jasperAdContent
                    this.adEvent.value = JasperAdEvent.AdStarted(jasperAdContent)
                }
                playerState.value = JasperPlayerState.PLAYING_AD
            }
            AdEvent.AdEventType.COMPLETED -> {
                hasStartedPlayingAds = false
                this.adEvent.value = JasperAdEvent.AdEnded
                // Resets to the empty ad so no stale ad details stay visible between ads.
                currentAdContent.value = JasperAdContent.noAd
            }
            AdEvent.AdEventType.PAUSED -> {
                // Ignore pause event when ad is not playing
                if (!hasStartedPlayingAds) {
                    // Returning leaves onAdEvent entirely, skipping anything after the when block.
                    return
                }

                playerState.value = JasperPlayerState.PAUSED_AD
            }
            AdEvent.AdEventType.RESUMED -> {
                // Ignore play/resume event when ad is not playing
                if (!hasStartedPlayingAds) {
                    return
                }

                playerState.value = JasperPlayerState.PLAYING_AD
            }
            AdEvent.AdEventType.LOADED -> {
                onAdsLoaded()
                // LOADED fires for each ad, but the initialization callback must run only once per
                // listener; onAdsLoaded runs every time.
                if (!adsInitializedNotified) {
                    onAdsInitialized()
                    adsInitializedNotified = true
                }
                // Records the ad's 1-based position within its pod for this break.
                adBreakAdPosition.value = adEvent.getAdPosition()
            }
            AdEvent.AdEventType.ICON_TAPPED -> {
                jasperPlayerView.pause()
            }
            AdEvent.AdEventType.CLICKED -> {
                this.adEvent.value = JasperAdEvent.AdClickThrough
                // A click-through opens the advertiser page, so the player is paused to keep the
                // ad from playing unseen.
                jasperPlayerView.pause()
            }
            else -> Unit
        }
    }

    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
        // Converts milliseconds to whole seconds, rounding to nearest: 1499 ms gives 1 and 1500 ms
        // gives 2. A negative time or duration (IMA reports -1 when unknown) is clamped to 0.
        adBreakCurrentTime.value =
            (videoProgressUpdate.currentTimeMs.toFloat() / 1000f).roundToLong().coerceAtLeast(0L)
        adBreakDuration.value =
            (videoProgressUpdate.durationMs.toFloat() / 1000f).roundToLong().coerceAtLeast(0L)
    }
}
