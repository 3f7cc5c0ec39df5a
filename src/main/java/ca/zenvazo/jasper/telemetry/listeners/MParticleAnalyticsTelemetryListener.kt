package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticleContent
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticlePulseTracker
import ca.zenvazo.jasper.analytics.mparticle.JasperMparticlePlatformHelper
import ca.zenvazo.jasper.analytics.mparticle.JasperPlatformMParticleAnalyticsProvider
import ca.zenvazo.jasper.api.capi.extension.getCapiStringValue
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdConfiguration
import ca.zenvazo.jasper.api.config.models.JasperMParticleAnalyticsPulseConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.api.model.JasperAuthentication
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.api.model.JasperRevShare
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.player.userinteraction.UserInteractionContextKeys
import ca.zenvazo.jasper.telemetry.TelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.dispatchers.JasperAdSegment
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestoneThreshold
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperAdEventType
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.RepeatableTimerPublisher
import ca.zenvazo.jasper.utils.randomUUID

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

import org.reactivestreams.Publisher

@ExperimentalTime
class MParticleAnalyticsTelemetryListener(
    private val telemetryEventPublisher: TelemetryEventPublisher,
    private val platformAnalyticsProvider: JasperPlatformMParticleAnalyticsProvider,
    private val currentTimestamp: Publisher<Duration>,
    private val playerViewSize: Publisher<JasperPlayerViewSize>,
    private val playbackLanguage: Publisher<JasperLanguage>,
    private val destinationCode: String?,
    private val manifestType: Publisher<JasperManifestType>,
    private val applicationState: Publisher<ApplicationState>,
    private val videoAdConfiguration: JasperBrandAdvertisingVideoAdConfiguration,
    private val playerState: Publisher<JasperPlayerState>,
    private val isPictureInPictureActive: Publisher<Boolean>,
    private val isCasting: Publisher<Boolean>,
    private val isPlayerAllowedToStartPlaying: Publisher<Boolean>,
    private val pulseConfiguration: JasperMParticleAnalyticsPulseConfiguration,
    private val hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
    private val platformInformation: JasperPlatformInformation,
    private val platformVersion: String,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory
) : DataPrivacyTelemetryListener {

    // Replacing the tracker destroys the previous one
    private var pulseTracker: JasperMParticlePulseTracker? = null
        set(value) {
            field?.destroy()
            field = value
        }
    private var segmentStarted by atomic(false)
    private var contentEndedDispatched by atomic(false)
    private var firstChapterEndedDispatched by atomic(false)
    private var playerAllowedToStart by atomic(false)
    private var isFirstPlay by atomic(true)
    private var isPlaying by atomic(false)
    private var enforcedSegmentActive by atomic(false)
    private var currentAdBreakId by atomic<String?>(null)
    private var currentAdId by atomic<String?>(null)
    private val sessionActive = Publishers.behaviorSubject(false)
    private var previousPlaybackTelemetryEvent by atomic<JasperPlaybackTelemetryEvent?>(null)
    private var upNextProposalAccepted by atomic(false)
    private val adErrorCancellables = CancellableManagerProvider()
    private val pulseCancellableProvider = CancellableManagerProvider()
    private val timerCancellables = CancellableManager()
    private val pulseTimer = RepeatableTimerPublisher(
        delay = pulseInterval,
        cancellableManager = timerCancellables,
        timerFactory = timerFactory
    )
    private val milestoneThresholds = listOf(
        JasperMilestoneThreshold.FIVE_PERCENT,
        JasperMilestoneThreshold.FIFTEEN_PERCENT,
        JasperMilestoneThreshold.TWENTY_FIVE_PERCENT,
        JasperMilestoneThreshold.FIFTY_PERCENT,
        JasperMilestoneThreshold.SEVENTY_FIVE_PERCENT,
        JasperMilestoneThreshold.EIGHTY_FIVE_PERCENT,
        JasperMilestoneThreshold.NINETY_FIVE_PERCENT
    )

    override fun startMonitoringWithDataPrivacy(dataPrivacy: Publisher<JasperDataPrivacyConfiguration>, cancellableManager: CancellableManager) {
        startMonitoring(cancellableManager)
    }

    private fun startMonitoring(cancellableManager: CancellableManager) {
        JasperLogger.instance.d("MParticleAnalyticsTelemetryListener", "startMonitoring")
        platformAnalyticsProvider.enable()
        cancellableManager.add(adErrorCancellables)
        cancellableManager.add(pulseCancellableProvider)
        cancellableManager.add(timerCancellables)

        cancellableManager.add {
            stopPulseTracking()
        }

        isPlayerAllowedToStartPlaying.subscribe(cancellableManager) {
            playerAllowedToStart = it
        }

        telemetryEventPublisher.telemetryEventPublisher.subscribe(cancellableManager) { telemetryEvent ->
            dispatchTelemetryEvent(telemetryEvent, cancellableManager)
        }
    }

    private fun dispatchTelemetryEvent(telemetryEvent: JasperTelemetryEvent, cancellableManager: CancellableManager) {
        when (telemetryEvent) {
            is JasperPlaybackSessionChangedTelemetryEvent -> handlePlaybackSessionChanged(telemetryEvent, cancellableManager)
            is JasperPlaybackTelemetryEvent -> dispatchPlaybackEvent(telemetryEvent, cancellableManager)
            is JasperUserInteractionTelemetryEvent -> dispatchUserInteraction(telemetryEvent, cancellableManager)
            is JasperMilestoneTelemetryEvent -> dispatchMilestoneEvent(telemetryEvent, cancellableManager)
            is JasperAdSegmentTelemetryEvent -> dispatchAdSegmentEvent(telemetryEvent, cancellableManager)
            is JasperAdBreakTelemetryEvent -> dispatchAdBreakEvent(telemetryEvent, cancellableManager)
            is JasperAdvertisingTelemetryEvent -> dispatchAdvertisingEvent(telemetryEvent, cancellableManager)
        }
    }

    private fun dispatchPlaybackEvent(currentEvent: JasperPlaybackTelemetryEvent, cancellableManager: CancellableManager) {
        // Repeated events of the same type are dropped so that, for example, two PLAYING events in
        // a row send one onPlaying; events arriving before playback is allowed are ignored but
        // still become the previous event.
        if (previousPlaybackTelemetryEvent?.type != currentEvent.type && playerAllowedToStart) {
            when (currentEvent.type) {
                JasperPlaybackTelemetryEventType.PLAYING -> trackPlaying(cancellableManager)
                JasperPlaybackTelemetryEventType.PAUSED -> trackPause(cancellableManager)
                JasperPlaybackTelemetryEventType.ENDED -> trackPlaybackEnded(currentEvent.properties, cancellableManager)
                JasperPlaybackTelemetryEventType.DESTROYED -> trackSessionEnd(currentEvent.properties, false, cancellableManager)
                JasperPlaybackTelemetryEventType.SWITCHING_CONTENT -> {
                    // Content-ended is only sent when switching into content that came from up
                    // next; other switches close the session without it.
                    val shouldDispatchContentEnded = currentEvent.properties.playbackSessionInfo.playbackSessionContext.comingFrom == JasperPlaybackSessionContextComingFrom.UP_NEXT
                    trackSessionEnd(currentEvent.properties, shouldDispatchContentEnded, cancellableManager)
                }
                else -> null
            }
        }

        // Updated even when the event was ignored, so a type seen while playback was not allowed
        // will not be re-sent once it is allowed.
        previousPlaybackTelemetryEvent = currentEvent
    }

    private fun dispatchUserInteraction(event: JasperUserInteractionTelemetryEvent, cancellableManager: CancellableManager) {
        when (event.type) {
            JasperUserInteractionType.START_SCRUB -> trackSeekStart(cancellableManager)
            JasperUserInteractionType.END_SCRUB -> trackSeekEnd(cancellableManager)
            JasperUserInteractionType.START_SKIP -> trackSeekStart(cancellableManager)
            JasperUserInteractionType.END_SKIP -> trackSeekEnd(cancellableManager)
            JasperUserInteractionType.MUTE -> handleMuteChanged(true)
            JasperUserInteractionType.UNMUTE -> handleMuteChanged(false)
            JasperUserInteractionType.ENABLED_CLOSED_CAPTION -> handleClosedCaption(true)
            JasperUserInteractionType.DISABLED_CLOSED_CAPTION -> handleClosedCaption(false)
            JasperUserInteractionType.ENTER_FULLSCREEN -> handleFullscreenChanged(true)
            JasperUserInteractionType.EXIT_FULLSCREEN -> handleFullscreenChanged(false)
            JasperUserInteractionType.SKIP_INTRO -> handleSkipBreak(JasperBreak.Type.INTRO)
            JasperUserInteractionType.SKIP_RECAP -> handleSkipBreak(JasperBreak.Type.RECAP)
            JasperUserInteractionType.UP_NEXT_ACCEPTED -> upNextProposalAccepted = true
            JasperUserInteractionType.LANGUAGE_CHANGE -> handleLanguageChange()
            JasperUserInteractionType.WATCH_NEXT_EXIT -> handleWatchNextAction(event, "exit")
            JasperUserInteractionType.WATCH_NEXT_BACK -> handleWatchNextAction(event, "back to original title")
            JasperUserInteractionType.WATCH_NEXT_RECOMMENDATION_DISPLAYED -> handleRecommendationDisplayed(event.properties, cancellableManager)
            else -> null
        }
    }

    private fun dispatchAdBreakEvent(event: JasperAdBreakTelemetryEvent, cancellableManager: CancellableManager) {
        when (event.type) {
            JasperAdEventType.AD_BREAK_STARTED -> handleAdBreakStarted(event.properties, cancellableManager)
            JasperAdEventType.AD_BREAK_ENDED -> handleAdBreakEnded(cancellableManager)
            JasperAdEventType.AD_CLICK_THROUGH -> trackAdClickThrough()
            else -> {/** Ignored event **/}
        }
    }

    private fun dispatchAdSegmentEvent(event: JasperAdSegmentTelemetryEvent, cancellableManager: CancellableManager) {
        when (event.type) {
            JasperAdSegmentTelemetryEventType.AD_SEGMENT_STARTED -> startAdSegmentTracking(event.properties, cancellableManager)
            JasperAdSegmentTelemetryEventType.AD_SEGMENT_COMPLETED -> completeAdSegmentTracking(event.properties, cancellableManager)
            else -> {/** Ignored event **/}
        }
    }

    private fun dispatchAdvertisingEvent(event: JasperAdvertisingTelemetryEvent, cancellableManager: CancellableManager) {
        when (event.type) {
            JasperAdEventType.AD_PLAYBACK_PLAYING -> handleAdPlaying(event.properties, cancellableManager)
            JasperAdEventType.AD_PLAYBACK_ENDED -> handleAdPlaybackEnded(cancellableManager)
            else -> {/** Ignored event **/}
        }
    }

    private fun dispatchMilestoneEvent(event: JasperMilestoneTelemetryEvent, cancellableManager: CancellableManager) {
        when (event.type) {
            JasperMilestoneTelemetryEventType.MILESTONE_REACHED -> handleMilestoneReached(event.properties, cancellableManager)
        }
    }

    private fun handlePlaybackSessionChanged(event: JasperPlaybackSessionChangedTelemetryEvent, cancellableManager: CancellableManager) {
        if (event.type == JasperPlaybackSessionChangedTelemetryEventType.CHANGED) {
            startPlaybackSession(event.properties, cancellableManager)
        }
    }

    private fun startPlaybackSession(sessionProperties: JasperPlaybackSessionChangedTelemetryEventProperties, cancellableManager: CancellableManager) {
        // Without session info the event is ignored and the per-session flags keep their old
        // values.
        val sessionInfo = sessionProperties.playbackSessionInfo ?: return
        contentEndedDispatched = false
        firstChapterEndedDispatched = false
        segmentStarted = false
        enforcedSegmentActive = false
        // Waits until playback is allowed and every input has a value, so the session start
        // carries the language, size and manifest type of the new content.
        Promise.from(
            isPlayerAllowedToStartPlaying.filter { it }.safeCombine(manifestType, playerViewSize, playbackLanguage),
            cancellableManager
        ).onSuccess { (_, manifestType, viewSize, playbackLanguage) ->
            isFirstPlay = true
            val upNextProposed = sessionInfo.playbackSessionContext.comingFrom == JasperPlaybackSessionContextComingFrom.UP_NEXT
            // Up next wins over a bookmark: content coming from up next is never reported as
            // resumed, even with a start position.
            val playbackStartReason = when {
                upNextProposed && upNextProposalAccepted -> "up next click-through"
                upNextProposed && !upNextProposalAccepted -> "up next play-through"
                sessionInfo.playbackStartPositionInSeconds > 0 -> "resume from bookmark"
                else -> "play from start"
            }
            // Cleared after use so an acceptance applies to one up-next session only.
            upNextProposalAccepted = false
            val content = createContent(sessionInfo.contentMetadata, destinationCode, manifestType, viewSize, playbackLanguage)

            UIThreadDispatchQueue().dispatch {
                platformAnalyticsProvider.onSessionStarted(
                    content,
                    sessionInfo.playbackStartPositionInSeconds.seconds.inWholeMilliseconds,
                    playbackStartReason,
                    85,
                    hostApplicationAnalyticsInformation?.shelfTrackData ?: JasperShelfTrackData(),
                    hostApplicationAnalyticsInformation?.multiplexSessionId,
                    hostApplicationAnalyticsInformation?.smartId,
                    JasperMparticlePlatformHelper.getPlatformIdFromPlatformType(platformInformation),
                    hostApplicationAnalyticsInformation?.userProfileId,
                    platformVersion
                )

                // Set after onSessionStarted so segment and milestone calls waiting on
                // sessionActive never run before the session exists.
                sessionActive.value = true
                trackContentSegments(sessionInfo.contentMetadata, cancellableManager)
            }

            // Keep-alive and pulse start after the session values are known, not before playback
            // is allowed.
            subscribeToPulseState(cancellableManager)
            startPulseTracker(cancellableManager)
        }
    }

    private fun trackPlaying(cancellableManager: CancellableManager) {
        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            isPlaying = true

            val playbackPlayingState = when {
                // The first play of a session is reported as "play from start" even when it
                // resumes from a bookmark; the reason for that is carried by onSessionStarted.
                isFirstPlay -> {
                    isFirstPlay = false
                    "play from start"
                }
                else -> "resume from pause"
            }

            UIThreadDispatchQueue().dispatch {
                platformAnalyticsProvider.onPlaying(playbackPlayingState, currentTimestamp.inWholeMilliseconds)
            }
        }
    }

    private fun trackPause(cancellableManager: CancellableManager) {
        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            isPlaying = false

            UIThreadDispatchQueue().dispatch {
                platformAnalyticsProvider.onPaused(currentTimestamp.inWholeMilliseconds)
            }
        }
    }

    private fun trackSeekStart(cancellableManager: CancellableManager) {
        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            UIThreadDispatchQueue().dispatch {
                // A seek during playback is preceded by a pause so the provider never sees a seek
                // while it believes playback is running.
                if (isPlaying) {
                    platformAnalyticsProvider.onPaused(currentTimestamp.inWholeMilliseconds)
                }

                platformAnalyticsProvider.onSeekStart(currentTimestamp.inWholeMilliseconds)
            }
        }
    }

    private fun trackSeekEnd(cancellableManager: CancellableManager) {
        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            UIThreadDispatchQueue().dispatch {
                platformAnalyticsProvider.onSeekEnd(currentTimestamp.inWholeMilliseconds)
            }
        }
    }

    private fun trackSessionEnd(sessionProperties: JasperPlaybackTelemetryEventProperties, dispatchContentEnded: Boolean, cancellableManager: CancellableManager) {
        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            isPlaying = false
            sessionActive.value = false

            UIThreadDispatchQueue().dispatch {
                // The enforced chapter is closed before content-ended and session-ended so the
                // provider receives segment completion first.
                startFirstChapterTracking(sessionProperties.playbackSessionInfo.contentMetadata, cancellableManager)

                if (dispatchContentEnded) {
                    tryEndContent(currentTimestamp.inWholeMilliseconds, sessionProperties.playbackSessionInfo.contentMetadata)
                }

                platformAnalyticsProvider.onSessionEnded(currentTimestamp.inWholeMilliseconds)
            }
        }
    }

    private fun trackPlaybackEnded(sessionProperties: JasperPlaybackTelemetryEventProperties, cancellableManager: CancellableManager) {
        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            isPlaying = false
            sessionActive.value = false

            UIThreadDispatchQueue().dispatch {
                startFirstChapterTracking(sessionProperties.playbackSessionInfo.contentMetadata, cancellableManager)
                tryEndContent(currentTimestamp.inWholeMilliseconds, sessionProperties.playbackSessionInfo.contentMetadata)
            }
        }
    }

    private fun tryEndContent(positionInMs: Long, contentMetadata: JasperContentMetadata) {
        // Live streams never report content ended.
        if (contentMetadata.isLive) { return }
        // Content ended is sent at most once per session, even if both ENDED and an up-next switch
        // occur.
        if (!contentEndedDispatched) {
            contentEndedDispatched = true
            platformAnalyticsProvider.onContentEnded(positionInMs)
        }
    }

    private fun trackContentSegments(contentMetadata: JasperContentMetadata, cancellableManager: CancellableManager) {
        // Skipped when an ad segment is already open; the AD_SEGMENT events then own segment
        // tracking.
        if (segmentStarted) { return }
        startSegmentTracking(contentMetadata, cancellableManager)
        subscribeToAdErrors(contentMetadata, cancellableManager)
    }

    private fun startSegmentTracking(contentMetadata: JasperContentMetadata, cancellableManager: CancellableManager) {
        // The enforced single chapter is only opened when ads are disabled for this stream type;
        // with ads enabled, segment boundaries come from AD_SEGMENT events instead.
        if (isEnabledForContent(contentMetadata)) { return }
        startChapterTracking(contentMetadata, cancellableManager)
    }

    private fun startChapterTracking(contentMetadata: JasperContentMetadata, cancellableManager: CancellableManager) {
        requestContentSegment(contentMetadata, cancellableManager) { segment, currentTimestamp -> trackSegmentStarted(segment, currentTimestamp) }
    }

    private fun startFirstChapterTracking(contentMetadata: JasperContentMetadata, cancellableManager: CancellableManager) {
        // The guard returns only for VOD with ads enabled and no enforced segment; live content,
        // VOD without ads, or a segment started here by this listener always reach the once-only
        // completion below.
        if (isEnabledForContent(contentMetadata) && !contentMetadata.isLive && !enforcedSegmentActive) { return }
        if (!firstChapterEndedDispatched) {
            firstChapterEndedDispatched = true
            requestContentSegment(contentMetadata, cancellableManager) { segment, currentTimestamp -> trackSegmentCompleted(adSegment = segment, currentPosition = currentTimestamp) }
        }
    }

    private fun subscribeToAdErrors(contentMetadata: JasperContentMetadata, cancellableManager: CancellableManager) {
        // Each session replaces the previous ad-error watch, and an ad break start cancels it, so
        // only an ad error raised before any break falls back to the enforced chapter.
        Promise.from(telemetryEventPublisher.telemetryEventPublisher.filter { it.type == JasperPlatformAdTelemetryEventType.AD_ERROR }, adErrorCancellables.cancelPreviousAndCreate())
            .onSuccess { startChapterTracking(contentMetadata, cancellableManager) }
    }

    /**
     * The enforced segment spans the whole content: id 1, from zero to the duration truncated to
     * whole seconds, e.g. 1234.9 s gives an end of 1234 s.
     */
    private fun requestContentSegment(contentMetadata: JasperContentMetadata, cancellableManager: CancellableManager, block: (JasperAdSegment, Duration) -> Unit) {
        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            val adSegment = JasperAdSegment(
                index = 1,
                title = "${contentMetadata.mainTitle} - Segment 1",
                startPosition = Duration.ZERO,
                endPosition = contentMetadata.durationInSeconds.toInt().seconds
            )

            block(adSegment, currentTimestamp)
        }
    }

    private fun startAdSegmentTracking(properties: JasperAdSegmentTelemetryEventProperties, cancellableManager: CancellableManager) {
        // Flags are set immediately while the provider call waits for an active session, so
        // segment state is known before the session has started.
        segmentStarted = true
        Promise.from(
            sessionActive.filter { it },
            cancellableManager
        ).onSuccess { _ ->
            UIThreadDispatchQueue().dispatch {
                JasperLogger.instance.d("MParticleAnalyticsTelemetryListener", "logSegmentStarted: ${properties.adSegment}")
                platformAnalyticsProvider.onSegmentStarted(segment = properties.adSegment, positionInMs = properties.playheadPosition.inWholeMilliseconds)
            }
        }
    }

    private fun completeAdSegmentTracking(properties: JasperAdSegmentTelemetryEventProperties, cancellableManager: CancellableManager) {
        segmentStarted = false
        Promise.from(
            sessionActive.filter { it },
            cancellableManager
        ).onSuccess { _ ->
            UIThreadDispatchQueue().dispatch {
                JasperLogger.instance.d("MParticleAnalyticsTelemetryListener", "logSegmentStarted: ${properties.adSegment}")
                platformAnalyticsProvider.onSegmentCompleted(segment = properties.adSegment, positionInMs = properties.playheadPosition.inWholeMilliseconds)
            }
        }
    }

    private fun trackSegmentStarted(adSegment: JasperAdSegment, currentTimestamp: Duration) {
        UIThreadDispatchQueue().dispatch {
            // Marks that this listener opened the enforced chapter, which forces the matching
            // completion at session end even when ads are enabled.
            enforcedSegmentActive = true
            platformAnalyticsProvider.onSegmentStarted(adSegment, currentTimestamp.inWholeMilliseconds)
        }
    }

    private fun trackSegmentCompleted(adSegment: JasperAdSegment, currentPosition: Duration) {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onSegmentCompleted(segment = adSegment, positionInMs = currentPosition.inWholeMilliseconds)
        }
    }

    private fun isEnabledForContent(contentMetadata: JasperContentMetadata) =
        contentMetadata.isLive && videoAdConfiguration.isEnabledForLive() ||
                contentMetadata.isLive.not() && videoAdConfiguration.isEnabledForVOD()

    private fun handleAdBreakStarted(properties: JasperAdBreakTelemetryEventProperties, cancellableManager: CancellableManager) {
        val adBreakContent = properties.adBreakContent ?: return
        val breakId = randomUUID()
        // A fresh id per break; ad starts, ad ends and click-through use it, and it is cleared
        // only at break end.
        currentAdBreakId = breakId
        // Once an ad break starts, a later ad error no longer opens the enforced chapter.
        adErrorCancellables.cancel()
        Promise.from(currentTimestamp, cancellableManager)
            .onSuccess { currentTimestamp ->
                UIThreadDispatchQueue().dispatch {
                    // Content playback is reported paused during a break and resumed after it.
                    updatePlaybackTracking(isAdBreakStart = true, cancellableManager = cancellableManager)
                    platformAnalyticsProvider.onAdBreakStarted(
                        adBreakId = breakId,
                        adBreakDurationInMs = adBreakContent.durationInMs,
                        positionInMs = currentTimestamp.inWholeMilliseconds
                    )
                }
            }
    }

    private fun handleAdBreakEnded(cancellableManager: CancellableManager) {
        // A break end with no open break is ignored, so an unmatched end sends nothing.
        val breakId = currentAdBreakId ?: return
        currentAdBreakId = null

        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            UIThreadDispatchQueue().dispatch {
                updatePlaybackTracking(isAdBreakStart = false, cancellableManager = cancellableManager)
                platformAnalyticsProvider.onAdBreakEnded(
                    adBreakId = breakId,
                    positionInMs = currentTimestamp.inWholeMilliseconds
                )
            }
        }
    }

    private fun updatePlaybackTracking(isAdBreakStart: Boolean, cancellableManager: CancellableManager) {
        if (isAdBreakStart) {
            trackPause(cancellableManager)
        } else {
            trackPlaying(cancellableManager)
        }
    }

    private fun handleAdPlaying(properties: JasperAdvertisingTelemetryEventProperties, cancellableManager: CancellableManager) {
        // The same ad reported playing again, e.g. after a pause, does not send a second ad start.
        if (currentAdId == properties.adContent.id) { return }
        currentAdId = properties.adContent.id
        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            UIThreadDispatchQueue().dispatch {
                platformAnalyticsProvider.onAdStarted(
                    id = properties.adContent.id,
                    title = properties.adContent.title ?: "",
                    durationInMs = properties.adContent.durationInMs,
                    positionInAdBreak = properties.adContent.positionInAdBreak - 1,
                    advertiserName = properties.adContent.advertiserName ?: "",
                    adBreakId = currentAdBreakId ?: "",
                    adBreakType = toAdBreakTypeName(properties.adContent.adBreakOwnerType),
                    positionInMs = currentTimestamp.inWholeMilliseconds
                )
            }
        }
    }

    private fun handleAdPlaybackEnded(cancellableManager: CancellableManager) {
        // An ad end with no open ad is ignored.
        val adId = currentAdId ?: return
        currentAdId = null
        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            UIThreadDispatchQueue().dispatch {
                platformAnalyticsProvider.onAdEnded(
                    id = adId,
                    adBreakId = currentAdBreakId ?: "",
                    positionInMs = currentTimestamp.inWholeMilliseconds
                )
            }
        }
    }

    private fun handleMilestoneReached(properties: JasperMilestoneTelemetryEventProperties, cancellableManager: CancellableManager) {
        // Milestones wait for an active session and only thresholds in milestoneThresholds are
        // forwarded; others are dropped.
        Promise.from(
            currentTimestamp.safeCombine(sessionActive.filter { it }, playbackLanguage),
            cancellableManager
        ).onSuccess { (currentTimestamp, _, playbackLanguage) ->
            UIThreadDispatchQueue().dispatch {
                properties.milestones.forEach { milestone ->
                    if (milestoneThresholds.contains(milestone.threshold)) {
                        val contentId = properties.contentMetadata.contentId

                        platformAnalyticsProvider.onMilestoneReached(
                            milestone = milestone,
                            positionInMs = currentTimestamp.inWholeMilliseconds,
                            contentId = contentId,
                            mediaId = properties.contentMetadata.mediaId ?: "",
                            playbackLanguage = playbackLanguage.languageName,
                            shelfTrackData = hostApplicationAnalyticsInformation?.shelfTrackData ?: JasperShelfTrackData()
                        )
                    }
                }
            }
        }
    }

    private fun handleClosedCaption(enabled: Boolean) {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onClosedCaptionChanged(enabled)
        }
    }

    private fun handleLanguageChange() {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onAudioTrackChanged()
        }
    }

    private fun handleWatchNextAction(event: JasperUserInteractionTelemetryEvent, action: String) {
        UIThreadDispatchQueue().dispatch {
            val context = event.properties.context
            platformAnalyticsProvider.onRecommendationCustomAction(
                action = action,
                recommendationContentTitle = context[UserInteractionContextKeys.RECOMMENDATION_CONTENT_TITLE] ?: "",
                recommendationContentId = context[UserInteractionContextKeys.RECOMMENDATION_CONTENT_ID] ?: "",
                recommendationMediaId = context[UserInteractionContextKeys.RECOMMENDATION_MEDIA_ID] ?: "",
                recommendationPosition = context[UserInteractionContextKeys.RECOMMENDATION_POSITION]?.toIntOrNull() ?: 1
            )
        }
    }

    private fun handleSkipBreak(type: JasperBreak.Type) {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onSkipBreak(type)
        }
    }

    private fun handleFullscreenChanged(fullscreen: Boolean) {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onFullscreenChanged(fullscreen)
        }
    }

    private fun handleMuteChanged(muted: Boolean) {
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.onMute(muted)
        }
    }

    private fun handleRecommendationDisplayed(properties: JasperUserInteractionTelemetryEventProperties, cancellableManager: CancellableManager) {
        Promise.from(playbackLanguage, cancellableManager).onSuccess { playbackLanguage ->
            UIThreadDispatchQueue().dispatch {
                val context = properties.context
                platformAnalyticsProvider.onRecommendationDisplayed(
                    recommendationFeaturePlacement = "watch next",
                    recommendationContentTitle = context[UserInteractionContextKeys.RECOMMENDATION_CONTENT_TITLE] ?: "",
                    recommendationContentId = context[UserInteractionContextKeys.RECOMMENDATION_CONTENT_ID] ?: "",
                    recommendationMediaId = context[UserInteractionContextKeys.RECOMMENDATION_MEDIA_ID] ?: "",
                    recommendationPosition = context[UserInteractionContextKeys.RECOMMENDATION_POSITION]?.toIntOrNull() ?: 1,
                    currentlyPlayingContentTitle = context[UserInteractionContextKeys.CURRENTLY_PLAYING_CONTENT_TITLE] ?: "",
                    currentlyPlayingContentId = context[UserInteractionContextKeys.CURRENTLY_PLAYING_CONTENT_ID] ?: "",
                    currentlyPlayingMediaId = context[UserInteractionContextKeys.CURRENTLY_PLAYING_MEDIA_ID] ?: "",
                    playbackLanguage = playbackLanguage.languageName,
                    shelfPAPIId = hostApplicationAnalyticsInformation?.shelfTrackData?.shelfPAPIId
                )
            }
        }
    }

    private fun subscribeToPulseState(cancellableManager: CancellableManager) {
        // Keep-alive subscriptions have their own manager and are cancelled on the UI queue when
        // the session's manager is cancelled.
        val keepAliveCancellableManager = CancellableManager()
        cancellableManager.add {
            UIThreadDispatchQueue().dispatch {
                keepAliveCancellableManager.cancel()
            }
        }

        // Keep-alive on every timer tick while in foreground
        applicationState.distinctUntilChanged()
            .switchMap { state ->
                if (state == ApplicationState.FOREGROUND) pulseTimer.skip(1) else Publishers.never()
            }
            .subscribe(keepAliveCancellableManager) {
                startKeepAlive(cancellableManager)
            }

        // Keep-alive when coming back to foreground
        applicationState.distinctUntilChanged()
            .filter { it == ApplicationState.FOREGROUND }
            .skip(1)
            .subscribe(keepAliveCancellableManager) {
                startKeepAlive(cancellableManager)
            }
    }

    private fun startPulseTracker(cancellableManager: CancellableManager) {
        // One tracker is reused across sessions; track() is called again for each session's
        // manager.
        if (pulseTracker == null) {
            pulseTracker = JasperMParticlePulseTracker(
                playerState,
                isCasting,
                applicationState,
                pulseConfiguration,
                onPulse = ::onPulse
            )
        }

        pulseTracker?.track(cancellableManager)
    }

    private fun stopPulseTracking() {
        platformAnalyticsProvider.disable()
        // Clearing the field runs the setter, which destroys the current tracker.
        pulseTracker = null
    }

    private fun startKeepAlive(cancellableManager: CancellableManager) {
        Promise.from(currentTimestamp, cancellableManager).onSuccess { currentTimestamp ->
            UIThreadDispatchQueue().dispatch {
                platformAnalyticsProvider.onSessionKeepAlive(positionInMs = currentTimestamp.inWholeMilliseconds)
            }
        }
    }

    internal fun onPulse() {
        val playbackPosition = currentTimestamp.safeCombine(playerState, isPictureInPictureActive)
        // Each pulse cancels the previous pending one, so a slow pulse is replaced by the newer
        // one.
        Promise.from(playbackPosition, pulseCancellableProvider.cancelPreviousAndCreate()).onSuccess { (currentTimestamp, playerState, isPictureInPictureActive) ->
            UIThreadDispatchQueue().dispatch {
                platformAnalyticsProvider.onMediaPulse(
                    currentTimestamp.inWholeMilliseconds,
                    playerState,
                    isPictureInPictureActive
                )
            }
        }
    }

    private fun toAdBreakTypeName(adBreakOwnerType: JasperAdBreakType) = when (adBreakOwnerType) {
        JasperAdBreakType.PRE_ROLL -> "pre-roll"
        JasperAdBreakType.MID_ROLL -> "mid-roll"
        JasperAdBreakType.POST_ROLL -> "post-roll"
        JasperAdBreakType.UNKNOWN -> "other"
    }

    private fun trackAdClickThrough() {
        UIThreadDispatchQueue().dispatch {
            // The id sent as adId is the current ad break id, or empty outside a break.
            platformAnalyticsProvider.onAdClickThrough(adBreakId = currentAdBreakId ?: "")
        }
    }

    private fun createContent(
        manifest: JasperContentMetadata,
        destinationCode: String?,
        manifestType: JasperManifestType,
        playerViewSize: JasperPlayerViewSize,
        playbackLanguage: JasperLanguage
    ): JasperMParticleContent {
        return JasperMParticleContent(
            authenticationRequired = manifest.authenticationResources.isAuthenticationRequired,
            authenticationResource = manifest.authenticationResources.joinString(),
            contentId = manifest.contentId,
            contentRevShare = manifest.revShare?.formattedString() ?: "",
            contentDefaultLanguage = manifest.contentLanguage,
            contentGenres = manifest.genres ?: "",
            contentType = manifest.contentType?.getCapiStringValue() ?: "",
            contentOwner = manifest.ownerName ?: "",
            contentTitle = manifest.mainTitle ?: "",
            destinationCode = destinationCode,
            durationInMs = manifest.durationInSeconds.secondsToMillis(),
            playbackLanguage = playbackLanguage.languageName,
            showName = if (manifest.isEpisodic) manifest.mainTitle ?: "" else "",
            episodeName = manifest.episodeTitle ?: "",
            episodeNumber = manifest.episodeNumber ?: 0,
            seasonNumber = manifest.seasonNumber ?: 0,
            mediaId = manifest.mediaId ?: "",
            mediaName = manifest.mediaName ?: "",
            mediaType = manifest.mediaType?.getCapiStringValue() ?: "",
            streamType = manifest.isLive.toStreamType(),
            initialResolution = playerViewSize.formattedString(),
            isPlayedFromDownload = false,
            streamFormat = manifestType.streamFormat
        )
    }

    private val JasperAuthentication?.isAuthenticationRequired: Boolean
        get() = this?.isRequired == true

    private fun JasperAuthentication?.joinString(): String {
        return if (isAuthenticationRequired) {
            this?.resources?.joinToString { it.resourceCode } ?: ""
        } else {
            ""
        }
    }

    private fun JasperPlayerViewSize.formattedString() = "${width}x$height"

    /**
     * Yields the code plus "-Y" when exclusive, else "-N", e.g. "ABC-N"; a missing code gives
     * null, which becomes empty upstream.
     */
    private fun JasperRevShare.formattedString() = revShareCode?.let { "$it${if (isExclusive == true) "-Y" else "-N"}" }

    private fun Boolean.toStreamType() = if (this) JasperMParticleStreamType.LIVE else JasperMParticleStreamType.ON_DEMAND

    /**
     * A zero duration is reported as -1 rather than 0; otherwise seconds become whole
     * milliseconds, e.g. 12.5 s gives 12500.
     */
    private fun Float.secondsToMillis(): Long = if (this != 0f) {
        (this * 1000).toLong()
    } else {
        -1L
    }

    private val JasperLanguage.languageName: String
        get() = when (this) {
            JasperLanguage.FR -> "french"
            JasperLanguage.EN -> "english"
        }

    private val JasperManifestType.streamFormat: String get() = when (this) {
        JasperManifestType.DASH_WIDEVINE -> "DASH"
        JasperManifestType.DASH_PLAY_READY -> "DASH"
        JasperManifestType.HLS_FAIR_PLAY -> "HLS"
        // Reaching this for WebVTT throws and fails the session start.
        JasperManifestType.WEB_VTT -> throw RuntimeException("WebVTT is not a valid stream format")
    }

    companion object {
        /**
         * Interval between foreground keep-alive calls.
         */
        private val pulseInterval = 25.minutes
    }
}
