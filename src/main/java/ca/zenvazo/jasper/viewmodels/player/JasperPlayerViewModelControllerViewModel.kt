package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerUpNextConfiguration
import ca.zenvazo.jasper.api.config.models.getDismissAfterDuration
import ca.zenvazo.jasper.api.config.models.isDraggable
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.api.config.models.isPlaybackSpeedEnabled
import ca.zenvazo.jasper.api.config.models.isStylable
import ca.zenvazo.jasper.api.config.models.getLoadingIndicatorDisplayDelayInMillisecondsOrDefault
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.i18n.JasperErrorMessages
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsCoordinates
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.player.models.JasperEndContentItem
import ca.zenvazo.jasper.player.models.JasperPreviewContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.utils.JasperMemoryTracker
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.videoQuality.JasperVideoResolutionTracker
import ca.zenvazo.jasper.viewmodels.base.JasperFocusDelegate
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.base.JasperTvRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperBannerAdOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperPauseAdOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.backgroundimage.JasperLiveBackgroundOverlayComponent
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperBlackoutOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.breaks.JasperSkipBreaksComponent
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.episodes.impl.EpisodeOverlayComponentDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.error.JasperErrorOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.impl.BufferingIndicatorViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.impl.KeyboardShortcutsViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.impl.KeyboardShortcutsViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.language.impl.LanguageOverlayViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.impl.LiveChannelSwitcherOverlayComponentDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.popup.ConfirmationPopupViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.popup.JasperPopUpType
import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsComponent
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab
import ca.zenvazo.jasper.viewmodels.player.settings.impl.SettingsViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.JasperTextTrackStylingModalComponent
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelsComponent
import ca.zenvazo.jasper.viewmodels.player.upnext.UpNextOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.watchnext.JasperWatchNextOverlayComponent
import ca.zenvazo.jasper.viewmodels.texttrack.impl.ClosedCaptionsViewModelImpl
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import kotlin.time.Duration.Companion.milliseconds
import org.reactivestreams.Publisher

