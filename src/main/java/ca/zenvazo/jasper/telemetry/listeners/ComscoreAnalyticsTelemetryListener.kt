package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.comscore.ComscoreAnalyticsComponent
import ca.zenvazo.jasper.analytics.comscore.JasperComscoreContent
import ca.zenvazo.jasper.analytics.comscore.JasperPlatformComscoreAnalyticsProvider
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.telemetry.TelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperAdEventType
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

/**
 * Bridges the player's telemetry stream to the platform Comscore provider, keeping enough playback
 * state to turn raw events into start, stop, pause, seek and ad-break calls. Provider calls are
 * always dispatched on the UI thread.
 */
class ComscoreAnalyticsTelemetryListener(
    private val telemetryEventPublisher: TelemetryEventPublisher,
    private val platformTelemetryProvider: JasperPlatformComscoreAnalyticsProvider,
    private val brand: JasperBrand,
    private val destination: String?,
    private val currentTimestamp: Publisher<Duration>,
    private val adCurrentTimestampInSeconds: Publisher<Long>,
    private val defaultStationCode: String?,
    private val liveBufferEnabled: Publisher<Boolean>
) : DataPrivacyTelemetryListener {
    /**
     * Holds the content built on READY_TO_PLAY; promises combined with it wait until a first value
     * exists, while direct reads of value skip the report when it is still empty.
     */
    private val currentContent = Publishers.behaviorSubject<JasperComscoreContent>()
    /**
     * Stays true until the first PLAYING is reported, so that report uses the session start
     * position instead of the live timestamp.
     */
    private var isFirstPlay: Boolean by atomic(true)
    private var isBuffering: Boolean by atomic(false)
    private var isShowingAds: Boolean by atomic(false)
    private var contentHasEnded: Boolean by atomic(false)
    private var isPlayingBeforeSeek: Boolean by atomic(false)
    private var isPlaying: Boolean by atomic(false)
    /**
     * Last advertising event seen, used to drop repeated states and to detect a pause-to-play
     * transition.
     */
    private var previousAdvertisingTelemetryEvent: JasperAdvertisingTelemetryEvent? by atomic(null)

    private fun startMonitoring(cancellableManager: CancellableManager) {
        JasperLogger.instance.d("ComscoreAnalyticsTelemetryListener", "startMonitoring")
        // Events of any other type are ignored. Subscriptions live as long as the given manager.
        telemetryEventPublisher.telemetryEventPublisher.subscribe(cancellableManager) { telemetryEvent ->
            when (telemetryEvent) {
                is JasperPlaybackTelemetryEvent -> handlePlaybackEvent(telemetryEvent, cancellableManager)
                is JasperAdvertisingTelemetryEvent -> handleAdvertisingEvent(telemetryEvent, cancellableManager)
                is JasperAdBreakTelemetryEvent -> handleAdBreakEvent(telemetryEvent, cancellableManager)
                is JasperUserInteractionTelemetryEvent -> handleUserInteraction(telemetryEvent, cancellableManager)
            }
        }
    }

    /**
     * Closes a pending buffering report once content and a timestamp are both available; does
     * nothing if no buffering was started.
     */
    private fun trackPlaybackPosition(cancellableManager: CancellableManager) {
        Promise.from(
            currentContent.safeCombine(currentTimestamp),
            cancellableManager
        ).onSuccess { (content, currentTimestamp) ->
            if (isBuffering) {
                // Cleared before dispatching so a second call arriving meanwhile cannot report the
                // stop twice.
                isBuffering = false
                UIThreadDispatchQueue().dispatch {
                    platformTelemetryProvider.onStopBuffering(
                        content,
                        currentTimestamp.inWholeMilliseconds
                    )
                }
            }
        }
    }

    private fun endAdBreak() {
        isShowingAds = false
        this.currentContent.value?.let { content ->
            UIThreadDispatchQueue().dispatch {
                platformTelemetryProvider.onAdBreakEnded(content)
            }
        }
    }

    /**
     * The flag is set inside the UI dispatch, so it only becomes true once the queued block runs.
     */
    private fun startAdBreak() {
        UIThreadDispatchQueue().dispatch {
            isShowingAds = true
            platformTelemetryProvider.onAdBreakStarted()
        }
    }

    private fun handleAdBreakEvent(adBreakEvent: JasperAdBreakTelemetryEvent, cancellableManager: CancellableManager) {
        when (adBreakEvent.type) {
            JasperAdEventType.AD_STARTED -> startAd(adBreakEvent.properties, cancellableManager)
            JasperAdEventType.AD_ENDED -> endAd()
            JasperAdEventType.AD_BREAK_ENDED -> endAdBreak()
            JasperAdEventType.AD_BREAK_STARTED -> startAdBreak()
            else -> {}
        }
    }

    private fun endAd() {
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onAdEnded()
        }
    }

    private fun startAd(
        properties: JasperAdBreakTelemetryEventProperties,
        cancellableManager: CancellableManager
    ) {
        // Waits for content to exist; an ad whose properties carry no ad content is not reported.
        Promise.from(
            currentContent,
            cancellableManager
        ).onSuccess { content ->
            UIThreadDispatchQueue().dispatch {
                properties.adContent?.let { adContent ->
                    platformTelemetryProvider.onAdStarted(content, adContent, 0L)
                }
            }
        }
    }

    private fun pauseAds() {
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onAdsPaused()
        }
    }

    private fun resumeAds(cancellableManager: CancellableManager) {
        Promise.from(
            currentContent.safeCombine(adCurrentTimestampInSeconds),
            cancellableManager
        ).onSuccess { (content, adCurrentTimestamp) ->
            UIThreadDispatchQueue().dispatch {
                // The ad timestamp arrives in seconds and the provider takes milliseconds, e.g. 12
                // s becomes 12000.
                platformTelemetryProvider.onAdsResumed(content, adCurrentTimestamp * 1_000L)
            }
        }
    }

    private fun handleAdvertisingEvent(
        currentEvent: JasperAdvertisingTelemetryEvent,
        cancellableManager: CancellableManager
    ) {
        // Only a change of ad state is acted on, so repeated PLAYING or PAUSED events report
        // nothing.
        if (previousAdvertisingTelemetryEvent?.type != currentEvent.type) {
            when (currentEvent.type) {
                JasperAdEventType.AD_PLAYBACK_PLAYING -> {
                    // Resume is reported only after a pause; a first PLAYING with no earlier pause
                    // reports nothing.
                    if (previousAdvertisingTelemetryEvent?.type == JasperAdEventType.AD_PLAYBACK_PAUSED) {
                        resumeAds(cancellableManager)
                    }
                }
                JasperAdEventType.AD_PLAYBACK_PAUSED -> pauseAds()
                else -> {}
            }
        }
        previousAdvertisingTelemetryEvent = currentEvent
    }

    private fun handlePlaybackEvent(
        playbackEvent: JasperPlaybackTelemetryEvent,
        cancellableManager: CancellableManager
    ) {
        // Every playback event updates this, so any type other than PLAYING counts as not playing
        // when a seek starts.
        isPlaying = playbackEvent.type == JasperPlaybackTelemetryEventType.PLAYING
        when (playbackEvent.type) {
            JasperPlaybackTelemetryEventType.READY_TO_PLAY -> {
                handleReadyToPlay(playbackEvent.properties, cancellableManager)
            }
            JasperPlaybackTelemetryEventType.PLAYING -> {
                handlePlaying(playbackEvent.properties, cancellableManager)
            }
            JasperPlaybackTelemetryEventType.PAUSED -> {
                handlePaused(cancellableManager)
            }
            JasperPlaybackTelemetryEventType.BUFFERING -> {
                startBuffering(cancellableManager)
            }
            // ENDED and DESTROYED share one path; the once-per-content guard keeps both from
            // reporting.
            JasperPlaybackTelemetryEventType.ENDED,
            JasperPlaybackTelemetryEventType.DESTROYED -> {
                handleEnded()
            }
            else -> {}
        }
    }

    private fun startBuffering(cancellableManager: CancellableManager) {
        Promise.from(
            currentContent.safeCombine(currentTimestamp),
            cancellableManager
        ).onSuccess { (content, currentTimestamp) ->
            isBuffering = true
            UIThreadDispatchQueue().dispatch {
                platformTelemetryProvider.onBuffering(content, currentTimestamp.inWholeMilliseconds)
            }
        }
    }

    private fun handleEnded() {
        isBuffering = false
        // Only report the end once per content
        if (!contentHasEnded) {
            contentHasEnded = true
            UIThreadDispatchQueue().dispatch {
                platformTelemetryProvider.onEnded()
            }
        }
    }

    private fun handlePaused(cancellableManager: CancellableManager) {
        // Reaching pause or play while ads are flagged means the break ended without its own
        // events, so the ad and break are closed here.
        if (isShowingAds) {
            isShowingAds = false
            UIThreadDispatchQueue().dispatch {
                // These helpers dispatch again, so the end calls run one queue hop after this
                // block.
                endAd()
                endAdBreak()
            }
        }
        // Any open buffering is closed before the pause is reported.
        trackPlaybackPosition(cancellableManager)
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onPaused()
        }
    }

    private fun handleReadyToPlay(
        properties: JasperPlaybackTelemetryEventProperties,
        cancellableManager: CancellableManager
    ) {
        Promise.from(
            liveBufferEnabled,
            cancellableManager
        ).onSuccess { isLiveBufferEnabled ->
            val content = ComscoreAnalyticsComponent.getComscoreContent(
                properties.playbackSessionInfo.contentMetadata,
                brand,
                destination,
                isLiveBufferEnabled,
                defaultStationCode
            )
            // Publishing content releases promises waiting on it; the end flag is reset so the new
            // content can report its own end.
            currentContent.value = content
            contentHasEnded = false

            trackPlaybackPosition(cancellableManager)
            UIThreadDispatchQueue().dispatch {
                platformTelemetryProvider.onReady(content)
            }
        }
    }

    private fun handlePlaying(
        properties: JasperPlaybackTelemetryEventProperties,
        cancellableManager: CancellableManager
    ) {
        if (isShowingAds) {
            isShowingAds = false
            UIThreadDispatchQueue().dispatch {
                endAd()
                endAdBreak()
            }
        }

        trackPlaybackPosition(cancellableManager)
        if (isFirstPlay) {
            UIThreadDispatchQueue().dispatch {
                isFirstPlay = false
                // Session start position is in seconds; e.g. 90 s is reported as 90000 ms.
                val currentTimestamp = properties.playbackSessionInfo.playbackStartPositionInSeconds.toDuration(DurationUnit.SECONDS)
                currentContent.value?.let { content ->
                    platformTelemetryProvider.onPlaying(content, currentTimestamp.inWholeMilliseconds)
                }
            }
        } else {
            Promise.from(
                currentTimestamp,
                cancellableManager
            ).onSuccess { currentTimestamp ->
                UIThreadDispatchQueue().dispatch {
                    currentContent.value?.let { content ->
                        platformTelemetryProvider.onPlaying(content, currentTimestamp.inWholeMilliseconds)
                    }
                }
            }
        }
    }

    private fun startScrubbing() {
        // Remembers the play state at seek start; the stop report is sent only if playback was
        // playing then.
        isPlayingBeforeSeek = isPlaying
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onStartScrubbing()
        }
    }

    private fun stopScrubbing(cancellableManager: CancellableManager) {
        Promise.from(
            currentContent.safeCombine(currentTimestamp),
            cancellableManager
        ).onSuccess { (content, currentTimestamp) ->
            if (isPlayingBeforeSeek) {
                UIThreadDispatchQueue().dispatch {
                    platformTelemetryProvider.onStopScrubbing(content, currentTimestamp.inWholeMilliseconds)
                }
            }
        }
    }

    private fun handleUserInteraction(
        userInteractionEvent: JasperUserInteractionTelemetryEvent,
        cancellableManager: CancellableManager
    ) {
        when (userInteractionEvent.type) {
            JasperUserInteractionType.START_SCRUB -> startScrubbing()
            JasperUserInteractionType.START_SKIP -> startScrubbing() // Skipping is identical to scrubbing
            JasperUserInteractionType.END_SCRUB -> stopScrubbing(cancellableManager)
            JasperUserInteractionType.END_SKIP -> stopScrubbing(cancellableManager) // Skipping is identical to scrubbing
            else -> {}
        }
    }

    /**
     * The data privacy configuration is not consulted; monitoring starts right away.
     */
    override fun startMonitoringWithDataPrivacy(
        dataPrivacy: Publisher<JasperDataPrivacyConfiguration>,
        cancellableManager: CancellableManager
    ) {
        startMonitoring(cancellableManager)
    }
}
