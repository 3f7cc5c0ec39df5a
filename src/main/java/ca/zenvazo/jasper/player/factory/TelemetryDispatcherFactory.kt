package ca.zenvazo.jasper.player.factory

import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlayerProperties
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperStreamingControlConfiguration
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.sessionInfo
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.dispatchers.AdsTelemetryDispatcher
import ca.zenvazo.jasper.telemetry.dispatchers.PlayerAdSegmentDispatcher
import ca.zenvazo.jasper.telemetry.dispatchers.PlayerContentMilestoneDispatcher
import ca.zenvazo.jasper.telemetry.dispatchers.PlayerPlaybackSessionChangedDispatcher
import ca.zenvazo.jasper.telemetry.dispatchers.PlayerStateTelemetryDispatcher
import ca.zenvazo.jasper.telemetry.dispatchers.UserInteractionTelemetryDispatcher
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.PlayerStartedPlayingContentDispatcher
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import kotlin.time.Duration
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher

/**
 * Forwards every player property straight to the platform player, so the dispatchers built here
 * read the same streams as the player itself.
 */
class TelemetryDispatcherFactory(private val platformPlayer: JasperPlatformPlayer) : JasperPlayerProperties {
    override val airplayExternalDisplay: Publisher<String?>
        get() = platformPlayer.airplayExternalDisplay

    override val adBreakAdPosition: Publisher<Int>
        get() = platformPlayer.adBreakAdPosition

    override val adBreakClickThroughUrl: Publisher<String>
        get() = platformPlayer.adBreakClickThroughUrl

    override val adBreakCurrentTime: Publisher<Long>
        get() = platformPlayer.adBreakCurrentTime

    override val adBreakDuration: Publisher<Long>
        get() = platformPlayer.adBreakDuration

    override val adBreakTotalAds: Publisher<Int>
        get() = platformPlayer.adBreakTotalAds

    override val currentAdContent: Publisher<JasperAdContent?>
        get() = platformPlayer.currentAdContent

    override val adBreaks: Publisher<List<JasperAdBreak>>
        get() = platformPlayer.adBreaks

    override val bufferPercent: Publisher<Int>
        get() = platformPlayer.bufferPercent

    override val castDeviceFriendlyName: Publisher<String?>
        get() = platformPlayer.castDeviceFriendlyName

    override val currentTime: Publisher<Long>
        get() = platformPlayer.currentTime

    override val chromecastCurrentTime: Publisher<Long>
        get() = platformPlayer.chromecastCurrentTime

    override val droppedFrameCount: Publisher<Int?>
        get() = platformPlayer.droppedFrameCount

    override val duration: Publisher<JasperOptional<Long>>
        get() = platformPlayer.duration

    override val liveDate: Publisher<Instant?>
        get() = platformPlayer.liveDate

    override val nativePlayer: Publisher<Any>
        get() = platformPlayer.nativePlayer

    override val playerError: Publisher<JasperOptional<JasperPlatformPlayerError>>
        get() = platformPlayer.playerError

    override val playerId: String
        get() = platformPlayer.playerId

    override val effectiveManifestType: Publisher<JasperManifestType>
        get() = platformPlayer.effectiveManifestType

    override val playbackSpeedFactor: Publisher<Float>
        get() = platformPlayer.playbackSpeedFactor

    override val playerTracks: Publisher<List<JasperPlayerTrack>>
        get() = platformPlayer.playerTracks

    override val qualityLevels: Publisher<MutableList<JasperQualityLevel>>
        get() = platformPlayer.qualityLevels

    override val defaultStreamingControlConfiguration: JasperStreamingControlConfiguration
        get() = platformPlayer.defaultStreamingControlConfiguration

    override val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio?>
        get() = platformPlayer.selectedAudioTrack

    override val selectedQualityLevel: Publisher<JasperQualityLevel?>
        get() = platformPlayer.selectedQualityLevel

    override val selectedTextTrack: Publisher<JasperPlayerTrack.Text?>
        get() = platformPlayer.selectedTextTrack

    override val selectedVideoTrackAnalyticsInformation: Publisher<JasperPlayerTrack.Video?>
        get() = platformPlayer.selectedVideoTrackAnalyticsInformation

    override val volume: Publisher<Int>
        get() = platformPlayer.volume

    override val adEvent: Publisher<JasperAdEvent?>
        get() = platformPlayer.adEvent

