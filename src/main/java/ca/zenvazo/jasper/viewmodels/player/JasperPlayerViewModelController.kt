package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.i18n.JasperErrorMessages
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperContinuousPlaybackTracker
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.monitor.JasperUserScrubbingMonitor
import ca.zenvazo.jasper.player.monitor.impl.UserScrubbingMonitorImpl
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.utils.JasperMemoryTracker
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.videoQuality.JasperVideoResolutionTracker
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher
import kotlin.collections.listOf
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class JasperPlayerViewModelController(
    val player: JasperKorePlayer,
    i18n: I18N,
    platform: JasperPlatform,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
    jasperVersionName: String,
    accessibilityUseCase: JasperAccessibilityUseCase,
    authenticationUseCase: JasperAuthenticationUseCase,
    seriesUseCase: JasperSeriesUseCase,
    blackout: Publisher<JasperBlackout>,
    thumbnailUrl: Publisher<JasperOptional<String>>,
    errorMessages: JasperErrorMessages,
    clipboardUseCase: JasperClipboardUseCase,
    adsUseCase: JasperAdsUseCase,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    castRequestUseCase: JasperCastRequestUseCase,
    userSettingsUseCase: JasperUserSettingsUseCase,
    toastUseCase: JasperToastUseCase,
    brandImageFlowProvider: JasperImageFlowProvider,
    instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase,
    playerConfiguration: JasperPlayerConfiguration,
    displayAdsUseCase: JasperDisplayAdsUseCase,
    configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
    videoQualityTracker: JasperVideoResolutionTracker,
    memoryTracker: JasperMemoryTracker,
    internal val userScrubbingMonitor: JasperUserScrubbingMonitor = UserScrubbingMonitorImpl()
) : JasperBaseViewModelController<JasperPlayerViewModelNavigationDelegate, JasperPlayerViewModel>() {

    internal val isPlaybackReady = PlayerStartedPlayingContentDispatcher(player.playerState)
        .playerStartedPlayingContent
    internal val continuousPlaybackMonitor = JasperContinuousPlaybackTracker(
        player.playerState,
        player.isCasting,
        player.applicationState
    )
    /**
     * ERROR is grouped with the ad states, so any error state counts as ad playback for consumers
     * of this flag.
     */
    internal val isAdPlaying = player.playerState.map { playerState ->
        playerState in listOf(
            JasperPlayerState.PLAYING_AD,
            JasperPlayerState.PAUSED_AD,
            JasperPlayerState.BUFFERING_AD,
            JasperPlayerState.ERROR
        )
    }
    internal val blackoutState = player.playerState.map { it == JasperPlayerState.BLACKOUT }
    /**
     * Timestamps are truncated to whole seconds, then deduplicated, so 12.2 s and 12.9 s both
     * become 12 s and emit once; shared lets several subscribers use one upstream subscription.
     */
    internal val currentSeconds = player.currentTimestamp
        .map { it.inWholeSeconds.toDuration(DurationUnit.SECONDS) }
        .distinctUntilChanged()
        .shared()

    private val cancellableManagerProvider = CancellableManagerProvider()

    /**
     * The view model receives this controller while the controller is still initializing, so
     * fields declared below this point are not yet set during ViewModelImpl's construction.
     */
    private val viewModelImpl: JasperPlayerViewModel =
        JasperPlayerViewModelControllerViewModel(
            controller = this,
            i18n = i18n,
            userSettingsUseCase = userSettingsUseCase,
            platform = platform,
            imageFlowProvider = brandImageFlowProvider,
            errorMessages = errorMessages,
            jasperVersionName = jasperVersionName,
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase,
            instanceSnapshotManagementUseCase = instanceSnapshotManagementUseCase,
            playerConfiguration = playerConfiguration,
            displayAdsUseCase = displayAdsUseCase,
            adsUseCase = adsUseCase,
            configurationExplorerUseCase = configurationExplorerUseCase,
            videoResolutionTracker = videoQualityTracker,
            memoryTracker = memoryTracker,
            blackoutSource = blackout,
            liveBackgroundSource = thumbnailUrl,
            webCastDependenciesProvider = webCastDependenciesProvider,
            accessibilityUseCase = accessibilityUseCase,
            authenticationUseCase = authenticationUseCase,
            castRequestUseCase = castRequestUseCase,
            seriesUseCase = seriesUseCase,
            deviceScreenSizeUseCase = deviceScreenSizeUseCase
        )

    override val viewModel get() = viewModelImpl

    /**
     * Only WEB_TV and ANDROID_TV count as TV platforms; every other platform returns false.
     */
    internal fun isTvExperience() =
        player.platformInformation.platform in listOf(JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV)

    private fun observeCasting() {
        // cancelPreviousAndCreate drops any earlier casting subscription, so opening the styling
        // modal several times keeps at most one live observer.
        player.isCasting.subscribe(cancellableManagerProvider.cancelPreviousAndCreate()) { isCasting ->
            if (isCasting) {
                // Once casting starts, the closed-captions styling modal is closed; this only runs
                // while the modal was reported open.
                navigationDelegate?.closeClosedCaptionsStylingModal()
            }
        }
    }

    fun destroy() {
        // The tracker is stopped before onCleared releases the controller's subscriptions.
        continuousPlaybackMonitor.destroy()
        onCleared()
    }

    // region Lifecycle events
    override fun onPresented() {
        super.onPresented()
        // The view model is told whether this is the first presentation before the one-time setup
        // below runs.
        viewModel.onPresented(isFirstPresentation())

        // Only the first presentation registers the provider and starts tracking, so later
        // presentations never add a second registration or a duplicate tracker subscription to the
        // shared cancellable manager.
        if (isFirstPresentation()) {
            cancellableManager.add(cancellableManagerProvider)
            continuousPlaybackMonitor.track(cancellableManager)
        }

        // This subscription is made on every presentation, unlike the block above, so it follows
        // the modal's open state each time the screen is shown.
        viewModel.isTextTrackStylingModalOpen.subscribe(cancellableManager) { isOpen ->
            if (isOpen) {
                observeCasting()
            } else {
                // A closed modal stops casting observation; nothing remains to close, and the
                // subscription is rebuilt when the modal opens again.
                cancellableManagerProvider.cancel()
            }
        }
    }
    // endregion

    companion object {
        internal val END_CONTENT_ITEM_DEBOUNCE_DURATION: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
    }
}
