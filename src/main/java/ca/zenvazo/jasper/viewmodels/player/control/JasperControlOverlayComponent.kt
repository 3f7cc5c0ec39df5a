package ca.zenvazo.jasper.viewmodels.player.control

import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.player.monitor.JasperUserScrubbingMonitor
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import ca.zenvazo.jasper.viewmodels.base.JasperFocusDelegate
import ca.zenvazo.jasper.viewmodels.base.JasperTvSeekbarRemoteAction
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerTvOSAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.backgroundhandler.JasperTvBackgroundOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.backgroundhandler.impl.JasperTvBackgroundOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.factory.impl.ControlOverlayViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.player.control.factory.impl.TvControlOverlayViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.player.control.impl.ControlOverlayActionDelegateImpl
import ca.zenvazo.jasper.viewmodels.player.control.impl.ControlOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.impl.JasperPlayerOverlayEvent
import ca.zenvazo.jasper.viewmodels.player.control.impl.TvControlOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.impl.WebCastControlOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.impl.PlayerAdOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.impl.PlayerTvOSAdOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.impl.TvPlayerAdOverlayViewModelImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.NTuple5
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

import org.reactivestreams.Publisher

class JasperControlOverlayComponent(
    i18n: I18N,
    player: JasperKorePlayer,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isEndScreenOverlayHidden: Publisher<Boolean>,
    isWatchNextStripHidden: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
    isAuthenticated: Publisher<Boolean>,
    upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
    updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    overlayActions: JasperOverlayActions,
    focusDelegate: JasperFocusDelegate,
    userSettingsUseCase: JasperUserSettingsUseCase,
    accessibilityUseCase: JasperAccessibilityUseCase,
    playerStartedPlayingContent: Publisher<Boolean>,
    requiresLinearPlayback: Publisher<Boolean>,
    isTextTrackEnabled: Boolean,
    isPlaybackSpeedEnabled: Boolean,
    isSettingsMenuEmpty: Publisher<Boolean>,
    isTextTrackStylingEnabled: Boolean,
    isTextTrackStylingModalOpen: Publisher<Boolean>,
    isTvOverlayHidden: Publisher<Boolean>,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    userScrubbingMonitor: JasperUserScrubbingMonitor,
    private val overlayEventPublisher: BehaviorSubject<JasperPlayerOverlayEvent> = Publishers.behaviorSubject(JasperPlayerOverlayEvent.OVERLAY_INTERACTION),
    private val controlOverlayActionDelegate: JasperControlOverlayActionDelegate = ControlOverlayActionDelegateImpl(
        korePlayerEngine = player,
        userInteractionMonitor = player.userInteractionMonitor,
        userSettingsUseCase = userSettingsUseCase,
        currentlyOpenedPanel = currentlyOpenedPanel,
        overlayActions = overlayActions,
        focusDelegate = focusDelegate,
        overlayEventPublisher = overlayEventPublisher
    )
) : JasperLifecycleAwareComponent,
    JasperControlOverlayActionDelegate by controlOverlayActionDelegate {

    private val korePlayer = player
    private val openedPanel = currentlyOpenedPanel
    private val overlayActions = overlayActions
    private val focusDelegate = focusDelegate
    internal val userScrubbingMonitor = userScrubbingMonitor
    // Falls back to 5000 ms when the brand configuration has no player configuration or no value.
    // The same duration drives both the control auto-hide timer and the TV ad overlay auto-hide
    // delay.
    private val overlayVisibilityDuration = player.brandConfiguration.playerConfiguration?.overlayVisibilityDurationInMilliseconds ?: 5000
    private val sharedPlayerState = player.playerState.shared()
    // Derived from the shared player state, so the player state is subscribed once however many
    // derived flags are built from it.
    private val isEndedState = sharedPlayerState.map {
        (it == JasperPlayerState.ENDED)
    }.distinctUntilChanged()
    private val isErrorState = sharedPlayerState.map {
        (it == JasperPlayerState.ERROR)
    }.distinctUntilChanged()
    private val isAirplayStreaming = player.isAirplayStreaming
    private val isCasting = player.isCasting
    private val isMobile = player.platformInformation.platform.isMobile()

    // Scrubbing only drives the overlay on mobile platforms
    private val mobileUserScrubbing = if (isMobile) {
        userScrubbingMonitor.isUserScrubbing
    } else {
        just(false)
    }.distinctUntilChanged().shared()

    // Treats a PAUSED state that directly follows PLAYING_AD as still being in the ad, so a pause
    // issued during an ad keeps ad UI active. For example, PLAYING_AD then PAUSED gives true, but
    // PLAYING then PAUSED gives false. It depends on withPreviousValue, so only the immediately
    // preceding state counts.
    private val isPlayingAdPublisher = sharedPlayerState
        .withPreviousValue()
        .map { (previousState, currentState) ->
            when {
                currentState == JasperPlayerState.PAUSED && previousState == JasperPlayerState.PLAYING_AD -> true
                currentState == JasperPlayerState.PLAYING_AD ||
                    currentState == JasperPlayerState.PAUSED_AD ||
                    currentState == JasperPlayerState.BUFFERING_AD -> true
                else -> false
            }
        }

    // Emits whether the controls are hidden (true means hidden), not whether they are shown. The
    // TV and auto-hide publishers it switches to are declared further down. They are only read
    // when the switchMap lambda runs, so nothing may subscribe to this chain during construction
    // before those properties are assigned.
    private val controlsVisibility = safeCombine(
        isAirplayStreaming,
        player.isPictureInPictureActive,
        player.playerState
    )
        .switchMap { (airplayStreaming, pictureInPicture, state) ->
            when {
                airplayStreaming -> just(false)
                // In picture-in-picture, the controls are hidden on every platform except WEB,
                // where they stay visible.
                pictureInPicture -> just(player.platformInformation.platform != JasperPlatform.WEB)
                // Before playback is under way (created, loading a request, or ready), the
                // controls are always hidden, whatever the auto-hide or TV state.
                state.isCreatedOrLoadingRequestOrReady -> just(true)
                else -> when (player.platformInformation.platform) {
                    // TV platforms take their visibility from the externally supplied TV overlay
                    // flag instead of the auto-hide timer.
                    JasperPlatform.ANDROID_TV,
                    JasperPlatform.WEB_TV -> tvOverlayHidden
                    else -> overlayAutoHide
                }
            }
        }
        .distinctUntilChanged()

    // Passes this component as the action delegate, so the actions go through the overrides here,
    // such as the scrub handlers, before reaching the wrapped delegate.
    private val controlOverlayViewModelFactory: ControlOverlayViewModelFactoryImpl =
        ControlOverlayViewModelFactoryImpl(
            i18n = i18n,
            korePlayerProperties = player,
            controlsShouldBeAccessible = controlsShouldBeAccessible,
            hideControlsWhileScrubbing = mobileUserScrubbing,
            currentlyOpenedPanel = currentlyOpenedPanel,
            actionDelegate = this@JasperControlOverlayComponent
        )
    // Built lazily. It is first forced through tvViewModel, which the TV background overlay
    // property reads during construction.
    private val tvControlOverlayFactory by lazy {
        createTvControlFactory(
            i18n = i18n,
            component = this@JasperControlOverlayComponent,
            controlsShouldBeAccessible = controlsShouldBeAccessible,
            isTextTrackEnabled = isTextTrackEnabled,
            isPlaybackSpeedEnabled = isPlaybackSpeedEnabled
        )
    }

    val viewModel: JasperControlOverlayViewModel by lazy {
        createControlViewModel(
            component = this@JasperControlOverlayComponent,
            i18n = i18n,
            controlsShouldBeAccessible = controlsShouldBeAccessible,
            isWatchNextStripHidden = isWatchNextStripHidden,
            isUpNextOverlayHidden = isUpNextOverlayHidden,
            contentMetadata = contentMetadata,
            deviceScreenSizeUseCase = deviceScreenSizeUseCase,
            upNextMetadata = upNextMetadata,
            updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
            requiresLinearPlayback = requiresLinearPlayback,
            userSettingsUseCase = userSettingsUseCase,
            isSettingsMenuEmpty = isSettingsMenuEmpty,
            isTextTrackStylingEnabled = isTextTrackStylingEnabled,
            webCastDependenciesProvider = webCastDependenciesProvider,
            playerStartedPlayingContent = playerStartedPlayingContent,
            isEndScreenOverlayHidden = isEndScreenOverlayHidden,
            isTextTrackStylingModalOpen = isTextTrackStylingModalOpen
        )
    }

    val tvViewModel: JasperTvControlOverlayViewModel by lazy {
        createTvControlViewModel(
            component = this@JasperControlOverlayComponent,
            i18n = i18n,
            isWatchNextStripHidden = isWatchNextStripHidden,
            isUpNextOverlayHidden = isUpNextOverlayHidden,
            controlsShouldBeAccessible = controlsShouldBeAccessible,
            contentMetadata = contentMetadata,
            isAuthenticated = isAuthenticated,
            deviceScreenSizeUseCase = deviceScreenSizeUseCase,
            upNextMetadata = upNextMetadata,
            updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
            requiresLinearPlayback = requiresLinearPlayback,
            userSettingsUseCase = userSettingsUseCase,
            isSettingsMenuEmpty = isSettingsMenuEmpty,
            isTextTrackStylingEnabled = isTextTrackStylingEnabled,
            webCastDependenciesProvider = webCastDependenciesProvider,
            accessibilityUseCase = accessibilityUseCase,
            playerStartedPlayingContent = playerStartedPlayingContent
        )
    }

    val webCastOverlayViewModel: JasperControlOverlayViewModel by lazy {
        createWebCastViewModel(
            component = this@JasperControlOverlayComponent,
            i18n = i18n,
            isWatchNextStripHidden = isWatchNextStripHidden,
            isUpNextOverlayHidden = isUpNextOverlayHidden,
            controlsShouldBeAccessible = controlsShouldBeAccessible,
            contentMetadata = contentMetadata,
            deviceScreenSizeUseCase = deviceScreenSizeUseCase,
            upNextMetadata = upNextMetadata,
            updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
            requiresLinearPlayback = requiresLinearPlayback,
            userSettingsUseCase = userSettingsUseCase,
            isSettingsMenuEmpty = isSettingsMenuEmpty,
            isTextTrackStylingEnabled = isTextTrackStylingEnabled,
            webCastDependenciesProvider = webCastDependenciesProvider
        )
    }

    // Precedence matters. An error, or an end of playback while not casting, hides the overlay.
    // Casting or scrubbing keeps it shown. Only after those checks does the last overlay event
    // decide. This uses the raw scrubbing state on every platform, unlike mobileUserScrubbing.
    private val overlayAutoHide = safeCombine(
        overlayEventPublisher,
        isErrorState,
        isEndedState,
        isCasting,
        userScrubbingMonitor.isUserScrubbing
    ).switchMap { state ->
        createAutoHideTrigger(
            component = this@JasperControlOverlayComponent,
            state = state
        )
    }.distinctUntilChanged().shared()

    // Duplicate values are dropped and the stream is shared, so the TV visibility branches do not
    // repeat subscriptions to the upstream flag.
    private val tvOverlayHidden = isTvOverlayHidden.distinctUntilChanged().shared()

    val adViewModel: JasperPlayerAdOverlayViewModel = PlayerAdOverlayViewModelImpl(
            i18N = i18n,
            player = player,
            platformInformation = player.platformInformation,
            shouldBeAccessible = controlsShouldBeAccessible,
            castRemoteUseCase = webCastDependenciesProvider.castRemoteUseCase,
            actionDelegate = this@JasperControlOverlayComponent
        ).apply {
            // Outside an ad, the ad overlay is always hidden. During an ad, it follows the regular
            // controls visibility.
            hidden = safeCombine(
                controlsVisibility,
                isPlayingAdPublisher
            ).map { (isHidden, isPlayingAd) -> if (!isPlayingAd) true else isHidden }
        }

    val tvAdOverlayViewModel: JasperTvPlayerAdOverlayViewModel = TvPlayerAdOverlayViewModelImpl(
        i18N = i18n,
        player = player,
        platformInformation = player.platformInformation,
        shouldBeAccessible = controlsShouldBeAccessible,
        castRemoteUseCase = webCastDependenciesProvider.castRemoteUseCase,
        actionDelegate = this@JasperControlOverlayComponent,
        isDisplayingAd = isPlayingAdPublisher,
        timerFactory = FoundationConfiguration.timerFactory,
        overlayVisibilityDuration = overlayVisibilityDuration.milliseconds
    )

    // Reading tvViewModel here forces the lazy tvViewModel, and with it tvControlOverlayFactory,
    // during construction. Both read korePlayer, isPlayingAdPublisher, mobileUserScrubbing,
    // openedPanel, overlayActions and controlsVisibility, so this property must stay below all of
    // them.
    val tvBackgroundOverlayViewModel: JasperTvBackgroundOverlayViewModel =
        JasperTvBackgroundOverlayViewModelImpl(
            isTvControlsOverlayHidden = isTvOverlayHidden,
            isPlayingAd = isPlayingAdPublisher,
            currentlyOpenedPanel = currentlyOpenedPanel,
            isUserScrubbing = userScrubbingMonitor.isUserScrubbing,
            isTrickPlayHidden = tvViewModel.tvSeekBar.tvSeekBarTooltip.hidden,
            tooltipType = tvViewModel.tvSeekBar.tvSeekBarTooltip.tooltipType,
            adOverlayState = tvAdOverlayViewModel.state
        )

    val tvosAdViewModel: JasperPlayerTvOSAdOverlayViewModel = PlayerTvOSAdOverlayViewModelImpl(
        i18N = i18n,
        playerState = player.playerState,
        adBreakAdPosition = player.adBreakAdPosition,
        adBreakTotalAds = player.adBreakTotalAds,
        adBreakCurrentTime = player.adBreakCurrentTime,
        adBreakDuration = player.adBreakDuration,
        playAction = { onPlayTapped() },
        pauseAction = { onPauseTapped() },
    )

    // Exposes the ad flag, which includes the paused-after-ad case.
    val isPlayingAd: Publisher<Boolean>
        get() = isPlayingAdPublisher

    companion object {
        /**
         * A closed-captions interaction is left in place instead of being replaced by
         * CONTROL_INTERACTION. The web hidden publisher relies on that event to keep the controls
         * hidden.
         */
        private fun handleControlInteraction(
            component: JasperControlOverlayComponent,
            overlayEvent: JasperPlayerOverlayEvent
        ) {
            when (overlayEvent) {
                JasperPlayerOverlayEvent.CLOSED_CAPTIONS_INTERACTION -> Unit
                else -> {
                    component.overlayEventPublisher.value = JasperPlayerOverlayEvent.CONTROL_INTERACTION
                }
            }
        }

        private fun postOverlayInteraction(
            component: JasperControlOverlayComponent,
            isPlayerInteraction: Boolean
        ) {
            component.overlayEventPublisher.value = if (isPlayerInteraction) {
                JasperPlayerOverlayEvent.PLAYER_INTERACTION
            } else {
                JasperPlayerOverlayEvent.OVERLAY_INTERACTION
            }
        }

        /**
         * Turns the current overlay event and player flags into a hidden flag. CONTROL_INTERACTION
         * pins the overlay visible with no timer, OVERLAY_INTERACTION hides it at once, and any
         * other event starts the timed auto-hide.
         */
        private fun createAutoHideTrigger(
            component: JasperControlOverlayComponent,
            state: NTuple5<JasperPlayerOverlayEvent, Boolean, Boolean, Boolean, Boolean>
        ): Publisher<Boolean> {
            val (overlayEvent, isError, isEnded, isCasting, isUserScrubbing) = state

            if (isError || (isEnded && !isCasting)) {
                return just(true)
            }

            if (isCasting || isUserScrubbing) {
                return just(false)
            }

            return when (overlayEvent) {
                JasperPlayerOverlayEvent.CONTROL_INTERACTION -> just(false)
                JasperPlayerOverlayEvent.OVERLAY_INTERACTION -> just(true)
                else -> component.createAutoHideTimer()
            }
        }

        private fun createTvControlFactory(
            i18n: I18N,
            component: JasperControlOverlayComponent,
            controlsShouldBeAccessible: Publisher<Boolean>,
            isTextTrackEnabled: Boolean,
            isPlaybackSpeedEnabled: Boolean
        ) = TvControlOverlayViewModelFactoryImpl(
            i18n = i18n,
            korePlayerProperties = component.korePlayer,
            isPlayingAd = component.isPlayingAdPublisher,
            controlsShouldBeAccessible = controlsShouldBeAccessible,
            hideControlsWhileScrubbing = component.mobileUserScrubbing,
            currentlyOpenedPanel = component.openedPanel,
            isTextTrackAvailable = component.korePlayer.isTextTrackAvailable,
            isTextTrackEnabled = isTextTrackEnabled,
            isPlaybackSpeedEnabled = isPlaybackSpeedEnabled,
            platformInformation = component.korePlayer.platformInformation,
            actionDelegate = component
        )

        private fun createTvControlViewModel(
            component: JasperControlOverlayComponent,
            i18n: I18N,
            isWatchNextStripHidden: Publisher<Boolean>,
            isUpNextOverlayHidden: Publisher<Boolean>,
            controlsShouldBeAccessible: Publisher<Boolean>,
            contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
            isAuthenticated: Publisher<Boolean>,
            deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
            upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
            updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
            requiresLinearPlayback: Publisher<Boolean>,
            userSettingsUseCase: JasperUserSettingsUseCase,
            isSettingsMenuEmpty: Publisher<Boolean>,
            isTextTrackStylingEnabled: Boolean,
            webCastDependenciesProvider: JasperWebCastDependenciesProvider,
            accessibilityUseCase: JasperAccessibilityUseCase,
            playerStartedPlayingContent: Publisher<Boolean>
        ): TvControlOverlayViewModelImpl {
            return TvControlOverlayViewModelImpl(
                tvOverlayViewModelFactory = component.tvControlOverlayFactory,
                i18n = i18n,
                player = component.korePlayer,
                isWatchNextStripHidden = isWatchNextStripHidden,
                isUpNextOverlayHidden = isUpNextOverlayHidden,
                controlsShouldBeAccessible = controlsShouldBeAccessible,
                hideControlsWhileScrubbing = component.mobileUserScrubbing,
                contentMetadata = contentMetadata,
                isAuthenticated = isAuthenticated,
                deviceScreenSizeUseCase = deviceScreenSizeUseCase,
                upNextMetadata = upNextMetadata,
                updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
                currentlyOpenedPanel = component.openedPanel,
                overlayActions = component.overlayActions,
                requiresLinearPlayback = requiresLinearPlayback,
                userSettingsUseCase = userSettingsUseCase,
                isSettingsMenuEmpty = isSettingsMenuEmpty,
                isTextTrackStylingEnabled = isTextTrackStylingEnabled,
                webCastDependenciesProvider = webCastDependenciesProvider,
                accessibilityUseCase = accessibilityUseCase,
                actionDelegate = component
            ).apply {
                // The TV controls hide whenever overlays are disabled, an ad is playing, the
                // controls are hidden, or content has not started playing. Any one of these is
                // enough.
                hidden = safeCombine(
                    component.controlsVisibility,
                    component.isPlayingAdPublisher,
                    playerStartedPlayingContent,
                    component.korePlayer.overlaysAndControlsDisabled
                ).map { (isHidden, isPlayingAd, isPlaying, disabled) ->
                    disabled || isPlayingAd || isHidden || !isPlaying
                }
            }
        }

        private fun createControlViewModel(
            component: JasperControlOverlayComponent,
            i18n: I18N,
            isWatchNextStripHidden: Publisher<Boolean>,
            isUpNextOverlayHidden: Publisher<Boolean>,
            controlsShouldBeAccessible: Publisher<Boolean>,
            contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
            deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
            upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
            updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
            requiresLinearPlayback: Publisher<Boolean>,
            userSettingsUseCase: JasperUserSettingsUseCase,
            isSettingsMenuEmpty: Publisher<Boolean>,
            isTextTrackStylingEnabled: Boolean,
            webCastDependenciesProvider: JasperWebCastDependenciesProvider,
            playerStartedPlayingContent: Publisher<Boolean>,
            isEndScreenOverlayHidden: Publisher<Boolean>,
            isTextTrackStylingModalOpen: Publisher<Boolean>
        ): ControlOverlayViewModelImpl {

            return ControlOverlayViewModelImpl(
                overlayViewModelFactory = component.controlOverlayViewModelFactory,
                i18n = i18n,
                player = component.korePlayer,
                isWatchNextStripHidden = isWatchNextStripHidden,
                isUpNextOverlayHidden = isUpNextOverlayHidden,
                controlsShouldBeAccessible = controlsShouldBeAccessible,
                hideControlsWhileScrubbing = component.mobileUserScrubbing,
                contentMetadata = contentMetadata,
                deviceScreenSizeUseCase = deviceScreenSizeUseCase,
                upNextMetadata = upNextMetadata,
                updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
                currentlyOpenedPanel = component.openedPanel,
                overlayActions = component.overlayActions,
                requiresLinearPlayback = requiresLinearPlayback,
                userSettingsUseCase = userSettingsUseCase,
                isSettingsMenuEmpty = isSettingsMenuEmpty,
                isTextTrackStylingEnabled = isTextTrackStylingEnabled,
                webCastDependenciesProvider = webCastDependenciesProvider,
                actionDelegate = component
            ).apply {
                // Each hidden publisher is wrapped in lazy so that only the branch chosen for the
                // current platform is built and combined. The others are never created.
                val defaultHiddenPublisher = lazy {
                    createDefaultHiddenPublisher(
                        component = component,
                        playerStartedPlayingContent = playerStartedPlayingContent
                    )
                }

                val webHiddenPublisher = lazy {
                    createWebHiddenPublisher(
                        component = component,
                        isEndScreenOverlayHidden = isEndScreenOverlayHidden
                    )
                }

                val webOnMobileHiddenPublisher = lazy {
                    createWebOnMobileHiddenPublisher(
                        component = component,
                        isTextTrackStylingModalOpen = isTextTrackStylingModalOpen
                    )
                }

                // The platform is read once, when the view model is built. The chosen hidden
                // publisher does not change later.
                hidden = when (component.korePlayer.platformInformation.platform) {
                    JasperPlatform.WEB -> {
                        when {
                            component.korePlayer.platformInformation.isWebOnMobile -> resolveWebOnMobileHidden(webOnMobileHiddenPublisher)
                            else -> resolveWebHidden(webHiddenPublisher)
                        }
                    }
                    else -> resolveDefaultHidden(defaultHiddenPublisher)
                }
            }
        }

        private fun createWebHiddenPublisher(
            component: JasperControlOverlayComponent,
            isEndScreenOverlayHidden: Publisher<Boolean>
        ): Publisher<Boolean> {
            return safeCombine(
                component.controlsVisibility,
                component.isPlayingAdPublisher,
                component.openedPanel,
                component.sharedPlayerState,
                isEndScreenOverlayHidden,
                component.overlayEventPublisher,
                component.korePlayer.overlaysAndControlsDisabled
            ).map { (isHidden, isPlayingAd, panel, state, endScreenHidden, overlayEvent, disabled) ->
                when {
                    // Disabled overlays, ads and closed-captions interactions win over everything.
                    // After them, a pause, a visible end screen or an open panel forces the
                    // controls to show. Only then does regular visibility apply.
                    disabled || isPlayingAd || overlayEvent == JasperPlayerOverlayEvent.CLOSED_CAPTIONS_INTERACTION -> true
                    state == JasperPlayerState.PAUSED || !endScreenHidden || panel != JasperPanel.NONE -> false
                    else -> isHidden
                }
            }
        }

        private fun resolveWebHidden(lazyPublisher: Lazy<Publisher<Boolean>>): Publisher<Boolean> {
            return lazyPublisher.value
        }

        private fun createWebOnMobileHiddenPublisher(
            component: JasperControlOverlayComponent,
            isTextTrackStylingModalOpen: Publisher<Boolean>
        ): Publisher<Boolean> {
            return safeCombine(
                component.controlsVisibility,
                component.openedPanel,
                component.isPlayingAdPublisher,
                isTextTrackStylingModalOpen,
                component.korePlayer.overlaysAndControlsDisabled
            ).map { (isHidden, panel, isPlayingAd, isStylingModalOpen, disabled) ->
                when {
                    // On mobile web, an open text-track styling modal or an open panel keeps the
                    // controls visible unless overlays are disabled or an ad is playing.
                    disabled || isPlayingAd -> true
                    isStylingModalOpen || panel != JasperPanel.NONE -> false
                    else -> isHidden
                }
            }
        }

        private fun resolveWebOnMobileHidden(lazyPublisher: Lazy<Publisher<Boolean>>): Publisher<Boolean> {
            return lazyPublisher.value
        }

        private fun createDefaultHiddenPublisher(
            component: JasperControlOverlayComponent,
            playerStartedPlayingContent: Publisher<Boolean>
        ): Publisher<Boolean> {
            // Shows the controls only when overlays are enabled, no ad is playing, regular
            // visibility says shown, and content has started playing.
            return safeCombine(
                component.controlsVisibility,
                component.isPlayingAdPublisher,
                playerStartedPlayingContent,
                component.korePlayer.overlaysAndControlsDisabled
            ).map { (isHidden, isPlayingAd, isPlaying, disabled) ->
                disabled || isPlayingAd || isHidden || !isPlaying
            }
        }

        private fun resolveDefaultHidden(lazyPublisher: Lazy<Publisher<Boolean>>): Publisher<Boolean> {
            return lazyPublisher.value
        }

        private fun createWebCastViewModel(
            component: JasperControlOverlayComponent,
            i18n: I18N,
            isWatchNextStripHidden: Publisher<Boolean>,
            isUpNextOverlayHidden: Publisher<Boolean>,
            controlsShouldBeAccessible: Publisher<Boolean>,
            contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
            deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
            upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
            updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
            requiresLinearPlayback: Publisher<Boolean>,
            userSettingsUseCase: JasperUserSettingsUseCase,
            isSettingsMenuEmpty: Publisher<Boolean>,
            isTextTrackStylingEnabled: Boolean,
            webCastDependenciesProvider: JasperWebCastDependenciesProvider,
        ): WebCastControlOverlayViewModelImpl {

            return WebCastControlOverlayViewModelImpl(
                overlayViewModelFactory = component.controlOverlayViewModelFactory,
                i18n = i18n,
                player = component.korePlayer,
                isWatchNextStripHidden = isWatchNextStripHidden,
                isUpNextOverlayHidden = isUpNextOverlayHidden,
                shouldBeAccessible = controlsShouldBeAccessible,
                hideControlsWhileScrubbing = component.mobileUserScrubbing,
                contentMetadata = contentMetadata,
                deviceScreenSizeUseCase = deviceScreenSizeUseCase,
                upNextMetadata = upNextMetadata,
                updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
                currentlyOpenedPanel = component.openedPanel,
                overlayActions = component.overlayActions,
                requiresLinearPlayback = requiresLinearPlayback,
                userSettingsUseCase = userSettingsUseCase,
                isSettingsMenuEmpty = isSettingsMenuEmpty,
                isTextTrackStylingEnabled = isTextTrackStylingEnabled,
                webCastDependenciesProvider = webCastDependenciesProvider,
                actionDelegate = component
            )
        }
    }

    // Takes one value of the current hidden state. If the controls are hidden, a
    // PLAYER_INTERACTION is posted, which leads to the auto-hide timer path. If they are shown, an
    // OVERLAY_INTERACTION is posted, which hides them.
    fun toggleOverlayVisibility() {
        Promise.from(controlsVisibility)
            .onSuccess {
                postOverlayInteraction(this@JasperControlOverlayComponent, it)
            }
    }

    // Reads the latest event first, so that handleControlInteraction can leave a closed-captions
    // event untouched.
    fun onControlInteraction() {
        Promise.from(overlayEventPublisher).onSuccess {
            handleControlInteraction(this@JasperControlOverlayComponent, it)
        }
    }

    // The delegate is notified before the scrubbing flag is cleared, so it handles the end of the
    // scrub while subscribers still see scrubbing as active.
    override fun onScrubFinished(timestamp: Duration) {
        controlOverlayActionDelegate.onScrubFinished(timestamp)
        userScrubbingMonitor.setIsUserScrubbing(false)
    }

    // The delegate handles the scrub start before the scrubbing flag flips, which in turn makes
    // overlayAutoHide keep the controls visible.
    override fun onScrubStarted(timestamp: Duration) {
        controlOverlayActionDelegate.onScrubStarted(timestamp)
        userScrubbingMonitor.setIsUserScrubbing(true)
    }

    // Forwards a TV media key to the seek bar as if it were a remote key press.
    fun redirectTvForwardMediaEvent() {
        tvViewModel.tvSeekBar.keyDownRemoteAction.execute(JasperTvSeekbarRemoteAction.FORWARD)
    }

    fun redirectTvRewindMediaEvent() {
        tvViewModel.tvSeekBar.keyDownRemoteAction.execute(JasperTvSeekbarRemoteAction.REWIND)
    }

    // Monitoring is started only on the first presentation. Later presentations would otherwise
    // add duplicate subscriptions to the same cancellable manager. This also forces the lazy
    // viewModel if it has not been built yet.
    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        if (isFirstPresentation) {
            viewModel.startMonitoringUserScrubbingForSeekOnScrub(cancellableManager)
            tvAdOverlayViewModel.startMonitoring(cancellableManager)
            tvViewModel.tvSeekBar.startMonitoring(cancellableManager)
        }
    }

    private fun isZeroTimeout(overlayVisibilityDuration: Int) = overlayVisibilityDuration == 0

    // A configured duration of 0 disables auto-hide, so the overlay stays visible instead of
    // arming a zero-length timer. Any other value arms a one-shot timer of that many milliseconds.
    private fun createAutoHideTimer(): Publisher<Boolean> {
        return if (isZeroTimeout(overlayVisibilityDuration)) {
            just(false)
        } else {
            SingleTimerPublisher(delay = overlayVisibilityDuration.milliseconds)
        }
    }

    // Plays first, then reports a PLAY interaction.
    private fun onPlayTapped() {
        korePlayer.play()
        korePlayer.onUserInteraction(JasperUserInteractionType.PLAY.toUserInteraction())
    }

    // The pause is issued right away. The interaction type is reported only once isLive resolves,
    // so the report can arrive after the pause.
    private fun onPauseTapped() {
        korePlayer.pause()
        // Live content reports a stop, on-demand content a pause
        Promise.from(korePlayer.isLive).onSuccess { isLive ->
            if (isLive) {
                korePlayer.onUserInteraction(JasperUserInteractionType.STOP.toUserInteraction())
            } else {
                korePlayer.onUserInteraction(JasperUserInteractionType.PAUSE.toUserInteraction())
            }
        }
    }
}