    override val analyticsTelemetryEvent: Publisher<JasperTelemetryEvent?>
        get() = platformPlayer.analyticsTelemetryEvent

    override val supportedHDRFormat: JasperSupportedHDRFormat
        get() = platformPlayer.supportedHDRFormat

    override val isAirplayAvailable: Publisher<Boolean>
        get() = platformPlayer.isAirplayAvailable

    override val isAirplayStreaming: Publisher<Boolean>
        get() = platformPlayer.isAirplayStreaming

    override val isAutoPlayAllowed: Publisher<Boolean>
        get() = platformPlayer.isAutoPlayAllowed

    override val isCasting: Publisher<Boolean>
        get() = platformPlayer.isCasting

    override val isCastingAvailable: Publisher<Boolean>
        get() = platformPlayer.isCastingAvailable

    override val isMuted: Publisher<Boolean>
        get() = platformPlayer.isMuted

    override val isPictureInPictureActive: Publisher<Boolean>
        get() = platformPlayer.isPictureInPictureActive

    override val isPictureInPictureAvailable: Publisher<Boolean>
        get() = platformPlayer.isPictureInPictureAvailable

    override val isPlaybackObscuredDueToInsufficientExternalProtection: Publisher<Boolean>
        get() = platformPlayer.isPlaybackObscuredDueToInsufficientExternalProtection

    override val isPlayerAllowedToStartPlaying: Publisher<Boolean>
        get() = platformPlayer.isPlayerAllowedToStartPlaying

    override val isFullscreen: Publisher<Boolean>
        get() = platformPlayer.isFullscreen

    override val manuallySelectedClosedCaptionsActiveState: Publisher<Boolean>
        get() = platformPlayer.manuallySelectedClosedCaptionsActiveState

    override val manuallySelectedDescribedVideoActiveState: Publisher<Boolean>
        get() = platformPlayer.manuallySelectedDescribedVideoActiveState

    /**
     * Wires each telemetry dispatcher to the shared event publisher. Every event except analytics
     * goes through a check that drops it while casting.
     */
    fun setUpTelemetryDispatchers(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        telemetryCancellableManagerProvider: CancellableManagerProvider,
        userInteractionPublisher: BehaviorSubject<JasperUserInteraction>,
        contentMetadataDataState: Publisher<DataState<JasperContentMetadata, Throwable>>,
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
        playerState: Publisher<JasperPlayerState>,
        isLive: Publisher<Boolean>,
        isCasting: Publisher<Boolean>,
        currentTimestamp: Publisher<Duration>,
        mediaDuration: Publisher<JasperOptional<Duration>>,
        getCurrentPlaybackSessionContext: () -> JasperPlaybackSessionContext?
    ) {
        // Cancels every subscription from an earlier call before creating a new manager, so
        // calling this again replaces the old dispatchers instead of stacking duplicate events
        // onto the same publisher.
        val telemetryCancellableManager = telemetryCancellableManagerProvider.cancelPreviousAndCreate()
        // Only successful metadata values pass through; pending and error states are dropped
        // before any dispatcher sees them.
        val contentMetadata = contentMetadataDataState.filterValue()
        // Session info is derived from the current playback session, and like the metadata only
        // its successful values are kept.
        val sessionInfo = currentPlaybackSession.sessionInfo().filterValue()

        // Milestone events need the point where content actually starts playing, derived from the
        // player state, along with the timestamp and duration.
        PlayerContentMilestoneDispatcher(isLive = isLive).milestoneEvents(
            currentTimestamp = currentTimestamp,
            duration = mediaDuration,
            contentMetadata = contentMetadata,
            playerStartedPlayingContent = PlayerStartedPlayingContentDispatcher(playerState).playerStartedPlayingContent,
            playerState = playerState,
            cancellableManager = telemetryCancellableManager
        ).subscribe(telemetryCancellableManager) { event -> publishMilestoneEventIfAllowed(isCasting, telemetryEventPublisher, event) }

        // Ad segment events read the ad breaks exposed by the platform player through this class.
        PlayerAdSegmentDispatcher(
            contentMetadata = contentMetadata,
            currentTimestamp = currentTimestamp,
            duration = mediaDuration,
            adBreaks = adBreaks,
            playerState = playerState
        ).adSegmentEvents.subscribe(telemetryCancellableManager) { event -> publishAdSegmentEventIfAllowed(isCasting, telemetryEventPublisher, event) }

        PlayerPlaybackSessionChangedDispatcher
            .playerPlaybackSessionChangedEvents(
                playbackSession = currentPlaybackSession
            ).subscribe(telemetryCancellableManager) { event -> publishPlaybackSessionChangedEventIfAllowed(isCasting, telemetryEventPublisher, event) }

        // Player state events and switching-content events both read the same player state and
        // session info streams. Switching-content events also ask for the playback session context
        // each time through the supplied function.
        PlayerStateTelemetryDispatcher.run {
            playerStateEvents(playerState, sessionInfo)
                .subscribe(telemetryCancellableManager) { event -> publishPlayerStateEventIfAllowed(isCasting, telemetryEventPublisher, event) }

            switchingContentPlayerStateEvents(
                playerState = playerState,
                playbackSessionInfo = sessionInfo,
                getCurrentPlaybackSessionContext = getCurrentPlaybackSessionContext
            ).subscribe(telemetryCancellableManager) { event -> publishSwitchingContentEventIfAllowed(isCasting, telemetryEventPublisher, event) }
        }

        // Ads state events combine the player state, the current ad content and the metadata. Raw
        // ad events are mapped on their own.
        AdsTelemetryDispatcher.run {
            adsStateEvents(playerState, currentAdContent.filterNotNull(), contentMetadata)
                .subscribe(telemetryCancellableManager) { event -> publishAdsStateEventIfAllowed(isCasting, telemetryEventPublisher, event) }

            adTelemetryEvents(adEvent.filterNotNull())
                .subscribe(telemetryCancellableManager) { event -> publishAdTelemetryEventIfAllowed(isCasting, telemetryEventPublisher, event) }
        }

        UserInteractionTelemetryDispatcher.userInteractionEvents(userInteractionPublisher)
            .subscribe(telemetryCancellableManager) { event -> publishUserInteractionEventIfAllowed(isCasting, telemetryEventPublisher, event) }

        // Analytics events skip the casting check. Consecutive duplicates are removed, so an
        // identical event emitted twice in a row is published once.
        analyticsTelemetryEvent.filterNotNull().distinctUntilChanged().subscribe(telemetryCancellableManager) { event -> publishAnalyticsEvent(telemetryEventPublisher, event) }
    }

