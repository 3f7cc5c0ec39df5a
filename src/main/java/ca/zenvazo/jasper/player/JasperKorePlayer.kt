package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.JasperInternalAPI
import ca.zenvazo.jasper.advertising.AdExclusionCoordinator
import ca.zenvazo.jasper.advertising.AdsVolumeUseCase
import ca.zenvazo.jasper.advertising.impl.AdExclusionCoordinatorImpl
import ca.zenvazo.jasper.advertising.impl.AdsVolumeUseCaseImpl
import ca.zenvazo.jasper.analytics.AnalyticsProgressiveTimestamp
import ca.zenvazo.jasper.analytics.usecase.AnalyticsUseCase
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.api.config.models.JasperAdvancedSettingsAvailability
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.config.models.getAdvancedSettingsAvailabilityOrDefault
import ca.zenvazo.jasper.api.config.models.getBufferTimeoutBeforeSeekingToLiveEdgeInMillisecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getCapiConfigurationOrLegacy
import ca.zenvazo.jasper.api.config.models.isCastingButtonVisibleDuringAds
import ca.zenvazo.jasper.api.config.models.isCastingEnabled
import ca.zenvazo.jasper.api.config.models.isDraggable
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.api.config.models.isJailbreakAndRootDetectionEnabled
import ca.zenvazo.jasper.api.config.models.isPictureInPictureEnabled
import ca.zenvazo.jasper.api.config.models.isShareEnabled
import ca.zenvazo.jasper.api.config.models.isStylable
import ca.zenvazo.jasper.api.config.models.isTrickPlayEnabled
import ca.zenvazo.jasper.api.config.models.isWatchNextEnabledOrDefault
import ca.zenvazo.jasper.api.config.models.getMinimumDurationInMillisecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getMultiLanguageEnabledOrDefault
import ca.zenvazo.jasper.api.config.models.getSeekBackwardDurationInMillisecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getSeekForwardDurationInMillisecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getUseWebVTTForVODOrDefault
import ca.zenvazo.jasper.api.exceptions.CapiManifestException
import ca.zenvazo.jasper.api.exceptions.ManifestRequestData
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.coordinator.NextContentCoordinator
import ca.zenvazo.jasper.player.helper.JasperPlayerViewDisplaySizeHelper
import ca.zenvazo.jasper.player.helper.ManifestHelper
import ca.zenvazo.jasper.player.helper.ThumbnailHelper
import ca.zenvazo.jasper.player.impl.FullScreenUseCaseImpl
import ca.zenvazo.jasper.player.manager.HeartbeatManager
import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsCoordinates
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperEndContentItem
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperOutOfSightBehaviorType
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerErrorSeverity
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperStreamingControlConfiguration
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.isNone
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontSizeMultiplier
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.monitor.AirPlayActivityMonitor
import ca.zenvazo.jasper.player.monitor.AirplayActivityMonitorFactory
import ca.zenvazo.jasper.player.monitor.ConnectionMonitor
import ca.zenvazo.jasper.player.monitor.DrmMonitor
import ca.zenvazo.jasper.player.monitor.FirstPlayingOccurrenceMonitor
import ca.zenvazo.jasper.player.monitor.LiveBufferingTimeoutMonitor
import ca.zenvazo.jasper.player.monitor.LoadingTimeoutMonitor
import ca.zenvazo.jasper.player.monitor.UserSettingsMonitorFactory
import ca.zenvazo.jasper.player.provider.KorePlayerDependencyProvider
import ca.zenvazo.jasper.player.provider.PlatformPlayerHelperProvider
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.player.userinteraction.UserInteractionMonitor
import ca.zenvazo.jasper.player.userinteraction.impl.UserInteractionMonitorImpl
import ca.zenvazo.jasper.session.ActiveSessionTracker
import ca.zenvazo.jasper.telemetry.TelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.listeners.VideoAdErrorTelemetryListener
import ca.zenvazo.jasper.telemetry.listeners.dlar.impl.DLARBeaconingTelemetryListenerImpl
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastAutoHide
import ca.zenvazo.jasper.toast.JasperToastBackground
import ca.zenvazo.jasper.toast.JasperToastPosition
import ca.zenvazo.jasper.toast.JasperToastTextAlignment
import ca.zenvazo.jasper.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.utils.JasperDebugUtils
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.JasperQualityLevelUtils
import ca.zenvazo.jasper.utils.currentOrNull
import ca.zenvazo.jasper.utils.mapDataState
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerViewModelController
import ca.zenvazo.jasper.viewmodels.player.PlayerStartedPlayingContentDispatcher
import ca.zenvazo.jasper.viewmodels.player.remote.JasperPlayerCommand
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher

