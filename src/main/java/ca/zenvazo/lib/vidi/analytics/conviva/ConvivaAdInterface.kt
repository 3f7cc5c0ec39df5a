package ca.zenvazo.lib.vidi.analytics.conviva

import ca.zenvazo.lib.vidi.util.log.Log

import com.conviva.api.ConvivaException
import com.conviva.api.Client
import com.conviva.api.ContentMetadata
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager

import com.conviva.api.player.PlayerStateManager

internal class ConvivaAdInterface @Throws(ConvivaException::class) constructor(var client: Client, val contentSessionKey: Int) {

    //region Private Properties
    private var log: Log = Log.getInstance(ConvivaAnalyticsComponent::class.simpleName)
    private var adManager: AdsManager? = null
    /**
     * -2 marks "no ad session"; cleanup and the error listener check for it.
     */
    private var adSessionKey: Int = -2
    private val adEventListener: AdEvent.AdEventListener
    private val adErrorListener: AdErrorEvent.AdErrorListener
    private var podPosition: String? = null
    /**
     * Counts ad breaks within one content session; reset to 0 on ALL_ADS_COMPLETED, so the first
     * break reports index 1.
     */
    private var mPodIndex = 0
    private var mPodBreakPosition: String? = null

    var adPlayerStateManager: PlayerStateManager
    //endregion Private Properties

    //region Constructor
    init {
        adPlayerStateManager = client.getPlayerStateManager()
        adEventListener = CustomAdEventListener()
        adErrorListener = CustomAdErrorListener()
    }
    //endregion Constructor

    //region Private Methods

    private fun cleanupAdSession() {
        log.d("conviva ad cleanup session: ${adSessionKey}")
        try {
            adPlayerStateManager.release()
            adPlayerStateManager = client.getPlayerStateManager()
            if (adSessionKey != -2) {
                client.cleanupSession(adSessionKey)
            }
        } catch (e: Exception) {
            log.e("${e.message}")
        }
        // Reset even when the release call throws, so a failed release is not retried later.
        adSessionKey = -2
    }

    private fun createAdSession(metadata: ContentMetadata): Int {
        try {
            // Any existing session goes through cleanupAdSession before a new one is created.
            if (adSessionKey != -2) {
                cleanupAdSession()
            }
            adSessionKey = client.createAdSession(contentSessionKey, metadata)
            client.attachPlayer(adSessionKey, adPlayerStateManager)
            log.d("conviva ad create session: ${adSessionKey}")
            return adSessionKey
        } catch (e: Exception) {
            log.e("Failed to create session")
            // On failure the returned -2 is not stored; adSessionKey keeps whatever value it had
            // at that point.
            return -2
        }
    }

    private fun reportAdError(message: String, isFatal: Boolean) {
        val level: Client.ErrorSeverity = if (isFatal) {
            Client.ErrorSeverity.FATAL
        } else {
            Client.ErrorSeverity.WARNING
        }
        try {
            client.reportError(adSessionKey, message, level)
        } catch (e: Exception) {
            log.e("Failed to report error")
        }
    }

    //endregion Private Methods

    //region Public Methods

    fun cleanUp() {
        // Listeners are removed from the current manager only; it stays referenced until
        // currentAdManager replaces it.
        adManager?.removeAdErrorListener(adErrorListener)
        adManager?.removeAdEventListener(adEventListener)
    }

    fun currentAdManager(manager: AdsManager) {
        adManager = manager
        adManager?.addAdErrorListener(adErrorListener)
        adManager?.addAdEventListener(adEventListener)
    }

    fun setAdPlayerState(state: PlayerStateManager.PlayerState) {
        try {
            adPlayerStateManager.setPlayerState(state)
        } catch (e: ConvivaException) {
            log.e("${e.message}")
        }
    }

    //endregion Public Methods

    //region Inner  Classes