    /**
     * Publishes an ad segment event unless the player is casting at the moment the event arrives.
     */
    private fun publishAdSegmentEventIfAllowed(
        isCasting: Publisher<Boolean>,
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        adSegmentData: JasperAdSegmentTelemetryEvent
    ) {
        // The casting flag is read once for each event through a promise on the publisher. If that
        // publisher never emits, the event is never published.
        val isCastingPromise = Promise.from(isCasting)
        isCastingPromise.onSuccess { isCasting -> publishAdSegmentEvent(telemetryEventPublisher, adSegmentData, isCasting) }
    }

    /**
     * When casting, returns without touching the publisher, so it keeps its previous value.
     */
    private fun publishAdSegmentEvent(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        adSegmentData: JasperAdSegmentTelemetryEvent,
        isCasting: Boolean
    ) {
        when {
            isCasting -> return
            else -> telemetryEventPublisher.value = adSegmentData
        }
    }

    /**
     * Publishes a playback session change unless the player is casting.
     */
    private fun publishPlaybackSessionChangedEventIfAllowed(
        isCasting: Publisher<Boolean>,
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        playerPlaybackSessionChangedData: JasperPlaybackSessionChangedTelemetryEvent
    ) {
        val isCastingPromise = Promise.from(isCasting)
        isCastingPromise.onSuccess { isCasting -> publishPlaybackSessionChangedEvent(telemetryEventPublisher, playerPlaybackSessionChangedData, isCasting) }
    }

    /**
     * When casting, the event is dropped and the publisher keeps its last value.
     */
    private fun publishPlaybackSessionChangedEvent(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        playerPlaybackSessionChangedData: JasperPlaybackSessionChangedTelemetryEvent,
        isCasting: Boolean
    ) {
        when {
            isCasting -> return
            else -> telemetryEventPublisher.value = playerPlaybackSessionChangedData
        }
    }

    /**
     * Publishes a player state event unless the player is casting.
     */
    private fun publishPlayerStateEventIfAllowed(
        isCasting: Publisher<Boolean>,
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        playerState: JasperTelemetryEvent
    ) {
        val isCastingPromise = Promise.from(isCasting)
        isCastingPromise.onSuccess { isCasting -> publishPlayerStateEvent(telemetryEventPublisher, playerState, isCasting) }
    }