@ExperimentalTime
class JasperKorePlayer(
    private val platformPlayer: JasperPlatformPlayer,
    private var playerConfiguration: JasperPlayerConfiguration,
    override val brandConfiguration: JasperBrandConfiguration,
    override val configurationOverrideInfo: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
    internal val applicationState: Publisher<ApplicationState>,
    private val dependencyProvider: KorePlayerDependencyProvider,
    internal val userInteractionMonitor: UserInteractionMonitor = UserInteractionMonitorImpl(platformPlayer)
) : TelemetryEventPublisher, JasperKorePlayerEngine, JasperPlayerProperties, UserInteractionMonitor {

    // Player state captured when the application goes to background, read by analytics
    private var playerStateBeforeBackground: JasperPlayerState? = null

    private lateinit var analyticsUseCase: AnalyticsUseCase

    private lateinit var analyticsProgressiveCurrentTimestamp: AnalyticsProgressiveTimestamp

    private lateinit var manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>

    override lateinit var contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>

    override lateinit var currentTimestamp: Publisher<Duration>

    internal lateinit var endContentItem: Publisher<JasperEndContentItem>

    override lateinit var isLive: Publisher<Boolean>

    override lateinit var isTextTrackAvailable: Publisher<Boolean>

    internal lateinit var liveRelatedContentItems: Publisher<DataState<List<JasperContentMetadata>, Throwable>>

    override lateinit var manifestMetadata: Publisher<DataState<JasperManifestMetadata, Throwable>>

    override lateinit var mediaDuration: Publisher<JasperOptional<Duration>>

    private lateinit var nextContentCoordinator: NextContentCoordinator

    private lateinit var endContentCoordinator: JasperEndContentCoordinator

    override lateinit var playerState: Publisher<JasperPlayerState>

    private lateinit var liveBufferEnabled: Publisher<Boolean>

    private lateinit var activeSessionTracker: ActiveSessionTracker

    private lateinit var adExclusionCoordinator: AdExclusionCoordinator

    internal lateinit var relatedContentItems: Publisher<DataState<List<JasperPlaybackContext>, Throwable>>

    override lateinit var requiresLinearPlayback: Publisher<Boolean>

    internal lateinit var upNextContentItem: Publisher<DataState<JasperPlaybackContext, Throwable>>

    internal lateinit var upNextDisplayType: Publisher<JasperUpNextDisplayType>

    lateinit var viewModelController: JasperPlayerViewModelController

    private lateinit var airPlayMonitors: List<AirPlayActivityMonitor>

    private lateinit var connectionMonitor: ConnectionMonitor

    private lateinit var drmMonitor: DrmMonitor

    private lateinit var currentThumbnailImageUrl: Publisher<JasperOptional<String>>

    private lateinit var firstPlayingOccurrenceMonitor: FirstPlayingOccurrenceMonitor

    override val platformInformation: JasperPlatformInformation = dependencyProvider.platformInformation

    override val trickPlay: BehaviorSubject<JasperTrickPlay> = Publishers.behaviorSubject(JasperTrickPlay.Disabled)

    override val isFloating: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    override val debugOverlayVisible: BehaviorSubject<Boolean> =
        Publishers.behaviorSubject(dependencyProvider.debugOverlayVisible.value)

    override val playerViewSize: BehaviorSubject<JasperPlayerViewSize> =
        Publishers.behaviorSubject(JasperPlayerViewSize(0, 0))

    override val isThumbnailOverridden: BehaviorSubject<Boolean> =
        Publishers.behaviorSubject(false)

    override val playbackPerformanceRestrictions: BehaviorSubject<JasperPlaybackPerformanceRestrictions> =
        Publishers.behaviorSubject(JasperPlaybackPerformanceRestrictions.DEFAULT)

    private var currentPlaybackInformation: JasperPlaybackInformation? by atomic<JasperPlaybackInformation?>(null)
    private var currentPlaybackSessionContext: JasperPlaybackSessionContext? by atomic<JasperPlaybackSessionContext?>(null)

    private val dataPrivacy = dependencyProvider.dataPrivacy

    private val playerBrandConfiguration = brandConfiguration.playerConfiguration

    internal val advancedSettingsAvailable: BehaviorSubject<Boolean> = Publishers.behaviorSubject(
        playerBrandConfiguration.getAdvancedSettingsAvailabilityOrDefault() == JasperAdvancedSettingsAvailability.ALWAYS
    )

    internal val brand: JasperBrand = playerConfiguration.brand

    internal val destinationCode: String = playerConfiguration.destinationCode

    internal val playbackRequests: BehaviorSubject<List<JasperPlaybackRequest>> = Publishers.behaviorSubject()

    internal val currentPlaybackSession: BehaviorSubject<JasperPlaybackSession> = Publishers.behaviorSubject()

    private val activeBlackout: BehaviorSubject<JasperBlackout> = Publishers.behaviorSubject(JasperBlackout.NotSet)
    private val isBlackoutActive: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    private var currentPlaybackRequestHasStartedToPlay: Boolean by atomic(false)

    private var loadingTimeoutMonitor: LoadingTimeoutMonitor = dependencyProvider.loadingTimeoutMonitor
    internal val loadingTimeoutReached: Publisher<Boolean> = loadingTimeoutMonitor.loadingTimeoutReached

    private val sessionJob = CancellableManager()
    private val telemetryJob = CancellableManagerProvider()
    private val bookmarkJob = CancellableManagerProvider()
    private val connectivityJob = CancellableManagerProvider()
    private val drmJob = CancellableManagerProvider()
    private val wifiOnlyJob = CancellableManagerProvider()
    private val firstPlayingOccurrenceJob = CancellableManagerProvider()
    private val liveBufferingTimeoutJob = CancellableManagerProvider()

    private val playerJob = CancellableManager().apply {
        add(connectivityJob)
        add(drmJob)
        add(wifiOnlyJob)
        add(telemetryJob)
        add(bookmarkJob)
        add(firstPlayingOccurrenceJob)
        add(liveBufferingTimeoutJob)
        // sessionJob is cancelled through a UI thread dispatch instead of directly, so its
        // cancellation runs later than the other child jobs of playerJob.
        add {
            UIThreadDispatchQueue()
                .dispatch {
                    sessionJob.cancel()
                }
        }
    }

    private var heartbeatManager: HeartbeatManager =
        HeartbeatManager(
            heartbeatUseCase = dependencyProvider.heartbeatUseCase,
            cancellableManager = playerJob
        )

    private val isConnectedOnce = dependencyProvider.connectivityUseCase.connectivity

    private val adsVolumeUseCase: AdsVolumeUseCase = AdsVolumeUseCaseImpl()

    private val fullScreenUseCase = FullScreenUseCaseImpl()

    private val errorHandlerUseCase: JasperErrorHandlerUseCase = dependencyProvider.errorHandlerUseCase

    internal val isCastingEnabled: Boolean = brandConfiguration.chromecastConfiguration.isCastingEnabled()

    internal val isCastingButtonVisibleDuringAds: Boolean =
        brandConfiguration.chromecastConfiguration.isCastingButtonVisibleDuringAds()

    internal val jasperPlayerError: BehaviorSubject<JasperPlayerError> =
        Publishers.behaviorSubject(JasperPlayerError.none)

    private val customMetadataOverride =
        Publishers.behaviorSubject(JasperOptional<JasperCustomMetadata>(null))

    internal val audioTracksOverride: BehaviorSubject<JasperOptional<Array<JasperAudioTrack>>> =
        Publishers.behaviorSubject(JasperOptional<Array<JasperAudioTrack>>(null))

    internal val overlaysAndControlsDisabled: BehaviorSubject<Boolean> =
        Publishers.behaviorSubject(dependencyProvider.overlaysAndControlsDisabled.value)

    internal val isAirplayEnabledForLive: Boolean = playerBrandConfiguration?.airplay.isEnabledForLive()
    internal val isAirplayEnabledForVOD: Boolean = playerBrandConfiguration?.airplay.isEnabledForVOD()

    internal val isUsingDefaultTextTrackPosition: BehaviorSubject<Boolean> =
        Publishers.behaviorSubject(true)

    /**
     * A stored caption position is used only if captions are both draggable and stylable. The
     * default-position flag is set here as a side effect during construction.
     */
    internal val initialTextTrackCoordinates: JasperClosedCaptionsCoordinates =
        if (playerBrandConfiguration?.closedCaptions.isDraggable() && playerBrandConfiguration?.closedCaptions.isStylable()) {
            isUsingDefaultTextTrackPosition.value =
                dependencyProvider.userSettingsUseCase.closedCaptionsCoordinates ==
                JasperClosedCaptionsCoordinates.default
            dependencyProvider.userSettingsUseCase.closedCaptionsCoordinates
        } else {
            JasperClosedCaptionsCoordinates.default
        }

    /**
     * Only on web does floating depend on the out-of-sight configuration; other platforms always
     * allow it.
     */
    internal val isFloatingEnabled: Boolean = when (platformInformation.platform) {
        JasperPlatform.WEB ->
            JasperOutOfSightBehaviorType.fromConfigValue(playerBrandConfiguration?.outOfSightBehavior?.type) ==
                JasperOutOfSightBehaviorType.FLOAT
        else -> true
    }

    internal val playerViewDisplaySize: BehaviorSubject<JasperPlayerViewDisplaySize> =
        Publishers.behaviorSubject(JasperPlayerViewDisplaySize.LARGE)

    override val telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent> =
        Publishers.behaviorSubject()

    internal val embedUrl: Publisher<String> =
        currentPlaybackSession
            .sessionInfo()
            .filterValue()
            .map { it.embedUrl }

    internal val shareUrl: Publisher<JasperOptional<String>> =
        currentPlaybackSession
            .sessionInfo()
            .filterValue()
            .map { JasperOptional(it.playbackRequest.asStreamingRequest()?.shareUrl) }

    internal val isShareEnabled: Boolean = (
        platformInformation.platform.isWeb(false) &&
            playerBrandConfiguration.isShareEnabled()
        )

    internal val isDescribedVideoAvailable: Publisher<Boolean> = platformPlayer.playerTracks.map { tracks ->
        tracks.filterIsInstance<JasperPlayerTrack.Audio>().any { it.isDescribedVideo }
    }

    override val isDescribedVideoActive: Publisher<Boolean> =
        selectedAudioTrack
            .filterNotNull()
            .map { it.isDescribedVideo }
            .distinctUntilChanged()
            .shared()

    override val textTrackActive: Publisher<Boolean> =
        selectedTextTrack
            .map { it != JasperPlayerTrack.Text.none }
            .distinctUntilChanged()
            .shared()

    override val currentClosedCaptions: Publisher<List<String>> = platformPlayer.currentClosedCaptions

    // True while a new playback request replaces an existing session, until the platform player starts loading it
    private val isSwitchingContent: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    private var previousPlayerStateBeforeError: JasperPlayerState? by atomic<JasperPlayerState?>(null)

    private val thumbnailHelper = ThumbnailHelper(isThumbnailOverridden)

    override val adBreaks: Publisher<List<JasperAdBreak>> = platformPlayer.adBreaks.startWith(emptyList())

    private val imaParameters: BehaviorSubject<JasperIMAParameters> = Publishers.behaviorSubject()

    override val currentIMAParameters: Publisher<JasperIMAParameters> = imaParameters

    private val livePlaybackBlackoutMonitor = dependencyProvider.provideLivePlaybackBlackoutMonitor(sessionJob)

    private val platformPlayerHelperProvider: PlatformPlayerHelperProvider =
        dependencyProvider.providePlatformPlayerHelperProvider(platformPlayer, nativePlayer, playerJob)

    private val manifestHelper = ManifestHelper(dependencyProvider.metadataUseCase, dependencyProvider.i18n)

    private val playerViewDisplaySizeHelper = JasperPlayerViewDisplaySizeHelper(platformInformation)

    internal val isCastingOnWeb: Publisher<Boolean> =
        if (platformInformation.platform.isWeb(false)) isCasting else false.just()

    private val hasTextTracks: Publisher<Boolean> = platformPlayer.playerTracks.map { tracks ->
        tracks.any { it is JasperPlayerTrack.Text }
    }

    private var overrideContentBasedExclusionRule: Boolean by atomic(false)

    /**
     * This is lazy because isLive and currentTimestamp are lateinit and are only assigned in
     * initialize.
     */
    private val isLiveAtZeroTimestamp: Publisher<Boolean> by lazy {
        isLive.switchMap { isLive ->
            if (isLive) {
                currentTimestamp.map { it == Duration.ZERO }
            } else {
                false.just()
            }
        }
    }

    override fun setPlayerState(state: JasperPlayerState) {
        platformPlayer.setPlayerState(state)
    }

    private fun buildContentMetadata(): Publisher<DataState<JasperContentMetadata, Throwable>> {
        val isCastingOnWeb = if (platformInformation.platform.isWeb(false)) isCasting else false.just()
        return isCastingOnWeb
            .switchMap { isCasting ->
                if (isCasting) {
                    webCastCurrentContentMetadata()
                } else {
                    currentPlaybackSession
                        .sessionInfo()
                        .mapDataState { playbackSessionInfo ->
                            playbackSessionInfo.contentMetadata
                        }
                }
            }
            .shared()
    }

    private fun onPlayerPositionChanged(positionInSeconds: Int) {
        UIThreadDispatchQueue().dispatch {
            platformPlayer.onPlayerPositionChanged(positionInSeconds)
        }
    }

    private fun showWifiOnlyError(playerState: JasperPlayerState) {
        previousPlayerStateBeforeError = playerState
        jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.WIFI_ONLY)
    }

    private fun buildEndContentCoordinator() {
        endContentCoordinator = dependencyProvider.createEndContentCoordinator(
            contentMetadata,
            upNextContentItem,
            brandConfiguration.playerConfiguration.isWatchNextEnabledOrDefault(),
            platformInformation.platform,
            isLive,
            currentPlaybackSession,
            playerJob,
        )

        endContentItem = endContentCoordinator.endContentItem.filterNotNull()
    }

    private fun buildLiveBufferEnabled() {
        val liveBufferMonitor = dependencyProvider.createLiveBufferMonitor(currentPlaybackSession, mediaDuration)
        liveBufferEnabled = liveBufferMonitor.isEnabled(
            isLive,
            duration,
            brandConfiguration.playerConfiguration?.liveBuffer.getMinimumDurationInMillisecondsOrDefault()
                .toDuration(DurationUnit.MILLISECONDS)
        )
    }

    private fun webCastCurrentContentMetadata(): Publisher<DataState<JasperContentMetadata, Throwable>> {
        val currentContentUseCase = dependencyProvider.webCastDependenciesProvider.currentContentUseCase
        return currentContentUseCase.currentContentId
            .safeCombine(
                currentContentUseCase.castContentItem,
                currentPlaybackSession.playbackRequest().filterIsData()
            )
            .switchMap { (currentContentId, castContentItem, playbackRequest) ->
                dependencyProvider.metadataUseCase.buildContentMetadata(
                    currentContentId,
                    castContentItem.playbackLanguage ?: JasperLanguage.EN,
                    brandConfiguration.apiConfiguration.getCapiConfigurationOrLegacy().getMultiLanguageEnabledOrDefault(),
                    supportedHDRFormat,
                    playbackRequest.value.asStreamingRequest()?.location,
                    dependencyProvider.authenticationUseCase.accessToken,
                    playerBrandConfiguration,
                )
            }
    }

    private fun initializeUpNext() {
        nextContentCoordinator = dependencyProvider.createNextContentCoordinator(
            playerState,
            playbackRequests,
            currentPlaybackSession,
            relatedContentItems,
            isLive,
            ::setPlaybackRequest,
            ::setPlaybackRequestWithContentId,
            ::onPlayerPlaybackSessionEnded,
        )

        upNextContentItem = nextContentCoordinator.upNextContentItem
        upNextDisplayType = nextContentCoordinator.upNextDisplayType
    }

    private fun clearErrorAndPlay() {
        viewModelController.viewModel.errorOverlayComponent.clearError()
        jasperPlayerError.value = JasperPlayerError.none
        platformPlayer.play()
    }

    /**
     * A non-recoverable error with a set type forces ERROR. Otherwise the session decides the
     * state from the switching flag and blackout, and before any session exists the platform
     * player's own state is used.
     */
    private fun playerStateFromError(): Publisher<JasperPlayerState> =
        jasperPlayerError.switchMap { jasperPlayerError ->
            if (jasperPlayerError.type != JasperPlayerErrorType.NOT_SET &&
                jasperPlayerError.severity != JasperPlatformPlayerErrorSeverity.RECOVERABLE
            ) {
                JasperPlayerState.ERROR.just()
            } else {
                currentPlaybackSession
                    .map { JasperOptional(it) }
                    .startWith(JasperOptional<JasperPlaybackSession>())
                    .safeCombine(isSwitchingContent, activeBlackout)
                    .switchMap { (session, isSwitching, blackout) ->
                        session.value
                            ?.effectivePlayerState(isSwitching, blackout.active)
                            ?: platformPlayer.playerState
                    }
            }
        }
            .startWith(JasperPlayerState.NOT_SET)
            .distinctUntilChanged()
            .shared()

    private fun resetErrorState() {
        isBlackoutActive.value = false
        viewModelController.viewModel.errorOverlayComponent.clearError()
        jasperPlayerError.value = JasperPlayerError.none
        platformPlayer.setPlayerState(JasperPlayerState.NOT_SET)
    }

    private fun monitorFirstPlayingOccurrence() {
        currentPlaybackRequestHasStartedToPlay = false
        firstPlayingOccurrenceMonitor.monitorFirstPlayingOccurrence {
            currentPlaybackRequestHasStartedToPlay = true
        }
    }

    /**
     * This only acts when the brand configuration is Unavailable. A concrete initialization error
     * starts analytics so the error can be reported; with no error, or a NOT_SET one, a generic
     * SETUP error is shown.
     */
    private fun handleInitializationError(initializationError: JasperPlayerError?) {
        if (brandConfiguration == JasperBrandConfiguration.Unavailable) {
            if (initializationError != null && initializationError != JasperPlayerError(JasperPlayerErrorType.NOT_SET)) {
                startAnalyticsMonitoring()
                jasperPlayerError.value = initializationError
            } else {
                jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.SETUP)
            }
        }
    }

    private fun handleSessionInformation(
        sessionInformation: DataState<JasperPlaybackSessionInfo, Throwable>,
        configuration: JasperBrandConfiguration,
        destination: String
    ) {
        JasperDebugUtils.logEffectiveConfiguration(configuration)
        // Playback starts only after the device checks pass and the blackout check completes. A
        // Pending state does nothing.
        when (sessionInformation) {
            is DataState.Data -> verifyPlaybackAllowed(sessionInformation.value).onSuccess { isAllowed ->
                if (isAllowed) {
                    verifyBlackoutForSession(sessionInformation.value).onSuccess {
                        onPlaybackAllowed(sessionInformation.value, configuration, destination)
                    }
                }
            }
            is DataState.Error -> handleSessionInformationError(sessionInformation.error).onSuccess { isHandled ->
                if (!isHandled) {
                    jasperPlayerError.value = errorHandlerUseCase.getMediaError(sessionInformation.error)
                }
            }
            is DataState.Pending -> Unit
        }
    }

    private fun isRootedDeviceBlocked(): Boolean {
        return platformInformation.platform.isMobile() &&
            playerBrandConfiguration.isJailbreakAndRootDetectionEnabled() &&
            dependencyProvider.rootedDeviceDetectionUseCase.isRooted
    }

    private fun createCurrentPlaybackSession(
        playbackRequest: JasperPlaybackRequest,
        playbackSessionContext: JasperPlaybackSessionContext,
    ) {
        JasperLogger.instance.d(
            "JasperKorePlayer",
            "New Playback Request: \n - contentId -> ${playbackRequest.contentId}" +
                "\n - context.comingFrom -> ${playbackSessionContext.comingFrom}\n"
        )
        currentPlaybackSessionContext = playbackSessionContext
        val previousPlaybackSession = currentPlaybackSession.value
        // A replaced session makes the player report SWITCHING_CONTENT until
        // monitorSwitchingContent sees the platform player loading the new content.
        if (previousPlaybackSession != null) {
            isSwitchingContent.value = true
        }
        Promise.from(
            platformPlayer.unloadCurrentContentIfNeeded().safeCombine(jasperPlayerError),
            playerJob
        ).onSuccess { (_, error) ->
            // clear a previous error that does not block the player initialization
            if (!error.disruptsPlayerInitialization && error != JasperPlayerError.none) {
                resetErrorState()
            }
            val playbackSession: JasperPlaybackSession = dependencyProvider.providePlaybackSession(
                playbackRequest,
                playerConfiguration,
                currentTimestamp,
                platformPlayer.playerState,
                playbackSessionContext,
                supportedHDRFormat,
                dependencyProvider.scheduleUseCase,
                playerBrandConfiguration?.liveSchedule ?: JasperBrandPlayerLiveScheduleConfiguration.DEFAULT,
                liveDate.filterNotNull(),
                customMetadataOverride
            )
            // These run before the session is published so the first-play flag is reset and the
            // loading timeout armed before any state of the new session can arrive.
            monitorFirstPlayingOccurrence()
            liveBufferingTimeoutJob.cancelPreviousAndCreate()
            startLoadingTimeoutMonitor()
            currentPlaybackSession.value = playbackSession
            // Telemetry dispatchers are set up only for the first session; they observe
            // currentPlaybackSession, so later sessions are picked up without setting them up
            // again.
            if (previousPlaybackSession == null) {
                setUpTelemetryDispatchers()
            }
        }
    }

    /**
     * The check never fails: a lookup error resolves to Unit and leaves the current blackout state
     * unchanged, so playback proceeds.
     */
    private fun verifyBlackout(blackoutRequest: BlackoutRequest): Promise<Unit> {
        return dependencyProvider.blackoutUseCase.verifyBlackout(blackoutRequest)
            .onSuccessReturn { blackout ->
                updateBlackout(blackout)
                Promise.resolve(Unit)
            }
            .onErrorReturn {
                Promise.resolve(Unit)
            }
    }

    private fun activateBlackout(blackout: JasperBlackout.Active) {
        activeBlackout.value = JasperBlackout.Active(blackout.imageUrl)
        isBlackoutActive.value = true
        platformPlayer.unloadCurrentContentIfNeeded()
    }

    /**
     * No bookmark is written until the current request has actually played, so content that only
     * loaded does not overwrite an existing bookmark.
     */
    private fun updateContentBookmark(markAsCompleted: Boolean = false) {
        if (!currentPlaybackRequestHasStartedToPlay) return

        Promise.from(
            contentMetadata.safeCombine(currentTimestamp, mediaDuration),
            playerJob
        ).onSuccess { (metadataState, currentTimestamp, mediaDuration) ->
            metadataState.value()?.let { metadata ->
                val lastPosition = if (markAsCompleted) {
                    metadata.upNextOffsetInSeconds?.toLong()
                        ?: mediaDuration.value?.inWholeSeconds
                        ?: 0L
                } else {
                    currentTimestamp.inWholeSeconds
                }
                dependencyProvider.bookmarkUseCase.addBookmark(
                    metadata,
                    lastPosition,
                    mediaDuration.value?.inWholeSeconds ?: 0L
                )
            }
        }
    }

    private fun verifyManifestError(platformPlayerError: JasperPlatformPlayerError) {
        manifestHelper.verifyManifestError(manifestMetadata, platformPlayerError, jasperPlayerError, playerJob)
    }

    private fun monitorAdEvents() {
        adEvent
            .filterNotNull()
            .distinctUntilChanged()
            .subscribe(playerJob) { event ->
                UIThreadDispatchQueue().dispatch {
                    platformPlayer.onAdEvent(event)
                }
            }
    }

    /**
     * Leaving through up next marks the content as completed; every other switch saves the current
     * timestamp.
     */
    private fun updateBookmarkBeforeSwitching(playbackSessionContext: JasperPlaybackSessionContext) {
        updateContentBookmark(playbackSessionContext.comingFrom == JasperPlaybackSessionContextComingFrom.UP_NEXT)
    }

    private fun startPlayback(
        configuration: JasperBrandConfiguration,
        playbackSessionInformation: JasperPlaybackSessionInfo,
        destination: String
    ) {
        startBookmarking(contentMetadata.filterValue())
        Promise.from(
            contentMetadata.filterValue().safeCombine(
                activeSessionTracker.activeSessionDurationInSeconds,
                dependencyProvider.uiLanguage,
                dataPrivacy
            ),
            playerJob
        ).onSuccess { (metadata, activeSessionDuration, language, dataPrivacyConfiguration) ->
            val playbackInformation = dependencyProvider.playbackInformationUseCase.getPlaybackInformation(
                brand,
                playbackSessionInformation,
                metadata,
                destination,
                isLive,
                liveBufferEnabled,
                defaultStreamingControlConfiguration,
                playerId,
                playerViewSize.currentOrNull
            )
            playbackPerformanceRestrictions.value = playbackInformation.performanceRestrictions
            currentPlaybackInformation = playbackInformation
            when (val playbackRequest = playbackSessionInformation.playbackRequest) {
                is JasperPlaybackRequest.Offline -> {
                    platformPlayerHelperProvider.playbackHelper.setOfflinePlaybackInformation(
                        playbackInformation,
                        playbackRequest,
                        metadata,
                        isLive,
                        playerState,
                        manifestWebVTTValidationState
                    )
                }
                is JasperPlaybackRequest.Streaming -> {
                    val parameters = dependencyProvider.adsUseCase
                        .imaParameters(metadata, configuration, dataPrivacyConfiguration, language, activeSessionDuration)
                    imaParameters.value = parameters
                    heartbeatManager.startHeartbeat(playbackInformation.manifestMetadata, playerState)
                    platformPlayerHelperProvider.playbackHelper.startPlayback(
                        currentPlaybackSession,
                        playbackInformation,
                        isLive,
                        isCasting,
                        isBlackoutActive,
                        playerState,
                        parameters,
                        metadata,
                        manifestWebVTTValidationState,
                        overrideContentBasedExclusionRule
                    )
                }
            }
        }
    }

    /**
     * SWITCHING_CONTENT ends once the platform player buffers, is ready to play, or plays an ad,
     * which shows that the new content has started loading.
     */
    private fun monitorSwitchingContent() {
        platformPlayer.playerState
            .safeCombine(playerState)
            .filter { (platformPlayerState, effectivePlayerState) ->
                val isLoadingNewContent = platformPlayerState.isBuffering ||
                    platformPlayerState == JasperPlayerState.READY_TO_PLAY ||
                    platformPlayerState == JasperPlayerState.PLAYING_AD
                effectivePlayerState == JasperPlayerState.SWITCHING_CONTENT && isLoadingNewContent
            }
            .subscribe(playerJob) {
                isSwitchingContent.value = false
            }
    }

    private fun buildAnalyticsUseCase(): AnalyticsUseCase =
        dependencyProvider.provideAnalyticsUseCaseFactory(platformPlayer).createAnalyticsUseCase(
            this,
            analyticsProgressiveCurrentTimestamp,
            mediaDuration,
            liveBufferEnabled,
            applicationState,
            jasperPlayerError,
            manifestWebVTTValidationState,
            playerViewSize,
            { playerStateBeforeBackground },
            playerJob,
        )

    private fun monitorConnectionLost() {
        connectionMonitor.monitorConnectionLost(currentPlaybackSession) {
            if (it.isBuffering) {
                jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.CONNECTION_LOST)
            }
        }
    }

    /**
     * Leaving a blackout rebuilds the session from the first playlist request, not from the
     * content that was playing when the blackout started.
     */
    private fun clearBlackout() {
        isBlackoutActive.value = false
        activeBlackout.value = JasperBlackout.NotSet
        Promise.from(playbackRequests, playerJob).onSuccess { playbackRequests ->
            playbackRequests.firstOrNull()?.let {
                createCurrentPlaybackSession(
                    playbackRequest = it,
                    playbackSessionContext = JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.BLACKOUT),
                )
            } ?: JasperLogger.instance.d(
                "JasperKorePlayer",
                "Playback requests are empty, player will not start."
            )
        }
    }

    private fun monitorConnectivityForWifiOnly() {
        connectionMonitor.monitorConnectivityForWifiOnly(::showWifiOnlyError, ::onWifiOnlyConnectionRestored)
    }

    private fun setUpTelemetryDispatchers() {
        dependencyProvider.provideTelemetryDispatcherFactory(platformPlayer)
            .setUpTelemetryDispatchers(
                telemetryEventPublisher,
                telemetryJob,
                userInteractionPublisher,
                contentMetadata,
                currentPlaybackSession,
                playerState,
                isLive,
                isCasting,
                currentTimestamp,
                mediaDuration,
                ::currentPlaybackSessionContext
            )
    }

    private fun monitorConnectivityForWifiOnlyAtStart() {
        connectionMonitor.monitorConnectivityForWifiOnlyAtStart(::reloadAfterWifiOnlyConnectionRestored)
    }

    private fun startLiveBufferingTimeoutMonitor(isLive: Boolean, configuration: JasperBrandConfiguration) {
        val monitor = LiveBufferingTimeoutMonitor()
        liveBufferingTimeoutJob.cancelPreviousAndCreate().add(monitor)
        monitor.start(
            playerState,
            isLive,
            configuration.playerConfiguration.getBufferTimeoutBeforeSeekingToLiveEdgeInMillisecondsOrDefault()
                .toDuration(DurationUnit.MILLISECONDS)
        ) {
            platformPlayer.resumeToLive()
        }
    }

    private fun monitorExitFullScreen() {
        fullScreenUseCase.monitorWebMobileIOSToExitFullScreen(
            playerState,
            viewModelController.viewModel.upNextOverlayComponent.viewModel.hidden.reverse(),
            platformPlayer.isFullscreen,
            platformInformation,
            playerJob
        ) {
            setIsFullscreen(false)
        }
    }

    /**
     * Up next and watch again start at 0. Returning null leaves the position to the default
     * handling of the playback request.
     */
    private fun computeLastPlaybackPosition(playbackSessionContext: JasperPlaybackSessionContext): Long? = when {
        playbackSessionContext.comingFrom in listOf(
            JasperPlaybackSessionContextComingFrom.UP_NEXT,
            JasperPlaybackSessionContextComingFrom.WATCH_AGAIN
        ) -> 0L
        else -> null
    }

    /**
     * Only the casting to not-casting transition is handled, using the previous value, so the
     * initial false does not trigger a resume.
     */
    private fun monitorCastingStopOnWeb() {
        if (platformInformation.platform.isWeb(false)) {
            isCasting
                .distinctUntilChanged()
                .withPreviousValue()
                .filter { (wasCasting, isCasting) -> wasCasting == true && !isCasting }
                .subscribe(playerJob) {
                    resumePlaybackAfterWebCast()
                }
        }
    }

    private fun resumePlaybackAfterWebCast() {
        val currentContentUseCase = dependencyProvider.webCastDependenciesProvider.currentContentUseCase
        Promise.from(
            currentPlaybackSession.playbackRequest().filterIsData().safeCombine(
                platformPlayer.chromecastCurrentTime.map { it.toDuration(DurationUnit.MILLISECONDS) },
                currentContentUseCase.currentContentId,
                currentContentUseCase.isMuted,
                isLive
            ),
            playerJob
        ).onSuccess { (playbackRequest, chromecastCurrentTime, castContentId, isMuted, isLive) ->
            val streamingRequest = playbackRequest.value.asStreamingRequest() ?: return@onSuccess
            // If the cast device switched to other content, that content is loaded locally at the
            // cast position instead of seeking in the old content.
            if (streamingRequest.contentId != castContentId) {
                JasperLogger.instance.d(
                    "JasperKorePlayer",
                    "Casting has stopped, but contentIds are different:\n - Player content ID: " +
                        "${streamingRequest.contentId}\n - Cast content ID: $castContentId"
                )
                createCurrentPlaybackSession(
                    JasperPlaybackRequest.Streaming(
                        contentId = castContentId,
                        location = streamingRequest.location,
                        startPositionInSeconds = chromecastCurrentTime.inWholeSeconds,
                        startMuted = isMuted
                    ),
                    JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.CAST)
                )
            } else {
                JasperLogger.instance.d("JasperKorePlayer", "Casting has stopped, resuming playback on web")
                platformPlayer.seekTo(chromecastCurrentTime.inWholeMilliseconds) {
                    if (isLive) {
                        platformPlayer.resumeToLive()
                    } else {
                        platformPlayer.play()
                    }
                }
            }
        }
    }

    /**
     * The state before background is recorded on every platform for analytics. Web then stops
     * here, and pause or resume is skipped while AirPlay or picture in picture is active, or once
     * playback has ended or failed.
     */
    private fun handleApplicationStateChange(applicationStatePair: Pair<ApplicationState?, ApplicationState>) {
        Promise.from(
            playerState.safeCombine(isPictureInPictureActive, isAirplayStreaming),
            playerJob
        ).onSuccess { (playerState, isPictureInPictureActive, isAirPlayActive) ->
            val (previousState, currentState) = applicationStatePair
            if (currentState == ApplicationState.BACKGROUND) {
                playerStateBeforeBackground = playerState
            }
            if (platformInformation.platform.isWeb(true)) {
                return@onSuccess
            }
            if (
                playerState != JasperPlayerState.ENDED &&
                playerState != JasperPlayerState.ERROR
            ) {
                val shouldPause = (
                    previousState == ApplicationState.FOREGROUND &&
                        currentState == ApplicationState.BACKGROUND
                    )
                val shouldPlay = (
                    previousState == ApplicationState.BACKGROUND &&
                        currentState == ApplicationState.FOREGROUND
                    )
                if (!isAirPlayActive) {
                    if (!isPictureInPictureActive) {
                        if (shouldPause) {
                            pause()
                        }
                        // Playback resumes automatically on return to foreground only on tvOS;
                        // other platforms stay paused.
                        if (platformInformation.platform == JasperPlatform.TVOS && shouldPlay) {
                            play()
                        }
                    }
                }
            }
        }
    }

    private fun startBookmarking(contentMetadata: Publisher<JasperContentMetadata>) {
        Promise.from(
            playerState.filter { it == JasperPlayerState.PLAYING }.safeCombine(contentMetadata),
            playerJob
        ).onSuccess { (_, metadata) ->
            dependencyProvider.bookmarkUseCase.startBookmarking(
                playerState,
                metadata,
                applicationState,
                currentTimestamp.map { it.inWholeSeconds },
                mediaDuration.map { it.value?.inWholeSeconds ?: metadata.durationInSeconds.toLong() },
                bookmarkJob.cancelPreviousAndCreate()
            )
        }
    }

    /**
     * Only transitions matter. Active to NotSet reloads the first playlist request; NotSet to
     * Active unloads the content. Repeating the same state does nothing.
     */
    private fun updateBlackout(blackout: JasperBlackout) {
        if (activeBlackout.value is JasperBlackout.Active) {
            if (blackout is JasperBlackout.NotSet) {
                clearBlackout()
            }
        } else if (blackout is JasperBlackout.Active) {
            activateBlackout(blackout)
        }
    }

    private fun verifyBlackoutForManifestRequest(manifestRequestData: ManifestRequestData): Promise<Unit> {
        val blackoutRequest = BlackoutRequest.from(manifestRequestData, destinationCode)
        return verifyBlackout(blackoutRequest).onSuccess {
            monitorLivePlaybackBlackout(blackoutRequest)
        }
    }

    /**
     * Blackout is monitored over time only for live manifests; VOD is checked once.
     */
    private fun verifyBlackoutForSession(sessionInformation: JasperPlaybackSessionInfo): Promise<Unit> {
        val manifestMetadata = sessionInformation.manifestMetadata
        val blackoutRequest = BlackoutRequest.from(manifestMetadata, destinationCode)
        return verifyBlackout(blackoutRequest).onSuccess {
            if (manifestMetadata.isLive) {
                monitorLivePlaybackBlackout(blackoutRequest)
            }
        }
    }

    private fun monitorLivePlaybackBlackout(blackoutRequest: BlackoutRequest) {
        livePlaybackBlackoutMonitor.monitorLivePlaybackBlackout(
            applicationState,
            isCasting,
            playerState,
            blackoutRequest,
            ::updateBlackout
        )
    }

    /**
     * The heartbeat and picture in picture stop only after the cast helper has successfully moved
     * the session to the cast device.
     */
    private fun monitorCastingStart() {
        if (isCastingEnabled) {
            isCasting
                .distinctUntilChanged()
                .filter { it }
                .subscribe(playerJob) {
                    platformPlayerHelperProvider.castHelper.castContent(currentPlaybackSession).onSuccess {
                        heartbeatManager.stopHeartbeat()
                        stopPictureInPicture()
                        dependencyProvider.uiQueue.dispatch {
                            platformPlayer.onCastStarted()
                        }
                    }
                }
        }
    }

    private fun startDLARBeaconing() {
        val telemetryListener = DLARBeaconingTelemetryListenerImpl(
            this,
            dependencyProvider.dlarBeaconingUseCase,
            currentTimestamp,
            isMuted,
            ::currentPlaybackInformation,
            playerJob
        )
        dependencyProvider.dlarBeaconingUseCase.startDLARBeaconing(
            brandConfiguration.advertisingConfiguration?.videoAd?.dlar,
            telemetryListener,
            isLive,
            playerJob
        )
    }

    /**
     * Only non-recoverable errors with a set type are acted on. If the platform player does not
     * handle the error, a non-fatal error pauses playback, while a fatal one unloads the content
     * and marks blackout as active so it cannot resume.
     */
    private fun handlePlayerError(playerError: JasperPlayerError) {
        if (playerError.type != JasperPlayerErrorType.NOT_SET &&
            playerError.severity != JasperPlatformPlayerErrorSeverity.RECOVERABLE
        ) {
            heartbeatManager.stopHeartbeat()
            // When the platform player handles the error itself, no error overlay is shown.
            if (!platformPlayer.handleError(playerError)) {
                if (!playerError.isFatalForCurrentPlaybackRequest) {
                    platformPlayer.pause()
                } else {
                    platformPlayer.unloadCurrentContentIfNeeded()
                    isBlackoutActive.value = true
                }
                viewModelController.viewModel.errorOverlayComponent.showError(playerError)
            }
        }
    }

    private fun initializeSetupForFirstPlaybackRequests(
        playbackRequests: List<JasperPlaybackRequest>,
    ) {
        // The error subscription is registered before the early return, so an error set during
        // initialize is still handled and shown even though playback never starts.
        jasperPlayerError.subscribe(playerJob, ::handlePlayerError)
        // A pending error, such as a setup or initialization error, stops the first playback
        // requests from being loaded at all.
        if (!jasperPlayerError.value.isNone()) {
            return
        }
        this.playbackRequests.value = playbackRequests
        JasperDebugUtils.logInitialContents(playbackRequests)
        playbackRequests.firstOrNull()?.let {
            createCurrentPlaybackSession(
                playbackRequest = it,
                playbackSessionContext = JasperPlaybackSessionContext.default
            )
        } ?: JasperLogger.instance.d("JasperKorePlayer", "Playback requests are empty, player will not start.")

        currentPlaybackSession
            .sessionInfo()
            .distinctUntilChanged()
            .withPreviousValue()
            .subscribe(playerJob) { (previousSessionInformation, sessionInformation) ->
                val previousContentId = previousSessionInformation?.value()?.contentMetadata?.contentId
                val contentId = sessionInformation.value()?.contentMetadata?.contentId
                // A session that re-emits data for the same content id is ignored, so playback,
                // blackout checks and trick play are not restarted for the same content.
                if (sessionInformation.hasData(false, false) && previousContentId == contentId) {
                    return@subscribe
                }
                handleSessionInformation(sessionInformation, brandConfiguration, destinationCode)
                dependencyProvider.trickPlayUseCase.updateTrickPlay(
                    sessionInformation,
                    destinationCode,
                    dependencyProvider.authenticationUseCase.accessToken,
                    playerBrandConfiguration.isTrickPlayEnabled()
                ) { newTrickPlay ->
                    trickPlay.value = newTrickPlay
                }
            }
        adExclusionCoordinator.startMonitoring(playerJob)
        nextContentCoordinator.startMonitoring(playerJob)
        endContentCoordinator.startMonitoring(playerJob)
        airPlayMonitors.forEach {
            it.startMonitoring(playerJob)
        }
        drmMonitor.monitorDrmDegradation(::showDrmDegradedError, ::clearErrorAndPlay)
        playerError.subscribe(playerJob) {
            errorHandlerUseCase.handlePlatformPlayerError(it, jasperPlayerError, ::verifyManifestError)
        }
        monitorConnectionLost()
        playerState.distinctUntilChanged().subscribe(playerJob, ::onPlayerStateChanged)
        monitorSwitchingContent()
        currentTimestamp
            .map { it.inWholeSeconds.toInt() }
            .distinctUntilChanged()
            .subscribe(playerJob, ::onPlayerPositionChanged)
        monitorUserSettings()
        // This subscription is attached to sessionJob rather than playerJob. When playerJob is
        // cancelled, sessionJob is cancelled afterwards on the UI thread.
        applicationState
            .distinctUntilChanged()
            .withPreviousValue()
            .subscribe(sessionJob, ::handleApplicationStateChange)
        monitorCastingStart()
        monitorCastingStopOnWeb()
        adsVolumeUseCase.handleAdsVolume(
            brandConfiguration.advertisingConfiguration?.videoAd?.volumePercentage,
            playerState,
            isMuted,
            playerJob
        ) { volume ->
            platformPlayer.setAdsVolume(volume)
        }
        monitorExitFullScreen()
        startAnalyticsMonitoring()
        monitorAdEvents()
        dependencyProvider.debugOverlayVisible
            .distinctUntilChanged()
            .subscribe(playerJob) {
                debugOverlayVisible.value = it
            }
        isFloating
            .distinctUntilChanged()
            .subscribe(playerJob) {
                platformPlayer.handleFloatTransition(it)
            }
        activeSessionTracker.track(playerJob)
        dependencyProvider.videoQualityTracker.startMonitoring(selectedVideoTrackAnalyticsInformation.filterNotNull(), playerJob)
    }

    private fun onPlayerPlaybackSessionEnded() {
        JasperLogger.instance.d("JasperKorePlayer", "onPlayerPlaybackSessionEnded")
        UIThreadDispatchQueue().dispatch {
            platformPlayer.onPlayerPlaybackSessionEnded()
        }
    }

    private fun onPlayerStateChanged(state: JasperPlayerState) {
        JasperLogger.instance.d("JasperKorePlayer", "onPlayerStateChanged: $state")
        UIThreadDispatchQueue().dispatch {
            platformPlayer.onPlayerStateChanged(state)
        }
    }

    private fun verifyPlaybackAllowed(sessionInformation: JasperPlaybackSessionInfo): Promise<Boolean> {
        return if (isRootedDeviceBlocked()) {
            jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.JAILBROKEN_OR_ROOTED_DEVICE)
            Promise.resolve(false)
        } else if (platformInformation.platform.isMobile() &&
            dependencyProvider.userSettingsUseCase.wifiOnly == true
        ) {
            enforceWifiOnly(sessionInformation)
        } else {
            Promise.resolve(true)
        }
    }

    // Blackout manifest errors are handled by verifying the blackout instead of showing a media error
    private fun handleSessionInformationError(error: Throwable): Promise<Boolean> {
        if (error is CapiManifestException &&
            error.capiManifestResponse.code == JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS.code
        ) {
            verifyBlackoutForManifestRequest(error.manifestRequestData)
            return Promise.resolve(true)
        }
        return Promise.resolve(false)
    }

    private fun enforceWifiOnly(sessionInformation: JasperPlaybackSessionInfo): Promise<Boolean> {
        return connectionMonitor.enforceWifiOnly(
            sessionInformation,
            jasperPlayerError,
            ::monitorConnectivityForWifiOnlyAtStart,
            ::monitorConnectivityForWifiOnly
        )
    }

    private fun monitorUserSettings() {
        UserSettingsMonitorFactory.createUserSettingsMonitor(
            platformPlayer,
            platformInformation,
            userInteractionPublisher,
            playerJob,
            ::onUserInteraction
        ).monitorUserSettings(dependencyProvider.userSettingsUseCase)
    }

    private fun onWifiOnlyConnectionRestored() {
        UIThreadDispatchQueue().dispatch {
            viewModelController.viewModel.errorOverlayComponent.clearError()
            recoverFromWifiOnlyError()
            JasperBootstrap.toastUseCase.displayToast(
                JasperToast.Value(
                    JasperBootstrap.i18n.get(JasperKWordTranslation.WIFI_ONLY_ERROR_CONNECTION_RESTORED),
                    JasperToastAutoHide.Enabled(),
                    JasperToastPosition.BOTTOM,
                    JasperToastTextAlignment.CENTERED,
                    JasperToastBackground.SEMI_TRANSPARENT
                )
            )
        }
    }

    private fun reloadAfterWifiOnlyConnectionRestored() {
        updateCurrentPlaybackRequestWithLastContentId(
            JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.WIFI_ONLY_ERROR_RESTORED)
        )
    }

    private fun startLoadingTimeoutMonitor() {
        loadingTimeoutMonitor.start(PlayerStartedPlayingContentDispatcher(playerState).playerStartedPlayingContent)
    }

    private fun showDrmDegradedError() {
        jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.DRM_DEGRADED)
    }

    private fun onPlaybackAllowed(
        sessionInformation: JasperPlaybackSessionInfo,
        configuration: JasperBrandConfiguration,
        destination: String
    ) {
        startLiveBufferingTimeoutMonitor(sessionInformation.contentMetadata.isLive, configuration)
        startPlayback(configuration, sessionInformation, destination)
    }

    private fun buildAdExclusionCoordinator() {
        adExclusionCoordinator = AdExclusionCoordinatorImpl(
            playerState,
            currentTimestamp,
            currentPlaybackSession,
            adBreaks,
            brandConfiguration.advertisingConfiguration,
            platformPlayer::requestAdsWithCurrentAdRequest
        )
    }

    private fun startAnalyticsMonitoring() {
        analyticsUseCase.monitorAnalytics(dataPrivacy, playerJob)
        startDLARBeaconing()
        VideoAdErrorTelemetryListener(this, dependencyProvider.adsUseCase).startMonitoring(playerJob)
    }

    /**
     * The bookmark is not updated while an ad plays, so the ad position is never saved as content
     * progress. playerJob is cancelled last, so the pending bookmark read may not finish.
     */
    override fun destroy() {
        Promise.from(playerState, playerJob)
            .onSuccess {
                if (!it.isPlayingAd) {
                    updateContentBookmark()
                }
            }
        activeSessionTracker.destroy()
        viewModelController.destroy()
        platformPlayer.destroy()
        playerJob.cancel()
    }

    fun execute(command: JasperPlayerCommand) {
        when (command) {
            (JasperPlayerCommand.PLAY) -> play()
            (JasperPlayerCommand.PAUSE) -> pause()
            (JasperPlayerCommand.SKIP_FORWARD) -> skipForward()
            (JasperPlayerCommand.SKIP_BACKWARD) -> skipBackward()
        }
    }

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

    override val adEvent: Publisher<JasperAdEvent?>
        get() = platformPlayer.adEvent

    override val airplayExternalDisplay: Publisher<String?>
        get() = platformPlayer.airplayExternalDisplay

    override val analyticsTelemetryEvent: Publisher<JasperTelemetryEvent?>
        get() = platformPlayer.analyticsTelemetryEvent

    override val bufferPercent: Publisher<Int>
        get() = platformPlayer.bufferPercent

    override val castDeviceFriendlyName: Publisher<String?>
        get() = platformPlayer.castDeviceFriendlyName

    override val chromecastCurrentTime: Publisher<Long>
        get() = platformPlayer.chromecastCurrentTime

    override val currentAdContent: Publisher<JasperAdContent?>
        get() = platformPlayer.currentAdContent

    override val currentTime: Publisher<Long>
        get() = platformPlayer.currentTime

    override val defaultStreamingControlConfiguration: JasperStreamingControlConfiguration
        get() = platformPlayer.defaultStreamingControlConfiguration

    override val droppedFrameCount: Publisher<Int?>
        get() = platformPlayer.droppedFrameCount

    override val duration: Publisher<JasperOptional<Long>>
        get() = platformPlayer.duration

    override val effectiveManifestType: Publisher<JasperManifestType>
        get() = platformPlayer.effectiveManifestType

    override val liveDate: Publisher<Instant?>
        get() = platformPlayer.liveDate

    override val manuallySelectedClosedCaptionsActiveState: Publisher<Boolean>
        get() = platformPlayer.manuallySelectedClosedCaptionsActiveState

    override val manuallySelectedDescribedVideoActiveState: Publisher<Boolean>
        get() = platformPlayer.manuallySelectedDescribedVideoActiveState

    override val nativePlayer: Publisher<Any>
        get() = platformPlayer.nativePlayer

    override val playbackSpeedFactor: Publisher<Float>
        get() = platformPlayer.playbackSpeedFactor

    override val playerError: Publisher<JasperOptional<JasperPlatformPlayerError>>
        get() = platformPlayer.playerError

    override val playerId: String
        get() = platformPlayer.playerId

    override val playerTracks: Publisher<List<JasperPlayerTrack>>
        get() = platformPlayer.playerTracks

    override val qualityLevels: Publisher<MutableList<JasperQualityLevel>>
        get() = platformPlayer.qualityLevels

    override val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio?>
        get() = platformPlayer.selectedAudioTrack

    override val selectedQualityLevel: Publisher<JasperQualityLevel?>
        get() = platformPlayer.selectedQualityLevel

    override val selectedTextTrack: Publisher<JasperPlayerTrack.Text?>
        get() = platformPlayer.selectedTextTrack

    override val selectedVideoTrackAnalyticsInformation: Publisher<JasperPlayerTrack.Video?>
        get() = platformPlayer.selectedVideoTrackAnalyticsInformation

    override val supportedHDRFormat: JasperSupportedHDRFormat
        get() = platformPlayer.supportedHDRFormat

    override val userInteractionPublisher: BehaviorSubject<JasperUserInteraction>
        get() = userInteractionMonitor.userInteractionPublisher

    override val volume: Publisher<Int>
        get() = platformPlayer.volume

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

    override val isFullscreen: Publisher<Boolean>
        get() = platformPlayer.isFullscreen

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

    @JasperInternalAPI
    @Suppress("UNCHECKED_CAST")
    internal fun <T : JasperPlatformPlayer> getWrapper(): T? {
        return platformPlayer as? T
    }

    override fun handleNavigationToSignIn() {
        platformPlayer.handleNavigationToSignIn()
    }

    override fun handleNavigationToSignInForUpNext(context: JasperUpNextContext) {
        platformPlayer.handleNavigationToSignInForUpNext(context)
    }

    internal fun handleNavigationToSubscription(contentId: String) {
        platformPlayer.handleNavigationToSubscription(contentId)
    }

    internal fun initialize(initializationError: JasperPlayerError? = null) {
        // The order matters: later publishers depend on earlier ones. playerState and
        // currentTimestamp are used by the monitors, isLive is needed before the live buffer, and
        // the coordinators must exist before viewModelController is built.
        playerState = playerStateFromError()
        currentTimestamp = platformPlayer.currentTime
            .map { max(it, 0L).toDuration(DurationUnit.MILLISECONDS) }
            .distinctUntilChanged()
            .shared()
        drmMonitor =
            DrmMonitor(
                platformInformation.platform,
                isPlaybackObscuredDueToInsufficientExternalProtection,
                drmJob
            )
        connectionMonitor =
            ConnectionMonitor(
                isConnectedOnce,
                playerState,
                playerJob,
                connectivityJob,
                wifiOnlyJob
            )
        firstPlayingOccurrenceMonitor =
            FirstPlayingOccurrenceMonitor(
                playerState,
                firstPlayingOccurrenceJob
            )
        activeSessionTracker = ActiveSessionTracker(playerState, isCasting, applicationState)
        mediaDuration = platformPlayer.duration
            .map { JasperOptional(it.value?.toDuration(DurationUnit.MILLISECONDS)) }
            .distinctUntilChanged()
        contentMetadata = buildContentMetadata()
        manifestMetadata =
            currentPlaybackSession.sessionInfo().mapDataState { playbackSessionInfo ->
                playbackSessionInfo.manifestMetadata
            }
        isLive = manifestMetadata
            .filterIsData()
            .map { it.value.isLive }
        manifestWebVTTValidationState =
            dependencyProvider.metadataUseCase.getManifestWebVTTValidationState(
                manifestMetadata,
                playerBrandConfiguration?.closedCaptions
            ).shared()
        isTextTrackAvailable =
            isCastingOnWeb.switchMap { webCasting ->
                if (brandConfiguration.playerConfiguration?.closedCaptions.getUseWebVTTForVODOrDefault() && !webCasting) {
                    manifestWebVTTValidationState
                        .map {
                            it == JasperManifestWebVTTValidationState.VALID ||
                                it == JasperManifestWebVTTValidationState.NOT_REQUIRED
                        }
                        .shared()
                } else {
                    hasTextTracks
                }
            }
        airPlayMonitors =
            AirplayActivityMonitorFactory
                .buildAirPlayActivityMonitors(
                    platformInformation.platform,
                    jasperPlayerError,
                    isAirplayStreaming,
                    currentPlaybackSession,
                    brandConfiguration.playerConfiguration?.airplay,
                    isLive
                )
        analyticsProgressiveCurrentTimestamp =
            AnalyticsProgressiveTimestamp(currentTimestamp, isLive, liveDate.filterNotNull())
        buildLiveBufferEnabled()
        // Force to LinearPlayback when isLive is true but no liveBufferEnabled yet
        requiresLinearPlayback = isLive
            .safeCombine(liveBufferEnabled)
            .map { (isLive, liveBufferEnabled) ->
                isLive && !liveBufferEnabled
            }
            .startWith(true)
            .distinctUntilChanged()
            .shared()
        analyticsUseCase = buildAnalyticsUseCase()
        relatedContentItems = dependencyProvider.relatedContentUseCase
            .fetchRelatedPlaybackContexts(currentPlaybackSession)
            .shared()
        liveRelatedContentItems = dependencyProvider.liveRelatedContentUseCase
            .fetchLiveRelatedPlaybackContexts(isLive)
            .shared()
        initializeUpNext()
        buildEndContentCoordinator()
        buildAdExclusionCoordinator()
        currentThumbnailImageUrl = thumbnailHelper.currentThumbnailImageUrl(
            currentPlaybackSession.playbackRequest(),
            contentMetadata
        )
        viewModelController = dependencyProvider.playerViewModelControllerFactory.build(
            this,
            activeBlackout,
            currentThumbnailImageUrl,
        )
        handleInitializationError(initializationError)
    }

    override fun navigateBack() {
        platformPlayer.navigateBack()
    }

    internal fun onAdClickThrough(fromButton: Boolean) {
        platformPlayer.onAdClickThrough(fromButton)
    }

    fun onControlsOverlayVisibilityChanged(isVisible: Boolean) {
        JasperLogger.instance.d(
            "JasperKorePlayer",
            "onControlsOverlayVisibilityChanged: $isVisible"
        )
        UIThreadDispatchQueue().dispatch {
            platformPlayer.onControlsOverlayVisibilityChanged(isVisible)
        }
    }

    fun onResumePlaybackAfterSeek(from: Long, to: Long) {
        if (platformInformation.platform == JasperPlatform.TVOS) {
            onUserInteraction(UserInteractionFactory.startScrubbing(from.toDuration(DurationUnit.SECONDS)))
            onUserInteraction(UserInteractionFactory.endScrubbing(to.toDuration(DurationUnit.SECONDS)))
        }
    }

    override fun onUserInteraction(userInteraction: JasperUserInteraction) {
        userInteractionMonitor.onUserInteraction(userInteraction)
    }

    override fun openMultiplex() {
        platformPlayer.openMultiplex()
    }

    override fun pause() {
        platformPlayer.pause()
    }

    /** Starts the up-next content in place of the current one. */
    fun playUpNext(contentId: String, playbackSessionContext: JasperPlaybackSessionContext) =
        setPlaybackRequestWithContentId(contentId, playbackSessionContext)

    /** Starts the chosen watch-next content in place of the current one. */
    fun playWatchNext(contentId: String, playbackSessionContext: JasperPlaybackSessionContext) =
        setPlaybackRequestWithContentId(contentId, playbackSessionContext)

    /**
     * On web TV and Android TV, play on live content at timestamp 0 jumps to the live edge.
     * Elsewhere, live content without a live buffer always resumes to the live edge, because there
     * is no buffer to play from.
     */
    override fun play() {
        if (listOf(JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV).contains(platformInformation.platform)) {
            Promise.from(isLiveAtZeroTimestamp, playerJob)
                .onSuccess {
                    if (it) {
                        platformPlayer.resumeToLive()
                    } else {
                        platformPlayer.play()
                    }
                }
        } else {
            Promise.from(
                isLive.safeCombine(liveBufferEnabled),
                playerJob
            ).onSuccess { (isLive, isLiveBufferEnabled) ->
                if (isLive && !isLiveBufferEnabled) {
                    platformPlayer.resumeToLive()
                } else {
                    platformPlayer.play()
                }
            }
        }
    }

    /**
     * Paused-like states are restored as they were, while playing or buffering states resume
     * playback. The saved state is cleared so the recovery happens only once.
     */
    internal fun recoverFromWifiOnlyError() {
        previousPlayerStateBeforeError?.let {
            if (!it.isPlaying && !it.isBuffering) {
                platformPlayer.setPlayerState(it)
            } else {
                platformPlayer.play()
            }
            previousPlayerStateBeforeError = null
        }
        jasperPlayerError.value = JasperPlayerError.none
    }

    /**
     * The current request is reloaded if there is one; otherwise the first playlist request is
     * used.
     */
    override fun reloadAfterError(playbackSessionContext: JasperPlaybackSessionContext) {
        Promise.from(
            currentPlaybackSession
                .playbackRequest()
                .safeCombine(playbackRequests),
            playerJob
        ).onSuccess { (currentPlaybackRequest, playbackRequests) ->
            currentPlaybackRequest.value()?.let {
                createCurrentPlaybackSession(it, playbackSessionContext)
            } ?: playbackRequests.firstOrNull()?.let {
                createCurrentPlaybackSession(it, playbackSessionContext)
            } ?: JasperLogger.instance.d("JasperKorePlayer", "Playback requests are empty, player will not start.")
        }
    }

    override fun seekTo(timestampInMilliseconds: Long, completion: (() -> Unit)?) {
        platformPlayer.seekTo(timestampInMilliseconds) {
            completion?.invoke()
        }
    }

    /** Seeks to the end of the given break. */
    fun seek(to: JasperBreak) {
        seekTo(to.end.toDuration(DurationUnit.SECONDS).inWholeMilliseconds, null)
    }

    override fun seekToLive() {
        Promise.from(
            isLive,
            playerJob
        ).onSuccess { isLive ->
            if (isLive) {
                platformPlayer.resumeToLive()
            }
        }
    }

    override fun setAdZoneOverride(adZoneOverride: JasperAdZoneConfiguration?) {
        dependencyProvider.adsUseCase.setAdZoneOverride(adZoneOverride)
    }

    override fun setAdvancedSettingsAvailable() {
        val availability = playerBrandConfiguration.getAdvancedSettingsAvailabilityOrDefault()
        if (availability == JasperAdvancedSettingsAvailability.SECRET) {
            advancedSettingsAvailable.value = true
        }
    }

    override fun setAudioTrack(audioTrack: JasperPlayerTrack.Audio) {
        platformPlayer.setAudioTrack(audioTrack)
    }

    override fun setAvailableAudioTracks(audioTracks: Array<JasperAudioTrack>?) {
        audioTracksOverride.value = JasperOptional(audioTracks)
    }

    /**
     * The user's multiplier applies only when captions are stylable; otherwise the size is kept at
     * 100 percent.
     */
    fun setClosedCaptionsFontSize(fontSizeInPixel: Int) {
        val fontSizeMultiplier = if (playerBrandConfiguration?.closedCaptions.isStylable()) {
            dependencyProvider.userSettingsUseCase.closedCaptionsStyle
                .fontSizeMultiplier
        } else {
            JasperFontSizeMultiplier.HUNDRED_PERCENT
        }
        platformPlayer.setClosedCaptionsFontSize(fontSizeInPixel, fontSizeMultiplier)
    }

    /**
     * The position is stored before the default-position flag is recomputed from the stored value.
     */
    fun setClosedCaptionsPosition(closedCaptionsPosition: JasperClosedCaptionsPosition) {
        closedCaptionsPosition.coordinates?.let {
            dependencyProvider.userSettingsUseCase.closedCaptionsCoordinates = it
        }
        platformPlayer.setClosedCaptionsPosition(closedCaptionsPosition)
        isUsingDefaultTextTrackPosition.value =
            dependencyProvider.userSettingsUseCase.closedCaptionsCoordinates ==
            JasperClosedCaptionsCoordinates.default
    }

    fun setClosedCaptionsStyle(closedCaptionsStyle: JasperClosedCaptionsStyle? = null) {
        val style = closedCaptionsStyle?.also {
            dependencyProvider.userSettingsUseCase.closedCaptionsStyle = it
        } ?: run {
            if (playerBrandConfiguration?.closedCaptions.isStylable()) {
                dependencyProvider.userSettingsUseCase.closedCaptionsStyle
            } else {
                JasperClosedCaptionsStyle.default
            }
        }
        platformPlayer.setClosedCaptionsStyle(style)
    }

    override fun setCustomMetadataOverride(customMetadataOverride: JasperCustomMetadata?) {
        this.customMetadataOverride.value = JasperOptional(customMetadataOverride)
    }

    override fun setDebugOverlayVisible(isVisible: Boolean) {
        debugOverlayVisible.value = isVisible
    }

    override fun setDescribedVideoActive(isDescribedVideo: Boolean) {
        platformPlayerHelperProvider
            .tracksHelper
            .setAudioLanguage(isDescribedVideo) {
                onUserInteraction(
                    UserInteractionFactory.audioChange(
                        it
                    )
                )
            }
    }

    override fun setIsFloating(floating: Boolean) {
        isFloating.value = floating
    }

    override fun setIsFullscreen(isFullscreen: Boolean) {
        platformPlayer.setIsFullscreen(isFullscreen)
    }

    override fun setMute(isMuted: Boolean) {
        platformPlayer.setMute(isMuted)
    }

    override fun setOverlaysAndControlsDisabled(disabled: Boolean) {
        overlaysAndControlsDisabled.value = disabled
    }

    /**
     * The first request runs the full setup once. Later calls only replace the session and keep
     * the existing playlist.
     */
    override fun setPlaybackRequest(
        playbackRequest: JasperPlaybackRequest,
        playbackSessionContext: JasperPlaybackSessionContext
    ) {
        // A null session means the first playback request has not been handled yet.
        if (currentPlaybackSession.value == null) {
            initializeSetupForFirstPlaybackRequests(listOf(playbackRequest))

            return
        }
        createCurrentPlaybackSession(
            playbackRequest = playbackRequest,
            playbackSessionContext = playbackSessionContext,
        )
    }

    /**
     * The bookmark is saved and the exclusion override cleared before the switch. A content id
     * that is not in the playlist is built from the current request's location, which only works
     * while the current request is Streaming.
     */
    override fun setPlaybackRequestWithContentId(
        contentId: String,
        playbackSessionContext: JasperPlaybackSessionContext
    ) {
        JasperLogger.instance.d(
            "JasperKorePlayer",
            "Finding or creating playback request with contentID: $contentId and context comingFrom: ${playbackSessionContext.comingFrom}"
        )

        updateBookmarkBeforeSwitching(playbackSessionContext)
        overrideContentBasedExclusionRule = false

        Promise.from(
            playbackRequests.safeCombine(currentPlaybackSession.playbackRequest().filterIsData()),
            playerJob
        ).onSuccess { (playbackRequests, currentPlaybackRequest) ->
            val playbackRequestWithContentIdFromPlaylist =
                playbackRequests.firstOrNull { it.contentId == contentId }

            if (playbackRequestWithContentIdFromPlaylist != null) {
                JasperLogger.instance.d(
                    "JasperKorePlayer",
                    "Updating playback request from existing playlist item with contentID: $contentId " +
                        "and context comingFrom: ${playbackSessionContext.comingFrom}"
                )

                val lastPlaybackPosition = computeLastPlaybackPosition(playbackSessionContext)

                val playbackRequest =
                    when (playbackRequestWithContentIdFromPlaylist) {
                        is JasperPlaybackRequest.Streaming -> {
                            playbackRequestWithContentIdFromPlaylist.copy(
                                startPositionInSeconds = lastPlaybackPosition
                            )
                        }
                        is JasperPlaybackRequest.Offline -> {
                            playbackRequestWithContentIdFromPlaylist.copy(
                                startPositionInSeconds = lastPlaybackPosition
                            )
                        }
                    }

                createCurrentPlaybackSession(
                    playbackRequest = playbackRequest,
                    playbackSessionContext = playbackSessionContext,
                )
            } else {
                (currentPlaybackRequest.value as? JasperPlaybackRequest.Streaming)?.let {
                    JasperLogger.instance.d(
                        "JasperKorePlayer",
                        "Creating new playback request from contentID: $contentId and context comingFrom: ${playbackSessionContext.comingFrom}"
                    )

                    createCurrentPlaybackSession(
                        JasperPlaybackRequest.Streaming(
                            contentId = contentId,
                            location = it.location,
                            startPositionInSeconds = computeLastPlaybackPosition(playbackSessionContext)
                        ),
                        playbackSessionContext = playbackSessionContext,
                    )
                }
            }
        }
    }

    override fun setPlaybackRequests(
        playbackRequests: List<JasperPlaybackRequest>,
        playbackSessionContext: JasperPlaybackSessionContext
    ) {
        // An empty list is a setup error and leaves the existing session in place.
        if (playbackRequests.isEmpty()) {
            JasperLogger.instance.d("JasperKorePlayer", "Playback requests are empty, player will not start.")
            jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.SETUP)

            return
        }
        if (currentPlaybackSession.value == null) {
            initializeSetupForFirstPlaybackRequests(
                playbackRequests = playbackRequests,
            )

            return
        }
        this.playbackRequests.value = playbackRequests
        createCurrentPlaybackSession(
            playbackRequest = playbackRequests.first(),
            playbackSessionContext = playbackSessionContext
        )
    }

    override fun setPlaybackSpeed(value: Float, overrideCurrent: Boolean) {
        platformPlayer.setPlaybackSpeed(value, overrideCurrent)
        onUserInteraction(
            UserInteractionFactory.changeSpeedLevel(value)
        )
    }

    override fun setPlayerViewSize(viewSize: JasperPlayerViewSize) {
        this.playerViewSize.value = viewSize
        playerViewDisplaySize.value = playerViewDisplaySizeHelper.getPlayerViewDisplaySize(viewSize)
    }

    override fun setQualityLevel(qualityLevel: JasperQualityLevel) {
        platformPlayer.setQualityLevel(qualityLevel)
    }

    /**
     * A null quality selects AUTO. Otherwise the player waits for a non-empty list of levels and
     * leaves the quality unchanged if none of them matches.
     */
    override fun setQualityLevelFromVideoQuality(videoQuality: JasperVideoQuality?) {
        videoQuality?.let { quality ->
            Promise.from(
                qualityLevels
                    .filter {
                        it.isNotEmpty()
                    },
                playerJob
            ).onSuccess {
                val qualityValue = JasperQualityLevelUtils
                    .getBestQualityLevelFromVideoQuality(it, quality)

                qualityValue?.let {
                    setQualityLevel(it)
                }
            }
        } ?: run {
            setQualityLevel(JasperQualityLevel.AUTO)
        }
    }

    override fun setTextTrack(textTrack: JasperPlayerTrack.Text) {
        platformPlayer.setTextTrack(textTrack)
    }

    override fun setTextTrackActive(active: Boolean) {
        platformPlayerHelperProvider
            .tracksHelper
            .setTextTrackActive(active) {
                onUserInteraction(UserInteractionFactory.textTrackChange(it))
            }
    }

    override fun setTextTrackHandledExternally(handledExternally: Boolean) {
        platformPlayer.setClosedCaptionsHandledExternally(handledExternally)
    }

    fun setTvClosedCaptionsStyle(closedCaptionsStyle: JasperTvCaptionsStyleConfiguration) {
        platformPlayer.setTvClosedCaptionsStyle(closedCaptionsStyle)
    }

    internal fun setUpNextDisabled(disabled: Boolean) {
        nextContentCoordinator.setUpNextDisabled(disabled)
    }

    override fun setVolume(volume: Int) {
        platformPlayer.setVolume(volume)
    }

    /**
     * The target is clamped at 0; with a 10 s step, 4 s goes back to 0.
     */
    override fun skipBackward() {
        Promise.from(currentTimestamp, playerJob)
            .onSuccess { currentTimestamp ->
                val targetContentTimePosition = max(
                    0L,
                    currentTimestamp.inWholeMilliseconds -
                        brandConfiguration.playerConfiguration.getSeekBackwardDurationInMillisecondsOrDefault()
                )
                onUserInteraction(
                    UserInteractionFactory.skipBackward(
                        currentTimestamp,
                        targetContentTimePosition.toDuration(DurationUnit.MILLISECONDS)
                    )
                )
                onUserInteraction(UserInteractionFactory.startSkip(currentTimestamp))
                seekTo(targetContentTimePosition) {
                    onUserInteraction(
                        UserInteractionFactory.endSkip(
                            targetContentTimePosition.toDuration(DurationUnit.MILLISECONDS)
                        )
                    )
                }
            }
    }

    override fun skipBreak(jasperBreak: JasperBreak) {
        when (jasperBreak.type) {
            JasperBreak.Type.INTRO ->
                onUserInteraction(UserInteractionFactory.skipIntro(jasperBreak))
            JasperBreak.Type.RECAP ->
                onUserInteraction(UserInteractionFactory.skipRecap(jasperBreak))
        }
        // The state is read before the seek, so playback resumes after skipping a break only if it
        // was paused before the skip.
        Promise.from(playerState, playerJob).onSuccess { playerState ->
            seekTo(jasperBreak.end.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {
                if (playerState == JasperPlayerState.PAUSED) {
                    play()
                }
            }
        }
    }

    /**
     * The target is capped at the duration, and nothing happens while the duration is unknown;
     * with a 10 s step and 95 s of 100 s, the target is 100 s.
     */
    override fun skipForward() {
        Promise.from(
            mediaDuration.safeCombine(currentTimestamp),
            playerJob
        ).onSuccess { (mediaDuration, currentTimestamp) ->
            val duration = mediaDuration.value ?: return@onSuccess

            val targetContentTimePosition = min(
                duration.inWholeMilliseconds,
                currentTimestamp.inWholeMilliseconds +
                    brandConfiguration.playerConfiguration.getSeekForwardDurationInMillisecondsOrDefault()
            )
            onUserInteraction(
                UserInteractionFactory.skipForward(
                    currentTimestamp,
                    targetContentTimePosition.toDuration(DurationUnit.MILLISECONDS)
                )
            )
            onUserInteraction(UserInteractionFactory.startSkip(currentTimestamp))
            seekTo(targetContentTimePosition) {
                onUserInteraction(
                    UserInteractionFactory.endSkip(
                        targetContentTimePosition.toDuration(DurationUnit.MILLISECONDS)
                    )
                )
            }
        }
    }

    override fun startAirPlay() {
        platformPlayer.startAirPlay()
    }

    override fun startPictureInPictureIfAvailable() {
        if (playerBrandConfiguration.isPictureInPictureEnabled()) {
            Promise.from(
                platformPlayer.playerState,
                playerJob
            ).onSuccess { state ->
                if (state.allowsPictureInPicture) {
                    platformPlayer.startPictureInPicture()
                    onUserInteraction(JasperUserInteractionType.PICTURE_IN_PICTURE_START.toUserInteraction())
                }
            }
        }
    }

    internal fun stopMonitoringConnectivityForWifiOnly() {
        connectionMonitor.stopMonitoringConnectivityForWifiOnly()
    }

    override fun stopPictureInPicture() {
        if (playerBrandConfiguration.isPictureInPictureEnabled()) {
            Promise.from(
                isPictureInPictureActive,
                playerJob
            ).onSuccess {
                if (it) {
                    platformPlayer.stopPictureInPicture()
                    onUserInteraction(JasperUserInteractionType.PICTURE_IN_PICTURE_STOP.toUserInteraction())
                }
            }
        }
    }

    override fun toggleFullscreen() {
        platformPlayer.toggleFullscreen()
    }

    /**
     * While overlays and controls are disabled, toggling does nothing.
     */
    override fun togglePlayPause() {
        Promise.from(
            overlaysAndControlsDisabled,
            playerJob
        ).onSuccess { isOverlaysAndControlsDisabled ->
            if (!isOverlaysAndControlsDisabled) {
                Promise.from(
                    platformPlayer.playerState,
                    playerJob
                ).onSuccess { playerState ->
                    if (playerState.isPlaying) {
                        pause()
                    } else {
                        play()
                    }
                }
            }
        }
    }

    /**
     * The choice is saved to user settings, then the same content is reloaded at the current
     * second with the new language. The exclusion override set here carries into startPlayback.
     */
    internal fun updateContentOnAudioCodecChanged(audioTrack: JasperPlayerTrack.Audio) {
        dependencyProvider.userSettingsUseCase.describedVideoActive = audioTrack.isDescribedVideo
        dependencyProvider.userSettingsUseCase.audioLanguage = audioTrack.language
        dependencyProvider.userSettingsUseCase.surroundSoundActive = audioTrack.isSurroundSound

        // An unknown language code falls back to EN.
        playerConfiguration.playbackLanguage = JasperLanguage.fromCode(audioTrack.language) ?: JasperLanguage.EN
        overrideContentBasedExclusionRule = true
        val comingFrom =
            if (audioTrack.isSurroundSound)
                JasperPlaybackSessionContextComingFrom.SWITCHING_AUDIO_CODEC_FOR_SURROUND
            else
                JasperPlaybackSessionContextComingFrom.SWITCHING_AUDIO_CODEC_FOR_STEREO
        Promise.from(
            currentPlaybackSession.playbackRequest().filterIsData().safeCombine(currentTimestamp),
            playerJob
        ).onSuccess { (currentPlaybackRequest, currentTimestamp) ->
            val playbackRequest = currentPlaybackRequest.value
            val streamingRequest = playbackRequest as? JasperPlaybackRequest.Streaming

            createCurrentPlaybackSession(
                JasperPlaybackRequest.Streaming(
                    playbackRequest.contentId,
                    location = streamingRequest?.location,
                    startPositionInSeconds = currentTimestamp.inWholeSeconds
                ),
                JasperPlaybackSessionContext(comingFrom)
            )
        }
    }

    internal fun updateContentWithExtraAudioTrack(extraAudioTrack: JasperAudioTrack) {
        dependencyProvider.userSettingsUseCase.describedVideoActive = extraAudioTrack.isDescribedVideo
        dependencyProvider.userSettingsUseCase.audioLanguage = extraAudioTrack.language
        dependencyProvider.userSettingsUseCase.textLanguage = extraAudioTrack.language

        playerConfiguration.playbackLanguage = JasperLanguage.fromCode(extraAudioTrack.language) ?: JasperLanguage.EN
        overrideContentBasedExclusionRule = true
        Promise.from(
            currentPlaybackSession.playbackRequest().filterIsData().safeCombine(currentTimestamp),
            playerJob
        ).onSuccess { (currentPlaybackRequest, currentTimestamp) ->
            val playbackRequest = currentPlaybackRequest.value
            val streamingRequest = playbackRequest as? JasperPlaybackRequest.Streaming

            createCurrentPlaybackSession(
                JasperPlaybackRequest.Streaming(
                    playbackRequest.contentId,
                    location = streamingRequest?.location,
                    startPositionInSeconds = currentTimestamp.inWholeSeconds
                ),
                JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.SWITCHING_LANGUAGE)
            )
        }
    }

    override fun updateCurrentPlaybackRequestWithLastContentId(playbackSessionContext: JasperPlaybackSessionContext) {
        Promise.from(
            currentPlaybackSession.playbackRequest()
                .filterIsData(),
            playerJob
        ).onSuccess {
            setPlaybackRequestWithContentId(it.value.contentId, playbackSessionContext)
        }
    }

    companion object
}