    inner class CustomAdEventListener : AdEvent.AdEventListener {
        override fun onAdEvent(event: AdEvent?) {
            when (event?.type) {
                AdEvent.AdEventType.STARTED -> {
                    val ad = event.ad
                    val adPodInfo = ad.adPodInfo
                    // podIndex 0 is pre-roll and -1 post-roll; any other index is reported as
                    // mid-roll.
                    podPosition = when (adPodInfo.podIndex) {
                        0 -> {
                            "Pre-roll"
                        }
                        -1 -> {
                            "Post-roll"
                        }
                        else -> {
                            "Mid-roll"
                        }
                    }
                    createAdSession(ContentMetadata().apply {
                        custom = hashMapOf(
                                "c3.ad.technology" to "Client Side",
                                "c3.ad.id" to ad.adId,
                                "c3.ad.system" to ad.adSystem,
                                "c3.ad.advertiser" to ad.advertiserName,
                                "c3.ad.creativeId" to ad.creativeAdId,
                                "c3.ad.description" to ad.description,
                                "c3.ad.sequence" to Integer.toString(ad.adPodInfo.adPosition),
                                "c3.ad.position" to podPosition.toString(),
                                "c3.ad.adManagerName" to "Google IMA SDK",
                                "c3.ad.adManagerVersion" to "3.24.0"
                        )
                    })
                    // The ad is marked playing only after its session exists, so the state goes to
                    // the new session's manager.
                    setAdPlayerState(PlayerStateManager.PlayerState.PLAYING)
                }

                AdEvent.AdEventType.COMPLETED -> {
                    cleanupAdSession()
                }

                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED, AdEvent.AdEventType.AD_BREAK_STARTED -> {
                    val ad: Ad = event.ad
                    val adPodInfo = ad.adPodInfo
                    mPodBreakPosition = when (adPodInfo.podIndex) {
                        0 -> {
                            "Pre-roll"
                        }
                        -1 -> {
                            "Post-roll"
                        }
                        else -> {
                            "Mid-roll"
                        }
                    }
                    // Incremented before reporting, so PodStart carries the new index and the
                    // matching PodEnd reuses it.
                    mPodIndex++

                    try {
                        val convAdBreakInfo: MutableMap<String?, Any?> = java.util.HashMap()
                        // maxDuration is converted to a string because the break info values are
                        // sent as text.
                        convAdBreakInfo["podDuration"] = adPodInfo.maxDuration.toString()
                        convAdBreakInfo["podPosition"] = mPodBreakPosition.toString()
                        convAdBreakInfo["podIndex"] = mPodIndex.toString()
                        client.sendCustomEvent(contentSessionKey, "Conviva.PodStart", convAdBreakInfo)
                    } catch (e: ConvivaException) {
                        log.e("${e.message}")
                    }
                }

                AdEvent.AdEventType.LOADED -> {
                    setAdPlayerState(PlayerStateManager.PlayerState.BUFFERING)
                }
                AdEvent.AdEventType.RESUMED -> {
                    setAdPlayerState(PlayerStateManager.PlayerState.PLAYING)
                }
                AdEvent.AdEventType.PAUSED -> {
                    setAdPlayerState(PlayerStateManager.PlayerState.PAUSED)
                }
                AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                    mPodIndex = 0
                }

                AdEvent.AdEventType.SKIPPED -> {
                    cleanupAdSession()
                }

                AdEvent.AdEventType.LOG -> {
                    val adData = event.adData
                    // A LOG event with data is reported as a fatal ad error and the ad session is
                    // closed.
                    if (adData != null && !adData.isEmpty()) {
                        var errStr = ""
                        for ((key, value) in adData) {
                            // With data {a=1, b=2} this builds "a : 1  b : 2  ".
                            errStr += "$key : $value  "
                        }
                        reportAdError(errStr, true /* isFatal*/);
                        cleanupAdSession();
                    }
                }

                // PodEnd reuses the position and index from the last PodStart; nothing is
                // recomputed here.
                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED, AdEvent.AdEventType.AD_BREAK_ENDED -> {
                    try {
                        val convAdBreakInfo: MutableMap<String?, Any?> = java.util.HashMap()
                        convAdBreakInfo["podPosition"] = mPodBreakPosition.toString()
                        convAdBreakInfo["podIndex"] = mPodIndex.toString()

                        client.sendCustomEvent(contentSessionKey, "Conviva.PodEnd", convAdBreakInfo)
                    } catch (e: ConvivaException) {
                        log.e("${e.message}")
                    }
                }
                else -> {}
            }
        }
    }

    inner class CustomAdErrorListener : AdErrorEvent.AdErrorListener {
        override fun onAdError(event: AdErrorEvent?) {
            val adsRequestFailedMetaData = ContentMetadata()
            adsRequestFailedMetaData.assetName = "Ad Request Failed"
            // An error before any ad started has no session, so one is created with the
            // request-failure name to carry the error.
            if (adSessionKey == -2) {
                createAdSession(adsRequestFailedMetaData)
            }
            val adError: AdError? = event?.error
            val errType: AdError.AdErrorType? = adError?.errorType
            val errCode: AdError.AdErrorCode? = adError?.errorCode
            val errMessage = adError?.message
            val errStr = "Type: ${errType} Code: ${errCode} Message: ${errMessage}"
            log.i("AdError reported : $errStr")
            reportAdError(errStr, true)
            // The session is always closed after the error, so each error report ends the current
            // ad session.
            cleanupAdSession()
        }
    }

//endregion Inner Classes

}