    /**
     * When casting, nothing is written; otherwise this event becomes the publisher's current
     * value.
     */
    private fun publishPlayerStateEvent(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        playerState: JasperTelemetryEvent,
        isCasting: Boolean
    ) {
        when {
            isCasting -> return
            else -> telemetryEventPublisher.value = playerState
        }
    }

    /**
     * Publishes a switching-content event unless the player is casting.
     */
    private fun publishSwitchingContentEventIfAllowed(
        isCasting: Publisher<Boolean>,
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperTelemetryEvent
    ) {
        val isCastingPromise = Promise.from(isCasting)
        isCastingPromise.onSuccess { isCasting -> publishSwitchingContentEvent(telemetryEventPublisher, data, isCasting) }
    }

    /**
     * When casting, the event is dropped; otherwise it replaces the publisher's current value.
     */
    private fun publishSwitchingContentEvent(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperTelemetryEvent,
        isCasting: Boolean
    ) {
        when {
            isCasting -> return
            else -> telemetryEventPublisher.value = data
        }
    }

    /**
     * Publishes a milestone event unless the player is casting.
     */
    private fun publishMilestoneEventIfAllowed(
        isCasting: Publisher<Boolean>,
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperMilestoneTelemetryEvent
    ) {
        val isCastingPromise = Promise.from(isCasting)
        isCastingPromise.onSuccess { isCasting -> publishMilestoneEvent(telemetryEventPublisher, data, isCasting) }
    }

    /**
     * When casting, the milestone is dropped, not held for later.
     */
    private fun publishMilestoneEvent(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperMilestoneTelemetryEvent,
        isCasting: Boolean
    ) {
        when {
            isCasting -> return
            else -> telemetryEventPublisher.value = data
        }
    }

    /**
     * Publishes an ads state event unless the player is casting.
     */
    private fun publishAdsStateEventIfAllowed(
        isCasting: Publisher<Boolean>,
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperTelemetryEvent
    ) {
        val isCastingPromise = Promise.from(isCasting)
        isCastingPromise.onSuccess { isCasting -> publishAdsStateEvent(telemetryEventPublisher, data, isCasting) }
    }

    /**
     * When casting, the event is dropped; otherwise it becomes the publisher's current value.
     */
    private fun publishAdsStateEvent(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperTelemetryEvent,
        isCasting: Boolean
    ) {
        when {
            isCasting -> return
            else -> telemetryEventPublisher.value = data
        }
    }

    /**
     * Publishes a raw ad telemetry event unless the player is casting.
     */
    private fun publishAdTelemetryEventIfAllowed(
        isCasting: Publisher<Boolean>,
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperTelemetryEvent
    ) {
        val isCastingPromise = Promise.from(isCasting)
        isCastingPromise.onSuccess { isCasting -> publishAdTelemetryEvent(telemetryEventPublisher, data, isCasting) }
    }

    /**
     * When casting, the event is dropped; otherwise it replaces the publisher's current value.
     */
    private fun publishAdTelemetryEvent(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperTelemetryEvent,
        isCasting: Boolean
    ) {
        when {
            isCasting -> return
            else -> telemetryEventPublisher.value = data
        }
    }

    /**
     * Publishes a user interaction event unless the player is casting.
     */
    private fun publishUserInteractionEventIfAllowed(
        isCasting: Publisher<Boolean>,
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperTelemetryEvent
    ) {
        val isCastingPromise = Promise.from(isCasting)
        isCastingPromise.onSuccess { isCasting -> publishUserInteractionEvent(telemetryEventPublisher, data, isCasting) }
    }

    /**
     * When casting, the interaction is dropped; otherwise it becomes the publisher's current
     * value.
     */
    private fun publishUserInteractionEvent(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperTelemetryEvent,
        isCasting: Boolean
    ) {
        when {
            isCasting -> return
            else -> telemetryEventPublisher.value = data
        }
    }

    /**
     * Writes the event with no casting check. Because the publisher is a BehaviorSubject, new
     * subscribers receive only the latest event.
     */
    private fun publishAnalyticsEvent(
        telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent>,
        data: JasperTelemetryEvent
    ) {
        telemetryEventPublisher.value = data
    }
}
