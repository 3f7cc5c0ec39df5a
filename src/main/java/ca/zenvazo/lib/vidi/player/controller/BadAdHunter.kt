package ca.zenvazo.lib.vidi.player.controller

import ca.zenvazo.lib.shared.heartbeat.Heartbeat
import ca.zenvazo.lib.shared.heartbeat.HeartbeatProvider
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayer
import ca.zenvazo.lib.vidi.util.ApplicationUtil
import ca.zenvazo.lib.vidi.util.log.Log

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdsManager

import java.util.concurrent.atomic.AtomicInteger

internal class BadAdHunter {

    private lateinit var adManager: AdsManager
    private val log = Log.getInstance(BadAdHunter::class.java.simpleName)
    private val contentListener = HunterContentEventListener()
    private val adListener = HunterAdEventListener()
    private val heartbeat = HunterHeartbeatListener()
    private val counter = AtomicInteger(0)
    private var maxDuration = DEFAULT_AD_DURATION
    private var errorCode = NO_ERROR
    private var isBuffering = false
    private val isAdPlaying: Boolean
        get() {
            // This is false until onConnect has run, or when the layer has no player.
            return this::exoPlayerLayer.isInitialized && (exoPlayerLayer.player?.isPlayingAd ?: false)
        }

    private lateinit var exoPlayerLayer: ExoPlayerLayer

    companion object {
        const val DEFAULT_AD_DURATION = 2
        const val NO_ERROR = -1
    }

    private fun killAd() {
        unRegisterHeartbeat()
        log.e("AdEvent.Log: Ad Killed")
        // The ads manager is called on the UI thread because heartbeats may arrive on another
        // thread.
        ApplicationUtil.runOnUiThread {
            adManager.discardAdBreak()
        }
    }

    private inner class HunterAdEventListener : ExoPlayerLayer.OnAdEventListener {
        override fun onAllAdsCompleted() {
            unRegisterHeartbeat()
        }

        override fun onComplete(ad: Ad?) {
            ad?.let {
                val podInfo = it.adPodInfo
                // The heartbeat stops only after the last ad in the pod completes.
                if (podInfo.adPosition == podInfo.totalAds) {
                    unRegisterHeartbeat()
                }
            }
        }

        override fun onContentPause(ad: Ad?) {
            // The counter restarts for every break, because each content pause opens a new ad
            // break.
            counter.set(0)
            maxDuration = DEFAULT_AD_DURATION
            ad?.adPodInfo?.let { podInfo ->
                maxDuration = podInfo.maxDuration.toInt() + 1
            }
            registerHeartbeat()
        }

        override fun onContentResume() {
            unRegisterHeartbeat()
        }

        override fun onError(code: Int, message: String?, detail: String?) {
            errorCode = code
            // Only these two codes discard the break. Other codes are stored and make buffering
            // time count toward the limit.
            if (code == 403 || code == 500) {
                killAd()
            }
        }

        override fun onLog(code: Int, message: String?, detail: String?) {
            // Log events go through the same path as errors, so a logged 403 or 500 also kills the
            // ad.
            onError(code, message, detail)
        }

        override fun onPause(ad: Ad?) {
            isBuffering = true
        }

        override fun onPlay(ad: Ad?) {
            errorCode = NO_ERROR
            isBuffering = false
        }

        override fun onProgress(ad: Ad?) {
            log.d("AdEvent.Progress: with counter " + counter.get() + " of " + maxDuration)
        }

        override fun onResume(ad: Ad?) {
            errorCode = NO_ERROR
            isBuffering = false
        }

    }

    private inner class HunterContentEventListener : ExoPlayerLayer.OnPlayerEventListener {
        override fun onPlayerBuffering() {
            // Buffering counts as ad buffering only while an ad is playing. Content buffering
            // clears the flag.
            isBuffering = isAdPlaying
        }

        override fun onPlayerFinish() {
            isBuffering = false
        }

        override fun onPlayerPlay() {
            isBuffering = false
        }
    }

    private inner class HunterHeartbeatListener: Heartbeat.Listener {

        override fun onHeartBeat() {
            log.d("onHeartBeat")
            // Time counts while the ad plays, and also while it is buffering if an error has been
            // recorded. Buffering with no error freezes the counter.
            if (!isBuffering || errorCode != NO_ERROR) {
                counter.getAndIncrement()
            }
            // The ad is discarded only when the pod gave a max duration. For example, maxDuration
            // 30 becomes 31 and the ad is killed on the 32nd counted beat. With no pod info, or a
            // pod max of 0 or 1, it is never killed.
            if (maxDuration > DEFAULT_AD_DURATION && counter.get() > maxDuration) {
                killAd()
            }
        }
    }

    private fun registerHeartbeat() {
        log.d("AdEvent.Log: Heartbeat Registered")
        // The heartbeat is registered with an interval of 1. The counter treats each beat as one
        // unit of ad time.
        HeartbeatProvider.getInstance().register(heartbeat, 1)
    }

    private fun unRegisterHeartbeat() {
        log.d("AdEvent.Log: Heartbeat Un registered")
        HeartbeatProvider.getInstance().unregister(heartbeat)
    }

    fun onConnect(exoPlayerLayer: ExoPlayerLayer, adsManager: AdsManager) {
        adManager = adsManager
        exoPlayerLayer.addOnAdEventListener(adListener)
        exoPlayerLayer.addOnPlayerEventListener(contentListener)
        this.exoPlayerLayer = exoPlayerLayer
    }

    fun onRelease() {
        // Listeners are removed only if onConnect ever ran. The heartbeat is unregistered in every
        // case.
        if (this::exoPlayerLayer.isInitialized) {
            exoPlayerLayer.removeOnAdEventListener(adListener)
            exoPlayerLayer.removeOnPlayerEventListener(contentListener)
        }
        unRegisterHeartbeat()
    }
}