internal class JasperPlayerViewModelControllerViewModel(
    private val controller: JasperPlayerViewModelController,
    i18n: I18N,
    userSettingsUseCase: JasperUserSettingsUseCase,
    private val platform: JasperPlatform,
    imageFlowProvider: JasperImageFlowProvider,
    errorMessages: JasperErrorMessages,
    jasperVersionName: String,
    clipboardUseCase: JasperClipboardUseCase,
    toastUseCase: JasperToastUseCase,
    instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase,
    playerConfiguration: JasperPlayerConfiguration,
    displayAdsUseCase: JasperDisplayAdsUseCase,
    adsUseCase: JasperAdsUseCase,
    configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
    videoResolutionTracker: JasperVideoResolutionTracker,
    memoryTracker: JasperMemoryTracker,
    blackoutSource: Publisher<JasperBlackout>,
    liveBackgroundSource: Publisher<JasperOptional<String>>,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    accessibilityUseCase: JasperAccessibilityUseCase,
    authenticationUseCase: JasperAuthenticationUseCase,
    castRequestUseCase: JasperCastRequestUseCase,
    seriesUseCase: JasperSeriesUseCase,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
) : MutableViewModel(),
    JasperPlayerViewModel,
    JasperOverlayActions,
    JasperFocusDelegate {

    // Set when playback was paused because an overlay opened, so it can be resumed once the overlay closes
    private var pausedByOverlay = false

    override val currentlyOpenedPanel: BehaviorSubject<JasperPanel> = Publishers.behaviorSubject(JasperPanel.NONE)

    override val isTextTrackStylingModalOpen: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    /**
     * Shared so that the up-next mapping and the debounced end-screen flag all read one upstream
     * subscription to the player's end content item.
     */
    private val endContentItem =
        controller.player.endContentItem
            .distinctUntilChanged()
            .shared()

    override val playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize> =
        controller.player.playerViewDisplaySize.distinctUntilChanged()

    /**
     * Collapses every end-content item into an optional. Only an up-next item carries a content
     * item; any other kind of end item, such as the default end screen, becomes an empty optional.
     */
    private val upNextContentItem =
        endContentItem
            .map { endContentItem ->
                if (endContentItem is JasperEndContentItem.JasperUpNextContentItem) {
                    JasperOptional(endContentItem.contentItem)
                } else {
                    JasperOptional()
                }
            }
            .shared()
            .distinctUntilChanged()

    /**
     * Read once at construction from the brand configuration, so a later configuration change does
     * not alter the end-screen rule below.
     */
    private val upNextDisplayType =
        JasperUpNextDisplayType.fromConfigValue(controller.player.brandConfiguration.playerConfiguration?.upNext?.displayType)

    /**
     * Debounced so that a rapid burst of end-content changes settles before the end-screen
     * decision is made. With the ENABLED_WITHOUT_UI or ENABLED_WITH_UI_WITHOUT_END_SCREEN up-next
     * types, the end screen shows only for the default end screen item. For every other display
     * type it is always allowed.
     */
    private val shouldShowEndScreen = endContentItem
        .debounce(JasperPlayerViewModelController.END_CONTENT_ITEM_DEBOUNCE_DURATION)
        .map { endContentItem ->
            when (upNextDisplayType) {
                JasperUpNextDisplayType.ENABLED_WITHOUT_UI,
                JasperUpNextDisplayType.ENABLED_WITH_UI_WITHOUT_END_SCREEN,
                -> endContentItem == JasperEndContentItem.JasperDefaultEndScreen
                else -> true
            }
        }

    override val languageOverlayComponent = JasperLanguageOverlayComponent(
        i18n,
        LanguageOverlayViewModelDependenciesProviderImpl(
            controller.player,
            userSettingsUseCase,
        ),
        currentlyOpenedPanel,
        this,
    )

    override val infoOverlayComponent = JasperInfoOverlayComponent(
        i18n,
        controller.player.contentMetadata,
        controller.player.brandConfiguration.playerConfiguration.isInvalidSeasonTrimEnabled(),
        controller.player.isFullscreen,
        controller.player.isPictureInPictureActive,
        platform,
        currentlyOpenedPanel,
        this,
        controller.player::onUserInteraction,
        imageFlowProvider,
    )

    override val loadingOverlayComponent = JasperLoadingOverlayComponent(
        i18n,
        controller.player,
        controller.isPlaybackReady,
        controller.player.loadingTimeoutReached,
        controller.player.isPictureInPictureActive,
        ::navigateBack,
    )

    override val errorOverlayComponent = JasperErrorOverlayComponent(
        i18n,
        controller.player,
        errorMessages,
        this,
    )

    override val debugOverlayComponent = JasperDebugOverlayComponent(
        controller.player,
        jasperVersionName,
        i18n,
        clipboardUseCase,
        toastUseCase,
        instanceSnapshotManagementUseCase,
        playerConfiguration,
        displayAdsUseCase,
        adsUseCase,
        configurationExplorerUseCase,
        videoResolutionTracker,
        memoryTracker,
        controller.cancellableManager,
    )

    override val blackoutOverlayComponent = JasperBlackoutOverlayComponent(
        controller.player,
        blackoutSource,
        i18n,
    )

    override val liveBackgroundOverlayComponent = JasperLiveBackgroundOverlayComponent(
        liveBackgroundSource,
        controller.player.playerState.shared(),
        controller.player.requiresLinearPlayback,
    )

    override val upNextOverlayComponent = UpNextOverlayComponent(
        i18n,
        upNextContentItem,
        controller.player.brandConfiguration.playerConfiguration?.upNext ?: JasperBrandPlayerUpNextConfiguration.DEFAULT,
        controller.player.brandConfiguration.playerConfiguration?.relatedContentEnabled ?: false,
        controller.player.playerState,
        controller.isAdPlaying,
        controller.player.contentMetadata,
        controller.player.currentTimestamp,
        controller.player.isPictureInPictureActive,
        controller.player.isCasting,
        controller.player.platformInformation.platform,
        controller.player::playUpNext,
        { context ->
            controller.player.pause()
            // Playback is paused before the sign-in navigation starts, and the interaction is
            // reported after it.
            controller.player.handleNavigationToSignInForUpNext(context)
            controller.player.onUserInteraction(JasperUserInteractionType.UP_NEXT_SIGN_IN.toUserInteraction())
        },
        controller.player.upNextDisplayType,
        webCastDependenciesProvider.upNextUseCase,
        controller.player.mediaDuration,
        controller.player::onUserInteraction,
        controller.userScrubbingMonitor.isUserScrubbing,
        accessibilityUseCase.isAccessibilityActive(),
        shouldShowEndScreen,
    )

    override val watchNextOverlayComponent = JasperWatchNextOverlayComponent(
        i18n,
        controller.player.platformInformation.platform,
        controller.isPlaybackReady,
        endContentItem,
        controller.player.mediaDuration,
        controller.player.contentMetadata,
        controller.player.currentTimestamp,
        controller.player.playerState,
        controller.userScrubbingMonitor.isUserScrubbing,
        controller.player::onUserInteraction,
        controller.player::playWatchNext,
        controller.player::navigateBack,
    )

    private val settingsDependencies = SettingsViewModelDependenciesProviderImpl(
        controller.player,
        this,
        clipboardUseCase,
    )

    private val episodeDependencies = EpisodeOverlayComponentDependenciesProviderImpl(
        controller.player,
        i18n,
        currentlyOpenedPanel,
        this,
        authenticationUseCase,
        webCastDependenciesProvider.episodeSelectorUseCase,
        castRequestUseCase,
        seriesUseCase,
    )

    override val settingsComponent = JasperSettingsComponent(
        i18n,
        settingsDependencies,
        controller.player.platformInformation.platform.isWeb(false),
    )

    /**
     * Several components here read the up-next and watch-next hidden streams. So
     * upNextOverlayComponent and watchNextOverlayComponent must be built before these are read.
     */
    private val upNextHidden = upNextOverlayComponent.viewModel.hidden

    private val watchNextHidden = watchNextOverlayComponent.viewModel.hidden

    /**
     * Unlike canDisplayOverlays, this ignores whether playback is ready. It is true whenever no
     * panel is open and up next is hidden.
     */
    private val noPanelOpenAndUpNextHidden =
        currentlyOpenedPanel
            .safeCombine(upNextHidden)
            .map { (panel, hidden) -> panel == JasperPanel.NONE && hidden }
            .distinctUntilChanged()

    // True only when no panel is open, up next is hidden and playback is ready
    private val canDisplayOverlays: Publisher<Boolean> by lazy {
        // Starts with false so subscribers see overlays as blocked until playback readiness, the
        // up-next state and the open panel have all emitted. Lazy, so the combined stream is built
        // only on first access and then shared by the control, accessibility, preview and
        // buffering components.
        upNextHidden
            .safeCombine(controller.isPlaybackReady, currentlyOpenedPanel)
            .map { (upNextHidden, playbackReady, panel) -> panel == JasperPanel.NONE && upNextHidden && playbackReady }
            .distinctUntilChanged()
            .startWith(false)
            .shared()
    }

    override val endScreenOverlayComponent = JasperEndScreenOverlayComponent(
        i18n,
        controller.player.relatedContentItems,
        upNextContentItem,
        liveBackgroundSource,
        imageFlowProvider,
        controller.player,
        platform,
        controller.isPlaybackReady,
        upNextHidden,
        watchNextHidden,
        controller.player.isPictureInPictureActive,
        ::navigateBack,
        controller.player.upNextDisplayType,
        shouldShowEndScreen,
    )

    /**
     * Read from the end-screen component, so that component has to exist before
     * controlOverlayComponent is built.
     */
    private val endScreenHidden = endScreenOverlayComponent.viewModel.hidden

    private val watchNextStripHidden = endScreenOverlayComponent.viewModel.watchNextStrip.hidden

    /**
     * Falls back to 5000 ms when the brand configuration gives no overlay visibility duration. The
     * value is passed to the TV remote handler as its overlay timeout.
     */
    private val overlayVisibilityDurationInMilliseconds =
        controller.player.brandConfiguration.playerConfiguration?.overlayVisibilityDurationInMilliseconds ?: 5000

    /**
     * Must be declared before tvRemoteAction, tvPanelsComponent, the live channel switcher and
     * skipBreaksComponent. Kotlin runs property initializers in order, and those properties use
     * this handler while they are being built.
     */
    private val tvRemoteHandler: TvRemoteHandler =
        TvRemoteHandler(
            controller.player,
            controller.cancellableManager,
            upNextHidden,
            watchNextHidden,
            controller.userScrubbingMonitor.isUserScrubbing,
            overlayVisibilityDurationInMilliseconds.milliseconds,
            FoundationConfiguration.timerFactory,
            forwardAction = ::redirectTvForwardMediaEvent,
            rewindAction = ::redirectTvRewindMediaEvent,
            navigateBack = ::navigateBack,
            currentlyOpenedPanel = currentlyOpenedPanel,
            isPauseAdLoaded = displayAdsUseCase.isPauseAdLoaded,
            updateFocus = ::forceFocusUpdate,
            overlayActions = this,
            userInteractionMonitor = controller.player.userInteractionMonitor,
            playerStartedPlayingContent = controller.isPlaybackReady,
        )

    override val tvRemoteAction: JasperViewModelTvAction<JasperTvRemoteAction> = tvRemoteHandler.remoteAction

    override val tvPanelsComponent =
        JasperTvPanelsComponent(
            i18n,
            controller.player,
            this,
            userSettingsUseCase,
            clipboardUseCase,
            settingsComponent,
            { tvRemoteHandler.closeAudioPanel(true) },
            { tvRemoteHandler.closeTextTrackPanel(true) },
            { tvRemoteHandler.closePlaybackSpeedPanel(true) },
        )

    override val liveChannelSwitcherOverlayComponent =
        JasperLiveChannelSwitcherOverlayComponent(
            LiveChannelSwitcherOverlayComponentDependenciesProviderImpl(
                controller.player,
                i18n,
                authenticationUseCase,
                imageFlowProvider.contentPlaceholderImageFlow(),
                controller.player.liveRelatedContentItems,
                tvRemoteHandler::closeLiveChannelSwitcher,
            ),
        )

    override val controlOverlayComponent =
        JasperControlOverlayComponent(
            i18n,
            controller.player,
            controller.player.contentMetadata,
            endScreenHidden,
            watchNextStripHidden,
            upNextHidden,
            canDisplayOverlays,
            deviceScreenSizeUseCase,
            authenticationUseCase.isAuthenticated,
            upNextContentItem,
            controller.player::setPlaybackRequestWithContentId,
            currentlyOpenedPanel,
            this,
            this,
            userSettingsUseCase,
            accessibilityUseCase,
            controller.isPlaybackReady,
            controller.player.requiresLinearPlayback,
            controller.player.brandConfiguration.playerConfiguration?.closedCaptions.isEnabled(),
            controller.player.brandConfiguration.playerConfiguration.isPlaybackSpeedEnabled(),
            settingsComponent.isEmpty(),
            controller.player.brandConfiguration.playerConfiguration?.closedCaptions.isStylable(),
            isTextTrackStylingModalOpen,
            tvRemoteHandler.isTvOverlayHidden,
            webCastDependenciesProvider,
            controller.userScrubbingMonitor,
        )

    override val skipBreaksComponent = JasperSkipBreaksComponent(
        platform,
        controller.player.contentMetadata.filterValue().map { it.breaks },
        i18n,
        controller.isPlaybackReady,
        controller.currentSeconds,
        controlOverlayComponent.viewModel.hidden,
        currentlyOpenedPanel,
        ::forceFocusUpdate,
        controller.userScrubbingMonitor.isUserScrubbing,
        controller.player.brandConfiguration.playerConfiguration?.skipBreaks.getDismissAfterDuration(),
        controller.player.isPictureInPictureActive,
        controller.player.isFloating,
        controller.player.isCasting,
        webCastDependenciesProvider.skipItemsUseCase,
        controller.player.playerViewDisplaySize,
        controller.isAdPlaying,
        accessibilityUseCase.isAccessibilityActive(),
        controller.player::seek,
        tvRemoteHandler::handleSkipBreaksOverlayRemoteAction,
    )

    /**
     * Exposes the control overlay's hidden state. The banner and pause ad components reuse it.
     */
    val isPlayerOverlayHidden: Publisher<Boolean> = controlOverlayComponent.viewModel.hidden

    override val bannerAdOverlayComponent = JasperBannerAdOverlayComponent(
        i18n,
        controller.player.brandConfiguration,
        controller.player.contentMetadata,
        controller.continuousPlaybackMonitor.continuousPlaybackDurationInSeconds,
        controller.player.playerState,
        controller.player.isPictureInPictureActive,
        controller.player.isCasting,
        controller.player.isAirplayStreaming,
        isPlayerOverlayHidden,
        controller.player.platformInformation,
        displayAdsUseCase,
        toastUseCase,
        controller.player.playerViewSize,
        this,
        controller.player::pause,
        controller.player::onUserInteraction,
        { controller.player.setIsFullscreen(false) },
    )

    override val pauseAdOverlayComponent = JasperPauseAdOverlayComponent(
        controller.player.brandConfiguration,
        controller.player.contentMetadata,
        controller.player.playerState,
        controller.player.isPictureInPictureActive,
        controller.player.isCasting,
        controller.player.isAirplayStreaming,
        isPlayerOverlayHidden,
        controller.player.platformInformation,
        displayAdsUseCase,
        controller.player.playerViewSize,
        currentlyOpenedPanel,
        this,
        upNextHidden.reverse(),
        isTextTrackStylingModalOpen,
        controller.player::onUserInteraction,
        { controller.player.setIsFullscreen(false) },
    )

    override val accessibilityOverlayComponent = JasperAccessibilityOverlayComponent(
        i18n,
        accessibilityUseCase,
        canDisplayOverlays,
        noPanelOpenAndUpNextHidden,
        controller.isAdPlaying,
        controller.blackoutState,
        tvRemoteHandler.isTvOverlayHidden,
        {
            // On TV the accessibility action acts like a SELECT press on the remote, so focus and
            // timers stay under the remote handler's control. Other platforms toggle the control
            // overlay directly.
            if (platform.isTv()) {
                tvRemoteAction.execute(JasperTvRemoteAction.SELECT)
            } else {
                controlOverlayComponent.toggleOverlayVisibility()
            }
        },
    )

    override val episodeOverlayComponent = JasperEpisodeOverlayComponent(episodeDependencies)

    override val castOverlayComponent = JasperCastOverlayComponent(
        i18n,
        platform,
        controller.player.isCasting,
        controller.player.castDeviceFriendlyName.filterNotNull(),
        playerViewDisplaySize,
        webCastDependenciesProvider.castRemoteUseCase,
    )

    override val toastOverlayComponent = JasperToastOverlayComponent(
        i18n,
        toastUseCase,
        controller.player.isCasting,
        controller.player.isPictureInPictureActive,
        controller.player.isAirplayStreaming,
        controller.player.playerState,
        this,
    )

    override val textTrackStylingModalComponent =
        JasperTextTrackStylingModalComponent(
            userSettingsUseCase,
            platform,
            { closeClosedCaptionsStylingModal() },
            { controller.player.setClosedCaptionsStyle(it) },
            { font ->
                controller.player.setClosedCaptionsPosition(
                    JasperClosedCaptionsPosition(
                        controller.player.brandConfiguration.playerConfiguration?.closedCaptions.isDraggable(),
                        true,
                        JasperClosedCaptionsCoordinates.default,
                        bottomPosition = font,
                    ),
                )
            },
            i18n,
        )

    /**
     * Emits only once content metadata holds data, and pairs it with the latest live background
     * image.
     */
    private val previewContentMetadata = controller.player.contentMetadata
        .filterIsData()
        .safeCombine(liveBackgroundSource)
        .map { (data, imageUrl) -> JasperPreviewContentMetadata(data.value, imageUrl.value) }

    override val previewOverlayComponent =
        JasperPreviewOverlayComponent(
            controller.player.brandConfiguration.playerConfiguration,
            i18n,
            controller.player.playerState,
            controller.player.isAutoPlayAllowed,
            imageFlowProvider,
            { controller.player.play() },
            previewContentMetadata,
            controller.player.isFullscreen,
            canDisplayOverlays,
        )

    override val textTrackViewModel: ClosedCaptionsViewModelImpl by lazy {
        ClosedCaptionsViewModelImpl(
            controller.player.currentClosedCaptions,
            controller.player.textTrackActive,
            controller.player.isTextTrackAvailable,
            controller.cancellableManager,
        )
    }

    override val bufferingIndicatorViewModel: ViewModel by lazy {
        BufferingIndicatorViewModelImpl(
            controller.player.playerState,
            controller.player.brandConfiguration.playerConfiguration.getLoadingIndicatorDisplayDelayInMillisecondsOrDefault(),
            FoundationConfiguration.timerFactory,
            controller.isPlaybackReady,
            canDisplayOverlays,
        )
    }

    override val keyboardShortcutsViewModel =
        KeyboardShortcutsViewModelImpl(
            KeyboardShortcutsViewModelDependenciesProviderImpl(
                controller.player,
                ::closeOpenedPanel,
            ),
        )

    override val confirmationPopupViewModel =
        ConfirmationPopupViewModelImpl(
            i18n,
        )

    /**
     * On TV the TV control overlay stands for both the regular and the ad controls. In a non-TV
     * build with the TV experience, the ad controls follow the TV overlay. tvOS uses its own ad
     * view model.
     */
    private fun startMonitoringControlsVisibility() {
        monitorControlsVisibility(
            if (platform.isTv()) {
                controlOverlayComponent.tvViewModel.hidden.reverse()
            } else {
                controlOverlayComponent.viewModel.hidden.reverse()
            },
            if (controller.isTvExperience()) {
                controlOverlayComponent.tvViewModel.hidden.reverse()
            } else if (platform == JasperPlatform.TVOS) {
                controlOverlayComponent.tvosAdViewModel.hidden.reverse()
            } else {
                controlOverlayComponent.adViewModel.hidden.reverse()
            },
        )
    }

    /**
     * Controls count as visible when either the regular or the ad controls are shown. The player
     * is told only when that combined value changes.
     */
    private fun monitorControlsVisibility(areControlsVisible: Publisher<Boolean>, areAdControlsVisible: Publisher<Boolean>) {
        areControlsVisible
            .safeCombine(areAdControlsVisible)
            .map { (controlsVisible, adControlsVisible) -> controlsVisible || adControlsVisible }
            .distinctUntilChanged()
            .subscribe(controller.cancellableManager, controller.player::onControlsOverlayVisibilityChanged)
    }

    /**
     * Only the panels listed here are closed. Any other value, including NONE, does nothing.
     */
    private fun closePanel(panel: JasperPanel) {
        when (panel) {
            JasperPanel.SETTINGS -> closeSettingsPanel()
            JasperPanel.EPISODES -> closeEpisodePanel()
            JasperPanel.INFO -> closeInfoPanel()
            JasperPanel.LANGUAGE -> closeLanguagePanel()
            JasperPanel.TV_AUDIO -> closeAudioTvPanel()
            JasperPanel.TV_TEXT_TRACK -> closeClosedCaptionsTvPanel()
            JasperPanel.TV_PLAYBACK_SPEED -> closePlaybackSpeedTvPanel()
            JasperPanel.TV_CAPTION_STYLER -> closeTvCaptionsStyler()
            else -> Unit
        }
    }

    /**
     * Builds a new list on every call. The order matches the order in which components receive
     * onPresented.
     */
    private fun lifecycleAwareComponents(): List<JasperLifecycleAwareComponent> = listOf(
        controlOverlayComponent,
        upNextOverlayComponent,
        watchNextOverlayComponent,
        infoOverlayComponent,
        episodeOverlayComponent,
        bannerAdOverlayComponent,
        pauseAdOverlayComponent,
        settingsComponent,
        languageOverlayComponent,
        toastOverlayComponent,
        debugOverlayComponent,
        skipBreaksComponent,
        tvPanelsComponent,
    )

    fun redirectTvForwardMediaEvent() {
        controlOverlayComponent.redirectTvForwardMediaEvent()
    }

    fun redirectTvRewindMediaEvent() {
        controlOverlayComponent.redirectTvRewindMediaEvent()
    }

    fun navigateBack() {
        controller.player.onUserInteraction(JasperUserInteractionType.BACK.toUserInteraction())
        controller.player.navigateBack()
    }

    /**
     * Reads the current player state once. The overlay flag is set only if playback was actually
     * PLAYING, so closing an overlay never starts playback that the user had paused themselves.
     */
    private fun pausePlaybackIfPlaying() {
        Promise.from(controller.player.playerState).onSuccess { playerState ->
            if (playerState == JasperPlayerState.PLAYING) {
                pausedByOverlay = true
                controller.player.pause()
            }
        }
    }

    /**
     * The flag is cleared after resuming, so a second close in a row does not call play again.
     */
    private fun resumePlaybackIfPausedByOverlay() {
        if (pausedByOverlay) {
            controller.player.play()
            pausedByOverlay = false
        }
    }

    /**
     * The panel is reset to NONE only if it is still TV_AUDIO when the close animation ends. If
     * another panel opened during the animation, it is left untouched.
     */
    override fun closeAudioTvPanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeAudioTvPanel {
            if (currentlyOpenedPanel.value == JasperPanel.TV_AUDIO) {
                currentlyOpenedPanel.value = JasperPanel.NONE
            }
            onAnimationEnd?.invoke()
        }
    }

    /**
     * Does nothing when no navigation delegate is attached, and then onAnimationEnd is never
     * called.
     */
    override fun closeBannerAd(onAnimationEnd: (() -> Unit)?) {
        controller.navigationDelegate?.closeBannerAd {
            onAnimationEnd?.invoke()
        }
    }

    /**
     * Playback resumes and the modal flag clears only after the close animation finishes. Without
     * a navigation delegate, the method returns and nothing changes.
     */
    override fun closeClosedCaptionsStylingModal(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeClosedCaptionsStylingModal {
            resumePlaybackIfPausedByOverlay()
            isTextTrackStylingModalOpen.value = false
            onAnimationEnd?.invoke()
        }
    }

    /**
     * The panel is reset only if it is still TV_TEXT_TRACK, so a panel opened during the animation
     * is kept.
     */
    override fun closeClosedCaptionsTvPanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeClosedCaptionsTvPanel {
            if (currentlyOpenedPanel.value == JasperPanel.TV_TEXT_TRACK) {
                currentlyOpenedPanel.value = JasperPanel.NONE
            }
            onAnimationEnd?.invoke()
        }
    }

    /**
     * The panel is reset only if it is still EPISODES when the animation ends.
     */
    override fun closeEpisodePanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeEpisodePanel {
            if (currentlyOpenedPanel.value == JasperPanel.EPISODES) {
                currentlyOpenedPanel.value = JasperPanel.NONE
            }
            onAnimationEnd?.invoke()
        }
    }

    /**
     * The interaction is reported before the animation. Playback resumes right away, but only with
     * the TV experience, which matches openInfoPanel pausing only in that case.
     */
    override fun closeInfoPanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        controller.player.onUserInteraction(JasperUserInteractionType.CLOSE_INFO_PANEL.toUserInteraction())
        if (controller.isTvExperience()) {
            resumePlaybackIfPausedByOverlay()
        }
        navigationDelegate.closeInfoPanel {
            if (currentlyOpenedPanel.value == JasperPanel.INFO) {
                currentlyOpenedPanel.value = JasperPanel.NONE
            }
            onAnimationEnd?.invoke()
        }
    }

    /**
     * The panel is reset only if it is still LANGUAGE when the animation ends.
     */
    override fun closeLanguagePanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeLanguagePanel {
            if (currentlyOpenedPanel.value == JasperPanel.LANGUAGE) {
                currentlyOpenedPanel.value = JasperPanel.NONE
            }
            onAnimationEnd?.invoke()
        }
    }

    /**
     * Closes whichever panel is current at the moment of the call, as read from the behavior
     * subject.
     */
    override fun closeOpenedPanel() {
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            closePanel(panel)
        }
    }

    override fun closePauseAd() {
        controller.navigationDelegate?.closePauseAd()
    }

    /**
     * The panel is reset only if it is still TV_PLAYBACK_SPEED when the animation ends.
     */
    override fun closePlaybackSpeedTvPanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closePlaybackSpeedTvPanel {
            if (currentlyOpenedPanel.value == JasperPanel.TV_PLAYBACK_SPEED) {
                currentlyOpenedPanel.value = JasperPanel.NONE
            }
            onAnimationEnd?.invoke()
        }
    }

    /**
     * The panel is reset only if it is still SETTINGS when the animation ends.
     */
    override fun closeSettingsPanel(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.closeSettingsPanel {
            if (currentlyOpenedPanel.value == JasperPanel.SETTINGS) {
                currentlyOpenedPanel.value = JasperPanel.NONE
            }
            onAnimationEnd?.invoke()
        }
    }

    /**
     * Playback resumes before the close animation, unlike the closed captions styling modal, which
     * resumes after it.
     */
    override fun closeTvCaptionsStyler(onAnimationEnd: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        resumePlaybackIfPausedByOverlay()
        navigationDelegate.closeTvCaptionsStyler {
            if (currentlyOpenedPanel.value == JasperPanel.TV_CAPTION_STYLER) {
                currentlyOpenedPanel.value = JasperPanel.NONE
            }
            onAnimationEnd?.invoke()
        }
    }

    override fun forceFocusUpdate(controlToFocus: JasperTvControl) {
        controller.focusDelegate?.forceFocusUpdate(controlToFocus)
    }

    override fun hideConfirmationPopup() {
        controller.navigationDelegate?.hideConfirmationPopup()
    }

    override fun hideToast(onAnimationEnd: (() -> Unit)?) {
        controller.navigationDelegate?.hideToast {
            onAnimationEnd?.invoke()
        }
    }

    override fun navigateToWifiOnlySetting() {
        controller.navigationDelegate?.navigateToWifiOnlySetting()
    }

    /**
     * Components are notified on every presentation. Controls-visibility monitoring and TV overlay
     * monitoring start only on the first one, so each stream is subscribed only once on the shared
     * cancellable manager.
     */
    override fun onPresented(isFirstPresentation: Boolean) {
        lifecycleAwareComponents().forEach { component ->
            component.onPresented(controller.cancellableManager, isFirstPresentation)
        }
        if (isFirstPresentation) {
            startMonitoringControlsVisibility()
            // TV overlay event monitoring runs only on Android TV and web TV.
            if (listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV).contains(controller.player.platformInformation.platform)) {
                tvRemoteHandler.startMonitoringTvPlayerOverlayEvent()
            }
        }
    }

    override fun onTvFocusChanged() {
        tvRemoteHandler.onFocusChanged()
    }

    /**
     * The current panel is closed first, then the new one opens, and only then is the current
     * panel set to TV_AUDIO. A close callback that arrives late therefore sees a different panel
     * and leaves it alone.
     */
    override fun openAudioTvPanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            closePanel(panel)
            navigationDelegate.openAudioTvPanel()
            currentlyOpenedPanel.value = JasperPanel.TV_AUDIO
        }
    }

    /**
     * Opens the modal, pauses playback if it is playing, then sets the open flag. The flag is
     * never tied to currentlyOpenedPanel, so other panels stay as they are.
     */
    override fun openClosedCaptionsStylingModal() {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.openClosedCaptionsStylingModal()
        pausePlaybackIfPlaying()
        isTextTrackStylingModalOpen.value = true
    }

    override fun openClosedCaptionsTvPanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            closePanel(panel)
            navigationDelegate.openClosedCaptionsTvPanel()
            currentlyOpenedPanel.value = JasperPanel.TV_TEXT_TRACK
        }
    }

    override fun openEpisodePanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            closePanel(panel)
            navigationDelegate.openEpisodePanel()
            currentlyOpenedPanel.value = JasperPanel.EPISODES
        }
    }

    /**
     * Pauses only with the TV experience. The close path resumes only under the same condition.
     */
    override fun openInfoPanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        if (controller.isTvExperience()) {
            pausePlaybackIfPlaying()
        }
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            closePanel(panel)
            navigationDelegate.openInfoPanel()
            currentlyOpenedPanel.value = JasperPanel.INFO
        }
    }

    override fun openLanguagePanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            closePanel(panel)
            navigationDelegate.openLanguagePanel()
            currentlyOpenedPanel.value = JasperPanel.LANGUAGE
        }
    }

    override fun openPlaybackSpeedTvPanel() {
        val navigationDelegate = controller.navigationDelegate ?: return
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            closePanel(panel)
            navigationDelegate.openPlaybackSpeedTvPanel()
            currentlyOpenedPanel.value = JasperPanel.TV_PLAYBACK_SPEED
        }
    }

    /**
     * The navigation delegate is asked to open settings before the current panel is closed. The
     * active tab is set before the panel state changes to SETTINGS, so observers see the right
     * tab.
     */
    override fun openSettingsPanel(tab: JasperSettingsTab?, automaticallyOpenSubMenu: Boolean) {
        val navigationDelegate = controller.navigationDelegate ?: return
        navigationDelegate.openSettingsPanel(tab)
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            closePanel(panel)
            settingsComponent.setActiveTab(tab, automaticallyOpenSubMenu)
            currentlyOpenedPanel.value = JasperPanel.SETTINGS
        }
    }

    /**
     * Pauses before closing the current panel. closeTvCaptionsStyler resumes the playback paused
     * here.
     */
    override fun openTvCaptionsStyler() {
        val navigationDelegate = controller.navigationDelegate ?: return
        pausePlaybackIfPlaying()
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            closePanel(panel)
            navigationDelegate.openTvCaptionsStyler()
            currentlyOpenedPanel.value = JasperPanel.TV_CAPTION_STYLER
        }
    }

    override fun prepareBannerAd(adData: JasperDisplayAdData) {
        controller.navigationDelegate?.prepareBannerAd(adData)
    }

    override fun preparePauseAd(adData: JasperDisplayAdData) {
        controller.navigationDelegate?.preparePauseAd(adData)
    }

    /**
     * The popup view model is configured before the delegate shows it, so the popup opens with the
     * right type and actions. Without a delegate, neither step happens.
     */
    override fun showConfirmationPopup(type: JasperPopUpType, acceptBlock: (() -> Unit)?, declineBlock: (() -> Unit)?) {
        val navigationDelegate = controller.navigationDelegate ?: return
        confirmationPopupViewModel.configureConfirmationPopup(type, acceptBlock, declineBlock)
        navigationDelegate.showConfirmationPopup(type, acceptBlock, declineBlock)
    }

    override fun showToast() {
        controller.navigationDelegate?.showToast()
    }
}
