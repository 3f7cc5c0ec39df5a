package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyCastMessage
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastService
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.JasperClosedCaptionsState
import ca.zenvazo.jasper.cast.JasperDescribedVideoState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.dataprivacy.JasperDataPrivacyHelper
import ca.zenvazo.jasper.player.models.JasperCastRequest
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.usecase.JasperPlaybackContextUseCase
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.usecase.ScheduleUseCase
import ca.zenvazo.jasper.utils.all
import ca.zenvazo.jasper.utils.switchMapDataState
import ca.zenvazo.jasper.viewmodels.player.language.audioTracks
import ca.zenvazo.jasper.viewmodels.player.language.filterDescribedVideo
import ca.zenvazo.jasper.viewmodels.player.language.getAudioTrack
import ca.zenvazo.jasper.viewmodels.player.language.getTextTrack
import ca.zenvazo.jasper.viewmodels.player.language.textTracks

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json

import org.reactivestreams.Publisher

internal class CastRemoteUseCaseImpl(
    private val castService: JasperCastService,
    private val contentUseCase: JasperPlaybackContextUseCase,
    private val scheduleUseCase: ScheduleUseCase,
    private val castRequestUseCase: JasperCastRequestUseCase,
    private val configurationUseCase: JasperCastConfigurationUseCase,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val dataPrivacy: Publisher<JasperDataPrivacyConfiguration>,
    uiLanguage: Publisher<JasperLanguage>,
    private val deviceId: String?,
) : JasperCastRemoteUseCase {

    private val cancellableManagerProvider = CancellableManagerProvider()

    override val activePlayerId = castService.activePlayerId
    override val castReceiverContentItem = castService.castContentItem.filterNotNull().distinctUntilChanged().shared()
    override val isLive = castService.isLive
    override val castDeviceFriendlyName = castService.castDeviceFriendlyName.filterNotNull()
    override val progressInMs = castService.progressInMs
    override val durationInMs = castService.durationInMs
    override val closedCaptionsState = castService.closedCaptionsState
    override val describedVideoState = castService.describedVideoState

    private val isPlaybackEnded = castService.isPlaybackEnded
    /**
     * The receiver reports a finished stream as IDLE, so IDLE is shown as ENDED only when the
     * service also flags playback as ended. The UNKNOWN start value makes the first subscriber,
     * including a Promise.from, receive a state before the receiver reports one.
     */
    override val castPlayerState =
        castService
            .castPlayerState
            .safeCombine(isPlaybackEnded)
            .map { (castPlayerState, castIsPlaybackEnded) ->
                if (castPlayerState == JasperCastPlayerState.IDLE && castIsPlaybackEnded) {
                    JasperCastPlayerState.ENDED
                } else {
                    castPlayerState
                }
            }.startWith(JasperCastPlayerState.UNKNOWN)
            .distinctUntilChanged()
            .shared()

    /**
     * The session counts as loading while LOADING, and also during a BUFFERING that directly
     * follows LOADING. This keeps the indicator on through the first buffer after a load, but
     * buffering in mid-playback does not count.
     */
    override val isCastSessionLoading = castPlayerState.withPreviousValue().map { (previousPlayerState, castPlayerState) ->
        castPlayerState == JasperCastPlayerState.LOADING || (castPlayerState == JasperCastPlayerState.BUFFERING && previousPlayerState == JasperCastPlayerState.LOADING)
    }.distinctUntilChanged()

    override val castConnectionState = castService.castConnectionState.distinctUntilChanged()

    override val isMuted = castService.isMuted
    override val isDeviceDisconnected = castService.castConnectionState.map { state -> state == JasperCastState.DISCONNECTED }
    override val isAdSessionActive = castService.isAdSessionActive
    override val adBreakClipIndex = castService.currentAdBreakClipIndex
    override val adBreakClipRemainingTimeInMs = castService.currentAdBreakClipRemainingTimeInMs
    override val adBreakTotalNumberOfClips = castService.currentAdBreakTotalNumberOfClips

    override val audioTracks = castService.playerTracks.audioTracks()
    override val textTracks = castService.playerTracks.textTracks()
    override val selectedAudioTrack = castService.selectedAudioTrack
    override val selectedTextTrack = castService.selectedTextTrack

    override val isUpNextActive = castService.upNextItem.filterNotNull().map { it.isActive }.distinctUntilChanged()
    override val upNextItem = castService.upNextItem.filterNotNull()
    override val isSkipActive = castService.skipItem.filterNotNull().map { it.isActive }.distinctUntilChanged()
    override val skipItem = castService.skipItem.filterNotNull()

    /**
     * The shimmer appears only while nothing displayable is known yet: the title is blank, there
     * is no series title, and the session is still loading.
     */
    override val shouldShowShimmer: Publisher<Boolean> =
        castService.castContentItem.filterNotNull()
            .safeCombine(isCastSessionLoading)
            .map { (contentItem, isSessionLoading) ->
                contentItem.title.isBlank() && contentItem.seriesTitle.isNullOrBlank() && isSessionLoading
            }
            .distinctUntilChanged()
            .shared()

    // Audio tracks to switch to when described video is toggled
    private val describedAudioTracks: Publisher<List<JasperPlayerTrack.Audio>> =
        castService.describedVideoState.switchMap {
            // Publishers.never() means a Promise.from on this stream never resolves, so
            // toggleDescribedVideo does nothing while described video is unavailable.
            if (it == JasperDescribedVideoState.UNAVAILABLE)
                Publishers.never()
            else
                castService.playerTracks.audioTracks()
                    .filterDescribedVideo(it != JasperDescribedVideoState.ACTIVE)
        }

    override val playbackContext: Publisher<DataState<JasperPlaybackContext, Throwable>> =
        castReceiverContentItem.switchMap { contentItem -> fetchPlaybackContextForItem(contentItem) }

    /**
     * Whole seconds are truncated, not rounded. For example, 90_999 ms gives 90.0. Because of
     * distinctUntilChanged, progress within the same second does not emit again.
     */
    private val durationInSeconds = durationInMs
        .map { (it.toDuration(DurationUnit.MILLISECONDS)).inWholeSeconds.toFloat() }
        .distinctUntilChanged()

    /**
     * The content state is re-wrapped whenever the duration or UI language changes, so an error or
     * pending state passes through unchanged.
     */
    private val playbackContextAndDuration =
        playbackContext
            .safeCombine(durationInSeconds, uiLanguage)
            .map { (contentState, duration, language) ->
                contentState.mapData {
                    JasperContentMetadata(
                        playbackContext = it,
                        contentPackageId = "",
                        durationInSeconds = duration,
                        translationLanguage = language,
                    )
                }
            }
            .distinctUntilChanged()
            .shared()

    private val liveDate = castService.liveDateEpoch
        .filterNotNull()
        .map { Instant.fromEpochMilliseconds(it) }
        .shared()

    override val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> =
        playbackContextAndDuration.switchMapDataState { contentMetadata ->
            val channel = contentMetadata.channel
            // Only live content with a channel gets a schedule lookup. It waits for the receiver
            // item to have a destination code. When no schedule is found, the plain metadata is
            // kept instead of an error.
            if (contentMetadata.isLive && channel != null) {
                castReceiverContentItem
                    .filterNotNull { it.destinationCode }
                    .safeCombine(configurationUseCase.configuration)
                    .switchMap { (destinationCode, configuration) ->
                        scheduleUseCase.fetchLiveSchedule(
                            brandChannel = channel,
                            destinationCode = destinationCode,
                            channelCode = contentMetadata.channelCode,
                            contentId = contentMetadata.contentId,
                            currentTime = liveDate,
                            liveScheduleConfiguration = configuration.playerConfiguration?.liveSchedule
                                ?: JasperBrandPlayerLiveScheduleConfiguration.DEFAULT,
                        ).map { liveScheduleOptional ->
                            DataState.Data(
                                liveScheduleOptional.value?.let { contentMetadata.withSchedule(it) } ?: contentMetadata,
                            )
                        }
                    }
            } else {
                // Non-live content, or live content without a channel, is emitted once as data
                // with no schedule attached.
                DataState.Data<JasperContentMetadata, Throwable>(contentMetadata)
                    .just()
            }
        }.shared()

    /**
     * cancelPreviousAndCreate ends the data privacy subscription from the previous cast. Only one
     * subscription pushes privacy settings at a time, and it also stops when the caller's manager
     * is cancelled.
     */
    override fun castContent(castRequest: JasperCastRequest, cancellableManager: CancellableManager): Promise<Unit> {
        cancellableManager.add(
            cancellableManagerProvider.cancelPreviousAndCreate(),
        ).apply {
            subscribeDataPrivacy(this)
        }
        // Initial tracks are chosen only after the receiver accepts the content. Each loader waits
        // until the receiver reports a non-empty track list. The text track comes first in the
        // list, then the audio track.
        return castService.castContent(castRequest).onSuccess {
            Promise.all(loadInitialTextTrack(), loadInitialAudioTrack())
                .onSuccess { castService.setInitialTracks(listOf(it.first, it.second)) }
        }
    }

    override fun endSession() {
        castService.endCurrentSession()
    }

    override fun playNextContent() {
        castService.playNextContent()
    }

    override fun stopNextContent() {
        castService.stopNextContent()
    }

    /**
     * Replay rebuilds a request from the item currently on the receiver. It reads the first
     * combined value of the item and the configuration. Nothing is sent unless the item has both
     * an id and a destination code.
     */
    override fun replayContent() {
        Promise.from(castReceiverContentItem.safeCombine(configurationUseCase.configuration))
            .onSuccess {
                val contentItem = it.first
                val brandConfiguration = it.second
                if (contentItem.id != null && contentItem.destinationCode != null) {
                    // Replay starts from the beginning (liveDate 0) and is not tied to a channel.
                    // Missing languages fall back to English.
                    castRequestUseCase.buildCastRequest(
                        contentId = contentItem.id,
                        location = null,
                        configuration = brandConfiguration,
                        isLive = false,
                        destinationCode = contentItem.destinationCode!!,
                        uiLanguage = contentItem.uiLanguage ?: JasperLanguage.EN,
                        playbackLanguage = contentItem.playbackLanguage ?: JasperLanguage.EN,
                        startTimeInMs = 0L,
                        authToken = authenticationUseCase.authToken,
                    )?.let { cloudRequest -> castService.castContent(cloudRequest) }
                        ?.onSuccess {
                            // As in castContent, the initial tracks are reapplied after the replay
                            // request succeeds.
                            Promise.all(loadInitialTextTrack(), loadInitialAudioTrack())
                                .onSuccess { castService.setInitialTracks(listOf(it.first, it.second)) }
                        }
                }
            }
    }

    override fun skipBreak() {
        castService.skipBreak()
    }

    override fun setActiveTrack(track: JasperPlayerTrack) {
        when (track) {
            is JasperPlayerTrack.Audio -> {
                castService.setAudioTrack(track)
                // Picking an audio track also stores the described video and language preference,
                // so later casts start with the same choice.
                userSettingsUseCase.describedVideoActive = track.isDescribedVideo
                userSettingsUseCase.audioLanguage = track.language
            }

            is JasperPlayerTrack.Text -> {
                castService.setTextTrack(track)
                userSettingsUseCase.textLanguage = track.language
                // Captions count as active for any text track except the "none" track.
                userSettingsUseCase.closedCaptionsActive = track != JasperPlayerTrack.Text.none
            }

            is JasperPlayerTrack.Video -> {}
        }
    }

    /**
     * The action depends on the state at the moment of the tap. Other states, such as UNKNOWN or
     * LOADING, are ignored.
     */
    override fun playPauseButtonInteraction() {
        Promise.from(castPlayerState).onSuccess {
            when (it) {
                JasperCastPlayerState.PAUSED_AD,
                JasperCastPlayerState.PAUSED,
                -> {
                    castService.play()
                }

                // Buffering is treated as playing, so a tap while buffering pauses playback.
                JasperCastPlayerState.PLAYING_AD,
                JasperCastPlayerState.BUFFERING,
                JasperCastPlayerState.PLAYING,
                -> {
                    castService.pause()
                }

                // Tapping play after the content has ended re-casts it from the start.
                JasperCastPlayerState.ENDED -> {
                    this.replayContent()
                }

                else -> {
                }
            }
        }
    }

    override fun skipBackward() {
        Promise.from(progressInMs).onSuccess { currentProgressInMs ->
            // Jumps back 10 seconds
            seekTo(maxOf(currentProgressInMs - 10_000L, 0L)) { }
        }
    }

    override fun skipForward() {
        Promise.from(progressInMs.safeCombine(durationInMs)).onSuccess {
            val (currentProgressInMs, duration) = it
            // Jumps forward 10 seconds
            seekTo(minOf(currentProgressInMs + 10_000L, duration)) { }
        }
    }

    override fun seekTo(timestampInMilliseconds: Long, completion: () -> Unit) {
        castService.seekTo(timestampInMilliseconds)
        // The completion runs right after the seek is sent to the service. It does not wait for
        // the receiver to finish seeking.
        completion()
    }

    override fun toggleDescribedVideo() {
        // The first track from describedAudioTracks is used. This is a non-described track when
        // described video is active, and a described track otherwise. Nothing changes if no
        // matching track exists.
        Promise.from(describedAudioTracks).onSuccess {
            it.firstOrNull()?.let { audioTrack ->
                castService.setAudioTrack(audioTrack)
                userSettingsUseCase.describedVideoActive = audioTrack.isDescribedVideo
                userSettingsUseCase.audioLanguage = audioTrack.language
            }
        }
    }

    override fun toggleClosedCaptions() {
        Promise.from(closedCaptionsState.safeCombine(castService.playerTracks.textTracks())).onSuccess {
                (closedCaptionsState, textTracks) ->
            when (closedCaptionsState) {
                // Turning captions off selects the "none" track and stores its language as the
                // text preference.
                JasperClosedCaptionsState.ACTIVE -> {
                    castService.setTextTrack(JasperPlayerTrack.Text.none)
                    userSettingsUseCase.textLanguage = JasperPlayerTrack.Text.none.language
                    userSettingsUseCase.closedCaptionsActive = false
                }

                // Captions that are unavailable cannot be toggled.
                JasperClosedCaptionsState.UNAVAILABLE -> {}

                else -> {
                    // Turning captions on picks the first text track. The stored preference is set
                    // to active even when there is no track to select.
                    textTracks.firstOrNull()?.let { textTrack ->
                        castService.setTextTrack(textTrack)
                        userSettingsUseCase.textLanguage = textTrack.language
                    }
                    userSettingsUseCase.closedCaptionsActive = true
                }
            }
        }
    }

    override fun toggleMute() {
        Promise.from(isMuted).onSuccess { castService.setMute(!it) }
    }

    override fun setActivePlayerId(playerId: String) {
        castService.setActivePlayerId(playerId)
    }

    override fun showCastReceiverSelector(): Promise<Unit> {
        return castService.requestSession()
    }

    override val adBreaks: Publisher<List<JasperAdBreak>>
        get() = castService.adBreaks

    /**
     * Stored user settings decide the starting state. A value that has never been set counts as
     * off.
     */
    override val initialDescribedVideoActive: Boolean
        get() = userSettingsUseCase.describedVideoActive ?: false

    override val initialClosedCaptionsActive: Boolean
        get() = userSettingsUseCase.closedCaptionsActive ?: false

    /**
     * This waits for a non-empty track list. Described video is forced off when the receiver says
     * it is unavailable. Ads are treated as inactive here because this runs for the initial
     * content selection.
     */
    private fun loadInitialAudioTrack() = Promise.from(
        this.castService.playerTracks
            .filter { it.isNotEmpty() }
            .audioTracks()
            .safeCombine(
                this.castService.describedVideoState,
            ),
    )
        .onSuccessReturn { (audioTracks, describedVideoState) ->
            val initialDescribedVideoActive = when (describedVideoState) {
                JasperDescribedVideoState.UNAVAILABLE -> {
                    JasperLogger.instance.d("CAST", "Described Video is unavailable")
                    false
                }

                else -> {
                    this.initialDescribedVideoActive
                }
            }
            Promise.resolve(
                audioTracks.getAudioTrack(
                    isDescribedVideo = initialDescribedVideoActive,
                    isSurroundSound = false,
                    userSettings = userSettingsUseCase,
                ).apply {
                    JasperLogger.instance.d("CAST", "Audio Track Sent: $this")
                },
            )
        }

    /**
     * This waits for a non-empty track list. Captions are forced off when the receiver reports
     * them as unavailable, whatever the stored setting says.
     */
    private fun loadInitialTextTrack() = Promise.from(
        this.castService.playerTracks
            .filter { it.isNotEmpty() }
            .textTracks()
            .safeCombine(
                this.castService.closedCaptionsState,
            ),
    )
        .onSuccessReturn { (textTracks, closedCaptionsState) ->
            val initialClosedCaptionsActive = when (closedCaptionsState) {
                    JasperClosedCaptionsState.UNAVAILABLE -> {
                        JasperLogger.instance.d("CAST", "Closed Captions is unavailable")
                        false
                    }

                    else -> {
                        this.initialClosedCaptionsActive
                    }
                }
            Promise.resolve(
                textTracks.getTextTrack(
                    isTextTrackActive = initialClosedCaptionsActive,
                    userSettings = userSettingsUseCase,
                ).apply {
                    JasperLogger.instance.d("CAST", "Text Track Sent: $this")
                },
            )
        }

    /**
     * Every new privacy configuration is re-encoded and sent to the receiver. Null fields are
     * filled with defaults first, so the message always carries all four flags together with the
     * device id.
     */
    private fun subscribeDataPrivacy(cancellableManager: CancellableManager) {
        dataPrivacy.subscribe(cancellableManager = cancellableManager) { dataPrivacy ->
            val dataPrivacyWithDefaultValues = with(JasperDataPrivacyHelper) { dataPrivacy.setDefaultValuesForNulls() }

            val dataPrivacyJson = Json.encodeToString(
                JasperDataPrivacyCastMessage.serializer(),
                JasperDataPrivacyCastMessage(
                    deviceId = deviceId,
                    personalization = dataPrivacyWithDefaultValues.personalization,
                    analytics = dataPrivacyWithDefaultValues.analytics,
                    advertising = dataPrivacyWithDefaultValues.advertising,
                    geolocation = dataPrivacyWithDefaultValues.geolocation,
                ),
            )
            castService.setDataPrivacy(dataPrivacyJson, cancellableManager)
        }
    }

    /**
     * A missing destination code or id keeps the context pending rather than failing, because the
     * receiver item may not be filled in yet. An id that is present but blank is reported as an
     * error.
     */
    private fun fetchPlaybackContextForItem(contentItem: JasperCastContentItem): Publisher<DataState<JasperPlaybackContext, Throwable>> {
        val destinationCode = contentItem.destinationCode ?: return DataState.Pending<JasperPlaybackContext, Throwable>().just()
        val contentId = contentItem.id ?: return DataState.Pending<JasperPlaybackContext, Throwable>().just()
        return if (contentId.isBlank()) {
            DataState
                .Error<JasperPlaybackContext, Throwable>(
                    RuntimeException("Missing contentId"),
                )
                .just()
        } else {
            // Without a playback language on the item, the context is fetched in English.
            contentUseCase.fetchPlaybackContextById(
                id = contentId,
                destination = destinationCode,
                playbackLanguage = contentItem.playbackLanguage ?: JasperLanguage.EN,
                null,
            )
        }
    }

    companion object
}
