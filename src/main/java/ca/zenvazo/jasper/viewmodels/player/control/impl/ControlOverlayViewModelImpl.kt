package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.getCapiConfigurationOrLegacy
import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.api.config.models.isCustomBrandOverlayZoneEnabled
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isEpisodeSelectorEnabled
import ca.zenvazo.jasper.api.config.models.isPictureInPictureEnabled
import ca.zenvazo.jasper.api.config.models.isSeekBackwardEnabled
import ca.zenvazo.jasper.api.config.models.isSeekForwardEnabled
import ca.zenvazo.jasper.api.config.models.isSeekbarEnabled
import ca.zenvazo.jasper.api.config.models.isZoomEnabled
import ca.zenvazo.jasper.api.config.models.getShouldUsePlaybackEndpoint
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionMonitor
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.panelButton
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.WatchAgainButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.language.audioTracks
import ca.zenvazo.jasper.viewmodels.player.language.filterDescribedVideo
import ca.zenvazo.jasper.viewmodels.player.language.hasMultipleLanguages
import ca.zenvazo.jasper.viewmodels.player.language.textTracks
import ca.zenvazo.jasper.viewmodels.player.remote.JasperPlayerCommand
import ca.zenvazo.jasper.viewmodels.player.remote.JasperPlayerControl
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab
import ca.zenvazo.jasper.viewmodels.player.volume.JasperVolumeControlViewModel
import ca.zenvazo.jasper.viewmodels.player.volume.impl.VolumeControlViewModelImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * View model behind the player's control overlay. Each control is exposed as a button or label
 * whose hidden, selected, image and action values are publishers, so visibility and behaviour
 * follow the player state without imperative updates. Most buttons derive isAccessibilityElement
 * from their own hidden publisher, so a hidden control is also withdrawn from accessibility.
 */
@Suppress("LargeClass")
open class ControlOverlayViewModelImpl(
    overlayViewModelFactory: JasperControlOverlayViewModelFactory,
    i18n: I18N,
    player: JasperKorePlayer,
    isWatchNextStripHidden: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
    upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
    updateCurrentPlaybackRequestWithContentId: (contentId: String, playbackSessionContext: JasperPlaybackSessionContext) -> Unit,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    overlayActions: JasperOverlayActions,
    requiresLinearPlayback: Publisher<Boolean>,
    userSettingsUseCase: JasperUserSettingsUseCase,
    isSettingsMenuEmpty: Publisher<Boolean>,
    isTextTrackStylingEnabled: Boolean,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    private val actionDelegate: JasperControlOverlayActionDelegate
) : MutableViewModel(),
    JasperControlOverlayViewModel {

    private companion object

    private val korePlayer: JasperKorePlayer = player

    private val userInteractionMonitor: UserInteractionMonitor = player

    override val requiresLinearPlayback: Publisher<Boolean> = requiresLinearPlayback

    internal val castRemoteUseCase: JasperCastRemoteUseCase = webCastDependenciesProvider.castRemoteUseCase

    override var accessibilityLabel: Publisher<String> = i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAYER_CONTAINER).just()
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = ViewModelAccessibilityHint(
        i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAYER_CONTAINER_HINT)
    ).just()

    internal val playerConfiguration: JasperBrandPlayerConfiguration? = player.brandConfiguration.playerConfiguration
    internal val sharedPlayerState: Publisher<JasperPlayerState> = player.playerState.shared()

    private val audioTracksPublisher = player.playerTracks.audioTracks()
    private val textTracksPublisher = player.playerTracks.textTracks()
    private val hasMultipleLanguagesPublisher = player.playerTracks.hasMultipleLanguages(
        player.audioTracksOverride
    ).startWith(false)

    internal val isLive: Publisher<Boolean> = contentMetadata.filterValue().map { it.isLive }

    private val fullscreenState = player.isFullscreen.shared()

    private val episodicState = contentMetadata.filterValue().map { it.isEpisodic }

    private val displayModeSubject: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    private val deviceScreenCanZoom: Publisher<Boolean> by lazy {
        deviceScreenSizeUseCase.deviceScreenCanZoom
    }

    private val airplayStreaming = player.isAirplayStreaming

    internal val isSeekbarHidden: Publisher<Boolean> = when (player.platformInformation.platform) {
        JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV -> (!playerConfiguration.isSeekbarEnabled()).just()

        else -> requiresLinearPlayback.safeCombine(player.isFloating).map { (requiresLinearPlayback, isFloating) ->
            !playerConfiguration.isSeekbarEnabled() || requiresLinearPlayback || isFloating
        }
    }

    override val seekBar: JasperSeekBarViewModel by lazy {
        overlayViewModelFactory.createSeekBar(isSeekbarHidden)
    }

    // True when every audio track is a described video track
    private val describedVideoActive = player.playerTracks.audioTracks().map { audioTracks ->
        audioTracks.isNotEmpty() && audioTracks.all { it.isDescribedVideo }
    }

    private val smallDisplay = player.playerViewDisplaySize.map {
        listOf(
            JasperPlayerViewDisplaySize.MINI,
            JasperPlayerViewDisplaySize.SMALL
        ).contains(it)
    }

    private val miniDisplay = player.playerViewDisplaySize.map {
        it == JasperPlayerViewDisplaySize.MINI
    }

    override val playPauseButton: JasperPlayPauseButtonViewModel by lazy {
        return@lazy overlayViewModelFactory.createPlayPauseButtonViewModel()
    }

    override val playPauseButtonTooltip: LabelViewModel by lazy {
        overlayViewModelFactory.createPlayPauseButtonTooltip()
    }

    override val liveIndicator: JasperLiveIndicatorViewModel by lazy {
        return@lazy overlayViewModelFactory.createLiveIndicator()
    }

    override val tvGoToLiveButton: ButtonViewModel by lazy {
        overlayViewModelFactory.createTvGoToLiveButton()
    }

    override val infoButton: JasperPanelButtonViewModel by lazy {
        return@lazy overlayViewModelFactory.createInfoButton()
    }

    override val contentTitle: LabelViewModel by lazy {
        return@lazy overlayViewModelFactory.createContentTitle()
    }

    override val contentMainTitle: LabelViewModel by lazy {
        return@lazy overlayViewModelFactory.createContentMainTitle()
    }

    override val contentSeriesSubtitle: LabelViewModel by lazy {
        return@lazy overlayViewModelFactory.createContentSeriesSubtitle()
    }

    override val fullscreenButton: MutableButtonViewModel by lazy {
        return@lazy overlayViewModelFactory.createFullscreenButton()
    }

    /**
     * Shared by both skip buttons and the remote controls. On web, hiding the controls while
     * scrubbing does not hide the skip buttons; only linear playback does. Ended playback hides
     * them on every platform.
     */
    internal val areSkipButtonsHidden: Publisher<Boolean> =
        requiresLinearPlayback.safeCombine(
            hideControlsWhileScrubbing,
            sharedPlayerState
        ).map { (isLinearPlayback, shouldHideControls, playerState) ->
            when {
                playerState == JasperPlayerState.ENDED -> true
                korePlayer.platformInformation.platform.isWeb(false) -> isLinearPlayback
                else -> isLinearPlayback || shouldHideControls
            }
        }
            .startWith(true)
            .distinctUntilChanged()

    /**
     * When seeking forward is disabled in configuration, the button stays hidden permanently,
     * whatever the player state.
     */
    private val skipForwardHidden = if (!playerConfiguration.isSeekForwardEnabled()) {
        true.just()
    } else {
        areSkipButtonsHidden
    }

    internal val _skipForwardButton: MutableButtonViewModel = button {
        // Only web swaps in the large images on MINI and SMALL display sizes. Other platforms
        // always use the regular images.
        imageResource = if (korePlayer.platformInformation.platform.isWeb(false)) {
            smallDisplay.map { isSmallDisplay ->
                if (isSmallDisplay) {
                    StateSelector(
                        JasperImageResource.SKIP_FORWARD_LARGE_BUTTON,
                        JasperImageResource.SKIP_FORWARD_LARGE_BUTTON_HIGHLIGHTED
                    )
                } else {
                    StateSelector(
                        JasperImageResource.SKIP_FORWARD_BUTTON,
                        JasperImageResource.SKIP_FORWARD_BUTTON_HIGHLIGHTED
                    )
                }
            }
        } else {
            StateSelector(
                JasperImageResource.SKIP_FORWARD_BUTTON,
                JasperImageResource.SKIP_FORWARD_BUTTON_HIGHLIGHTED
            ).just()
        }
        action = ViewModelAction {
            // Notifies the delegate before skipping, so the overlay records the user interaction
            // first.
            actionDelegate.onPlayerInteraction()
            korePlayer.skipForward()
        }.just()
        hidden = skipForwardHidden
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_FORWARD_BUTTON).just()
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override val skipForwardButton: MutableButtonViewModel = _skipForwardButton

    private val skipBackwardHidden = if (!playerConfiguration.isSeekBackwardEnabled()) {
        true.just()
    } else {
        areSkipButtonsHidden
    }

    internal val _skipBackwardButton: MutableButtonViewModel = button {
        imageResource = if (korePlayer.platformInformation.platform.isWeb(false)) {
            smallDisplay.map { isSmallDisplay ->
                if (isSmallDisplay) {
                    StateSelector(
                        JasperImageResource.SKIP_BACKWARD_LARGE_BUTTON,
                        JasperImageResource.SKIP_BACKWARD_LARGE_BUTTON_HIGHLIGHTED
                    )
                } else {
                    StateSelector(
                        JasperImageResource.SKIP_BACKWARD_BUTTON,
                        JasperImageResource.SKIP_BACKWARD_BUTTON_HIGHLIGHTED
                    )
                }
            }
        } else {
            StateSelector(
                JasperImageResource.SKIP_BACKWARD_BUTTON,
                JasperImageResource.SKIP_BACKWARD_BUTTON_HIGHLIGHTED
            ).just()
        }
        action = ViewModelAction {
            actionDelegate.onPlayerInteraction()
            korePlayer.skipBackward()
        }.just()
        hidden = skipBackwardHidden
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_BACKWARD_BUTTON).just()
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override val skipBackwardButton: MutableButtonViewModel = _skipBackwardButton

    internal val _describedVideoButton: MutableButtonViewModel = button {
        imageResource = StateSelector(
            JasperImageResource.DESCRIBED_VIDEO_BUTTON,
            JasperImageResource.DESCRIBED_VIDEO_BUTTON_HIGHLIGHTED
        ).just()
        action = ViewModelAction {
            // Promise.from takes a single snapshot of the current active flag and audio tracks, so
            // each tap toggles from the state at the moment of the tap rather than subscribing for
            // later changes.
            Promise.from(korePlayer.isDescribedVideoActive.safeCombine(audioTracksPublisher)).onSuccess { (isActive, audioTracks) ->
                val shouldActivate = !isActive
                // Picks the first audio track that matches the new described video state and
                // remembers its language, so the user's language preference follows the toggle.
                // When no track matches, the stored audio language is left as it was.
                audioTracks.filterDescribedVideo(shouldActivate).firstOrNull()?.let { track ->
                    userSettingsUseCase.audioLanguage = track.language
                }
                // The user setting is written before the player is told to switch, so anything
                // reading the settings during the switch already sees the new state.
                userSettingsUseCase.describedVideoActive = shouldActivate
                korePlayer.setDescribedVideoActive(shouldActivate)
                // The event is chosen from the state before the toggle: if described video was
                // active, this tap deactivated it.
                if (isActive) {
                    reportUserInteraction(JasperUserInteractionType.DESCRIBED_VIDEO_DEACTIVATED.toUserInteraction())
                } else {
                    reportUserInteraction(JasperUserInteractionType.DESCRIBED_VIDEO_ACTIVATED.toUserInteraction())
                }
            }
        }.just()
        // Shown as selected either when the player reports described video active or when every
        // audio track is a described video track, since there is then no other track to switch to.
        selected = korePlayer.isDescribedVideoActive.safeCombine(describedVideoActive).map { (playerDVActive, dvAvailable) ->
            playerDVActive || dvAvailable
        }
        accessibilityLabel = korePlayer.isDescribedVideoActive.map { describedVideoActive ->
            if (describedVideoActive) {
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_DISABLE_DESCRIBED_VIDEO_BUTTON)
            } else {
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_ENABLE_DESCRIBED_VIDEO_BUTTON)
            }
        }

        // The button is only considered when described video is enabled in the brand configuration
        // and the playback endpoint is in use. Otherwise it is always hidden.
        hidden = if (playerConfiguration.isDescribedVideoEnabled() &&
            korePlayer.brandConfiguration.apiConfiguration.getCapiConfigurationOrLegacy().getShouldUsePlaybackEndpoint()
        ) {
            hideControlsWhileScrubbing.safeCombine(korePlayer.isFloating, hasMultipleLanguagesPublisher).switchMap {
                val (shouldHideControls, isFloating, multipleLanguages) = it
                // Multiple languages or text track styling hide this button, matching the text
                // track button below. In those cases the language button is shown instead.
                if (
                    shouldHideControls ||
                    isFloating ||
                    multipleLanguages ||
                    isTextTrackStylingEnabled
                ) {
                    true.just()
                } else {
                    // Otherwise the button is visible only when the player reports described video
                    // as available.
                    korePlayer.isDescribedVideoAvailable.reverse()
                }
            }
        } else {
            true.just()
        }

        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        // Disabled when every audio track is described video, because turning it off would leave
        // no other track to play.
        enabled = describedVideoActive.reverse()
    }

    override val describedVideoButton: MutableButtonViewModel = _describedVideoButton

    override val multiplexButton: MutableButtonViewModel by lazy {
        overlayViewModelFactory.createMultiplexButtonViewModel()
    }

    /**
     * Casting counts as active only while connecting or connected and only when this player is the
     * one selected on the receiver. Another player's cast session leaves this button unselected.
     */
    private val castActive: Publisher<Boolean> =
        castRemoteUseCase.castConnectionState.safeCombine(castRemoteUseCase.activePlayerId).map { (castState, activePlayerId) ->
            listOf(JasperCastState.CONNECTED, JasperCastState.CONNECTING).contains(castState) &&
                activePlayerId.value == korePlayer.playerId
        }

    override val castButton: MutableButtonViewModel = button {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_CHROMECAST_BUTTON).just()
        hidden = hideControlsWhileScrubbing.switchMap {
            if (it) {
                true.just()
            } else {
                korePlayer.isCastingAvailable.safeCombine(korePlayer.isFloating).map { (isCastAvailable, isFloating) ->
                    !korePlayer.isCastingEnabled || !isCastAvailable || isFloating
                }
            }
        }.observeOn(UIThreadDispatchQueue())
        imageResource = StateSelector(
            JasperImageResource.CAST_BUTTON,
            selected = JasperImageResource.CAST_BUTTON_HIGHLIGHTED
        ).just()
        selected = castActive
        // The action is rebuilt each time the selection or connection state changes, so a tap acts
        // on the latest values. If this player is casting, the tap ends the session. If the
        // receiver is already connected, the tap just claims the session for this player.
        // Otherwise it opens the receiver picker and claims the session once the picker succeeds.
        action = castActive.safeCombine(castRemoteUseCase.castConnectionState).map { (isSelected, castConnectionState) ->
            ViewModelAction {
                if (isSelected) {
                    castRemoteUseCase.endSession()
                } else {
                    when (castConnectionState) {
                        JasperCastState.CONNECTED -> {
                            castRemoteUseCase.setActivePlayerId(korePlayer.playerId)
                        }

                        else -> {
                            castRemoteUseCase.showCastReceiverSelector()
                                .onSuccess { castRemoteUseCase.setActivePlayerId(korePlayer.playerId) }
                                .onError { exception -> JasperLogger.instance.e("JasperPlayerOverlayViewModel", "Unable to request cast session ${exception.message}") }
                        }
                    }
                }
                // The cast menu interaction is reported on every tap, whichever branch was taken.
                reportUserInteraction(JasperUserInteractionType.CAST_MENU.toUserInteraction())
            }
        }
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override val airplayButton: MutableButtonViewModel = button {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_AIRPLAY_BUTTON).just()
        hidden = hideControlsWhileScrubbing.switchMap { shouldHideControls ->
            airplayHiddenPublisher(shouldHideControls)
        }
            .distinctUntilChanged()
            .observeOn(UIThreadDispatchQueue())
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        imageResource = StateSelector(
            JasperImageResource.AIRPLAY_BUTTON,
            selected = JasperImageResource.AIRPLAY_BUTTON_ACTIVE
        ).just()
        selected = korePlayer.isAirplayStreaming
        action = ViewModelAction {
            reportUserInteraction(JasperUserInteractionType.AIRPLAY_MENU.toUserInteraction())
            korePlayer.startAirPlay()
        }.just()
    }

    override val airplayMessage: MutableLabelViewModel = label {
        text = korePlayer.airplayExternalDisplay.map {
            "${i18n.get(JasperKWordTranslation.AIRPLAY_NOW_PLAYING_DEVICE_NAME)} $it"
        }
        hidden = airplayStreaming.reverse()
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override val closeFloatPlayerButton: ButtonViewModel = button {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_CLOSE_FLOAT_PLAYER_BUTTON).just()
        // Only shown while the player is floating, and only when floating is supported at all.
        hidden = if (korePlayer.isFloatingEnabled) {
            korePlayer.isFloating.reverse()
        } else {
            true.just()
        }
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        imageResource = StateSelector(
            JasperImageResource.CLOSE_BUTTON,
            selected = JasperImageResource.CLOSE_BUTTON
        ).just()
        // The player is paused and taken out of floating mode before navigating back, so playback
        // does not continue after the player closes.
        action = ViewModelAction {
            reportUserInteraction(JasperUserInteractionType.CLOSE_FLOAT_PLAYER.toUserInteraction())
            korePlayer.pause()
            korePlayer.setIsFloating(false)
            korePlayer.navigateBack()
        }.just()
    }

    override val episodesButton: JasperPanelButtonViewModel = panelButton("episodesButton") {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_SHOW_EPISODES_BUTTON).just()
        accessibilityExpanded = currentlyOpenedPanel.map { it == JasperPanel.EPISODES }
        imageResource = StateSelector(
            JasperImageResource.EPISODES_BUTTON,
            JasperImageResource.EPISODES_BUTTON_HIGHLIGHTED
        ).just()
        action = ViewModelAction {
            toggleEpisodesPanel(currentlyOpenedPanel, overlayActions)
        }.just()
        // Live content never shows the episodes button. On web it depends only on the content
        // being episodic, while other platforms also require fullscreen.
        hidden = (
            if (playerConfiguration.isEpisodeSelectorEnabled()) {
                hideControlsWhileScrubbing.safeCombine(korePlayer.isFloating).switchMap { (shouldHideControls, isFloating) ->
                    if (shouldHideControls || isFloating) {
                        return@switchMap true.just()
                    }
                    fullscreenState.safeCombine(
                        episodicState,
                        isLive
                    ).map { (isFullScreen, isEpisodic, isLiveContent) ->
                        when {
                            isLiveContent -> true
                            korePlayer.platformInformation.platform.isWeb(true) -> !isEpisodic
                            else -> !(isFullScreen && isEpisodic)
                        }
                    }
                }
            } else {
                true.just()
            }
            ).observeOn(UIThreadDispatchQueue())
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override val episodesButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_EPISODE_LIST).just()
    }

    /**
     * The third StateSelector image keeps the active look while the button is selected.
     */
    internal val _textTrackButton: MutableButtonViewModel = button {
        selected = korePlayer.textTrackActive
        accessibilityLabel = selected.map { isEnabled ->
            if (isEnabled) {
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_DISABLE_CLOSED_CAPTION_BUTTON)
            } else {
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_ENABLE_CLOSED_CAPTION_BUTTON)
            }
        }
        imageResource = korePlayer.textTrackActive.map { isEnabled ->
            if (isEnabled) {
                StateSelector(
                    JasperImageResource.CLOSED_CAPTIONS_BUTTON_ACTIVE,
                    JasperImageResource.CLOSED_CAPTIONS_BUTTON_ACTIVE_HIGHLIGHTED,
                    JasperImageResource.CLOSED_CAPTIONS_BUTTON_ACTIVE
                )
            } else {
                StateSelector(
                    JasperImageResource.CLOSED_CAPTIONS_BUTTON_INACTIVE,
                    JasperImageResource.CLOSED_CAPTIONS_BUTTON_INACTIVE_HIGHLIGHTED
                )
            }
        }
        action = ViewModelAction {
            // Reads the current caption state and the text tracks once, at the moment of the tap.
            Promise.from(korePlayer.textTrackActive.safeCombine(textTracksPublisher)).onSuccess { (isTextTrackActive, textTracks) ->
                if (isTextTrackActive) {
                    // Turning captions off stores the language of the none text track. Turning
                    // them on stores the first available track's language; with no tracks, the
                    // stored language is left unchanged.
                    userSettingsUseCase.textLanguage = JasperPlayerTrack.Text.none.language
                } else {
                    textTracks.firstOrNull()?.let { track ->
                        userSettingsUseCase.textLanguage = track.language
                    }
                }
                // The setting and the player are both set to the opposite of the state read at tap
                // time.
                userSettingsUseCase.closedCaptionsActive = !isTextTrackActive
                korePlayer.setTextTrackActive(!isTextTrackActive)
                reportUserInteraction(
                    if (isTextTrackActive) {
                        JasperUserInteractionType.DISABLED_CLOSED_CAPTION.toUserInteraction()
                    } else {
                        JasperUserInteractionType.ENABLED_CLOSED_CAPTION.toUserInteraction()
                    }
                )
            }
        }.just()
        // Hidden when captions are disabled in configuration. Otherwise, multiple languages,
        // floating or text track styling hide this button in favour of the language panel, and it
        // is also hidden when the player has no text track available.
        hidden = (
            if (playerConfiguration?.closedCaptions.isEnabled()) {
                hideControlsWhileScrubbing.safeCombine(
                    hasMultipleLanguagesPublisher,
                    korePlayer.isFloating
                )
                    .switchMap {
                        val (shouldHideControls, multipleLanguages, isFloating) = it
                        when {
                            shouldHideControls -> true.just()
                            multipleLanguages -> true.just()
                            isFloating -> true.just()
                            isTextTrackStylingEnabled -> true.just()
                            else -> korePlayer.isTextTrackAvailable.reverse()
                        }
                    }
            } else {
                true.just()
            }
            ).observeOn(UIThreadDispatchQueue())
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override val textTrackButton: MutableButtonViewModel = _textTrackButton

    /**
     * Up next only counts when metadata is present and not locked. Even then, the button appears
     * only after playback has ended.
     */
    override val nextContentButton: ButtonViewModel = button {
        val hasUpNext = upNextMetadata
            .map { hasNext ->
                val metadata = hasNext.value
                metadata != null && !metadata.isLocked
            }
            .distinctUntilChanged()
        imageResource = StateSelector(
            JasperImageResource.NEXT_CONTENT_BUTTON,
            JasperImageResource.NEXT_CONTENT_BUTTON_HIGHLIGHTED
        ).just()
        hidden = hasUpNext.safeCombine(sharedPlayerState).map { (hasNext, playerState) ->
            !hasNext || playerState != JasperPlayerState.ENDED
        }
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        action = ViewModelAction {
            // The tap waits for the first non-null up next metadata and switches playback to its
            // content id, marking the session as coming from up next.
            Promise.from(upNextMetadata.filterNotNull { it.value }).onSuccess { metadata ->
                updateCurrentPlaybackRequestWithContentId(
                    metadata.contentId,
                    JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.UP_NEXT)
                )
            }
        }.just()
    }

    override val watchAgainButton: WatchAgainButtonViewModel = WatchAgainButtonViewModel().apply {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON).just()
        imageResource = StateSelector(
            JasperImageResource.WATCH_AGAIN_BUTTON,
            JasperImageResource.WATCH_AGAIN_BUTTON_HIGHLIGHTED
        ).just()
        tintColor = StateSelector(
            JasperColors.white,
            JasperColors.whiteHighlighted
        ).just()
        action = ViewModelAction {
            korePlayer.updateCurrentPlaybackRequestWithLastContentId(
                JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.WATCH_AGAIN)
            )
        }.just()
        // Shown only at the end of playback, and only while the watch next strip or the up next
        // overlay is visible. When both are hidden, this button is hidden too.
        hidden = sharedPlayerState.safeCombine(isWatchNextStripHidden, isUpNextOverlayHidden).map { (playerState, isWatchNextStripHidden, isUpNextOverlayHidden) ->
            playerState != JasperPlayerState.ENDED || (isWatchNextStripHidden && isUpNextOverlayHidden)
        }
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override val volumeControl: JasperVolumeControlViewModel = VolumeControlViewModelImpl(
        player.isMuted,
        player.volume,
        player.platformInformation.isWebOnMobile,
        player::setVolume,
        player::setMute,
        this::reportUserInteraction,
        i18n
    )

    override val skipForwardButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_FORWARD_10).just()
    }

    override val skipBackwardButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_REWIND_10).just()
    }

    override val describedVideoButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_DESCRIBED_VIDEO).just()
    }

    override val infoButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_INFO).just()
    }

    override val fullScreenButtonTooltip: LabelViewModel = label {
        text = korePlayer.isFullscreen.map { isFullscreen ->
            if (isFullscreen) {
                return@map i18n.get(JasperKWordTranslation.TOOLTIP_EXIT_FULLSCREEN)
            }
            return@map i18n.get(JasperKWordTranslation.TOOLTIP_FULLSCREEN)
        }
    }

    override val textTrackButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_CLOSED_CAPTIONS).just()
    }

    override val watchAgainButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_WATCH_AGAIN).just()
    }

    override val nextContentButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_NEXT_CONTENT).just()
    }

    override val languageButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_LANGUAGES).just()
    }

    override val castButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_CAST_BUTTON).just()
    }

    override val pictureInPictureButton: ButtonViewModel = button {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_PICTURE_IN_PICTURE_BUTTON).just()
        // The action is rebuilt whenever picture in picture becomes active or inactive, so a tap
        // stops picture in picture when it is active and otherwise tries to start it.
        action = korePlayer.isPictureInPictureActive.map { isActive ->
            return@map ViewModelAction {
                if (isActive) {
                    korePlayer.stopPictureInPicture()
                } else {
                    korePlayer.startPictureInPictureIfAvailable()
                }
            }
        }
        imageResource = StateSelector(
            JasperImageResource.PICTURE_IN_PICTURE_BUTTON,
            JasperImageResource.PICTURE_IN_PICTURE_BUTTON_HIGHLIGHTED
        ).just()
        hidden = if (playerConfiguration.isPictureInPictureEnabled()) {
            hideControlsWhileScrubbing.safeCombine(
                korePlayer.isCastingOnWeb
            )
                .switchMap {
                    // first is the hide-while-scrubbing flag and second is casting on web; either
                    // one hides the button.
                    if (it.first || it.second) {
                        return@switchMap true.just()
                    }

                    korePlayer.isPictureInPictureAvailable.switchMap { isAvailable ->
                        return@switchMap if (korePlayer.platformInformation.platform.isWeb(false)) {
                            korePlayer.isFloating.map { isFloating ->
                                !isAvailable || isFloating
                            }
                        } else {
                            miniDisplay.safeCombine(
                                airplayStreaming
                            ).map { (isMiniDisplay, isAirplayStreaming) ->
                                !isAvailable || isAirplayStreaming || isMiniDisplay
                            }
                        }
                    }
                }
        } else {
            true.just()
        }
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override val pictureInPictureButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_PICTURE_IN_PICTURE).just()
    }

    override val settingsButton: JasperPanelButtonViewModel = panelButton("settingsButton") {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_SETTINGS_BUTTON).just()
        accessibilityExpanded = currentlyOpenedPanel.map { it == JasperPanel.SETTINGS }
        imageResource = StateSelector(
            JasperImageResource.SETTINGS_BUTTON,
            JasperImageResource.SETTINGS_BUTTON_HIGHLIGHTED
        ).just()
        // An empty settings menu always hides the button, before any other condition is checked.
        hidden = isSettingsMenuEmpty.switchMap {
            if (it) {
                return@switchMap true.just()
            }

            hideControlsWhileScrubbing.safeCombine(korePlayer.isFloating, korePlayer.isCasting).map { (shouldHideControls, isFloating, isCasting) ->
                shouldHideControls || isFloating || isCasting
            }
        }
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        action = ViewModelAction {
            toggleSettingsPanel(currentlyOpenedPanel, overlayActions)
        }.just()
    }

    override val settingsButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_SETTINGS).just()
    }

    internal val _shareButton: MutableButtonViewModel = button {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_SHARE_BUTTON).just()
        hidden = (!korePlayer.isShareEnabled).just()
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        imageResource = StateSelector(
            JasperImageResource.SHARE_BUTTON
        ).just()
        action = ViewModelAction {
            toggleSharePanel(currentlyOpenedPanel, overlayActions)
        }.just()
    }

    override val shareButton: MutableButtonViewModel = _shareButton

    override val shareButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_SHARE).just()
    }

    override val displayModeButton: ButtonViewModel = button {
        // Selected only while fullscreen and with display mode turned on, so leaving fullscreen
        // shows the button unselected without resetting the stored flag.
        selected = displayModeSubject.safeCombine(fullscreenState).map { (displayModeValue, fullscreenValue) ->
            displayModeValue && fullscreenValue
        }
        accessibilityLabel = selected.map { isDecrease ->
            if (isDecrease) {
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_DISPLAY_MODE_DECREASE_SIZE_BUTTON)
            } else {
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_DISPLAY_MODE_INCREASE_SIZE_BUTTON)
            }
        }
        hidden = (
            if (playerConfiguration.isZoomEnabled()) {
                hideControlsWhileScrubbing.switchMap {
                    if (it) {
                        return@switchMap true.just()
                    }

                    // Requires a device that can zoom, fullscreen, and no AirPlay streaming.
                    fullscreenState.safeCombine(deviceScreenCanZoom, airplayStreaming).map { (isFullscreen, isDeviceCapable, isAirplayStreaming) ->
                        return@map !isDeviceCapable || !isFullscreen || isAirplayStreaming
                    }.distinctUntilChanged()
                }
            } else {
                true.just()
            }
            ).observeOn(UIThreadDispatchQueue())
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
        imageResource = selected.map {
            if (it) {
                StateSelector(
                    JasperImageResource.DISPLAY_MODE_BUTTON_ACTIVE,
                    JasperImageResource.DISPLAY_MODE_BUTTON_ACTIVE_HIGHLIGHTED,
                    JasperImageResource.DISPLAY_MODE_BUTTON_ACTIVE
                )
            } else {
                StateSelector(
                    JasperImageResource.DISPLAY_MODE_BUTTON,
                    JasperImageResource.DISPLAY_MODE_BUTTON_HIGHLIGHTED
                )
            }
        }
        action = ViewModelAction {
            // Flips the stored display mode flag, reading its current value once at the time of
            // the tap.
            Promise.from(displayModeSubject).onSuccess { isDisplayModeActive ->
                actionDelegate.onPlayerInteraction()
                displayModeSubject.value = !isDisplayModeActive
            }
        }.just()
    }

    override val backButton: ButtonViewModel = button {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON).just()
        imageResource = StateSelector(
            JasperImageResource.BACK_BUTTON,
            JasperImageResource.BACK_BUTTON_HIGHLIGHTED
        ).just()
        action = ViewModelAction {
            reportUserInteraction(JasperUserInteractionType.BACK.toUserInteraction())
            korePlayer.navigateBack()
        }.just()
        hidden = if (playerConfiguration.isBackArrowEnabled()) {
            hideControlsWhileScrubbing
        } else {
            true.just()
        }
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    /**
     * Remote controls are ordered as back, play or pause, then forward. Play appears only while
     * paused, and pause appears otherwise. Skip controls are dropped while an ad is playing or
     * paused, or when the matching skip button is hidden. Linear playback shows a stop image for
     * the pause command.
     */
    override val remoteControls: Publisher<List<JasperPlayerControl>> =
        sharedPlayerState
            .safeCombine(skipForwardHidden, skipBackwardHidden, requiresLinearPlayback)
            .distinctUntilChanged()
            .map {
                val (playerState, isSkipForwardHidden, isSkipBackwardHidden, isLinearPlayback) = it
                // PAUSED_AD counts both as paused and as playing an ad, so a paused ad shows only
                // the play control.
                val isPaused = playerState == JasperPlayerState.PAUSED || playerState == JasperPlayerState.PAUSED_AD
                val isPlayingAd = playerState == JasperPlayerState.PLAYING_AD || playerState == JasperPlayerState.PAUSED_AD
                listOfNotNull(
                    if (isSkipBackwardHidden || isPlayingAd) {
                        null
                    } else {
                        JasperPlayerControl(
                            JasperImageResource.SKIP_BACKWARD_BUTTON_SMALL,
                            JasperPlayerCommand.SKIP_BACKWARD
                        )
                    },
                    if (!isPaused) {
                        null
                    } else {
                        JasperPlayerControl(
                            JasperImageResource.PLAY_BUTTON_SMALL,
                            JasperPlayerCommand.PLAY
                        )
                    },
                    if (isPaused) {
                        null
                    } else {
                        JasperPlayerControl(
                            if (isLinearPlayback) {
                                JasperImageResource.STOP_BUTTON_SMALL
                            } else {
                                JasperImageResource.PAUSE_BUTTON_SMALL
                            },
                            JasperPlayerCommand.PAUSE
                        )
                    },
                    if (isSkipForwardHidden || isPlayingAd) {
                        null
                    } else {
                        JasperPlayerControl(
                            JasperImageResource.SKIP_FORWARD_BUTTON_SMALL,
                            JasperPlayerCommand.SKIP_FORWARD
                        )
                    }
                )
            }

    override val isCustomBrandZoneVisible: Publisher<Boolean> = playerConfiguration.isCustomBrandOverlayZoneEnabled().just()

    override val languageButton: JasperPanelButtonViewModel = panelButton("languageButton") {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_LANGUAGE_BUTTON).just()
        accessibilityExpanded = currentlyOpenedPanel.map { it == JasperPanel.LANGUAGE }
        imageResource = StateSelector(
            JasperImageResource.LANGUAGE_BUTTON,
            JasperImageResource.LANGUAGE_BUTTON_HIGHLIGHTED
        ).just()
        action = ViewModelAction {
            Promise.from(currentlyOpenedPanel).onSuccess {
                if (it == JasperPanel.LANGUAGE) {
                    overlayActions.closeLanguagePanel()
                    korePlayer.onUserInteraction(JasperUserInteractionType.CLOSE_LANGUAGE.toUserInteraction())
                } else {
                    overlayActions.openLanguagePanel()
                    korePlayer.onUserInteraction(JasperUserInteractionType.OPEN_LANGUAGE.toUserInteraction())
                    actionDelegate.onOverlayInteraction()
                }
            }
        }.just()
        // Also shown for a single language when text track styling is enabled, since the panel is
        // then needed for styling.
        hidden = hideControlsWhileScrubbing.safeCombine(
            hasMultipleLanguagesPublisher,
            korePlayer.isFloating
        ).map { (shouldHideControls, multipleLanguages, isFloating) ->
            shouldHideControls || isFloating || (!multipleLanguages && !isTextTrackStylingEnabled)
        }
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    /**
     * Hidden while scrubbing hides controls. Otherwise the button is visible only when AirPlay is
     * enabled for the content's kind (live or VOD), AirPlay is available, and the player is not
     * floating. For example, live content with AirPlay enabled only for VOD makes the first two
     * terms true, so the button is hidden.
     */
    private fun airplayHiddenPublisher(shouldHideControls: Boolean): Publisher<Boolean> {
        return if (shouldHideControls) {
            true.just()
        } else {
            isLive
                .safeCombine(korePlayer.isAirplayAvailable, korePlayer.isFloating)
                .map { (isLiveContent, isAirplayAvailable, isFloating) ->
                    (!isLiveContent || !korePlayer.isAirplayEnabledForLive) &&
                        (isLiveContent || !korePlayer.isAirplayEnabledForVOD) ||
                        !isAirplayAvailable || isFloating
                }
        }
    }

    /**
     * Notifies the delegate of the player interaction before forwarding the event to the player.
     */
    private fun reportUserInteraction(userInteraction: JasperUserInteraction) {
        actionDelegate.onPlayerInteraction()
        korePlayer.onUserInteraction(userInteraction)
    }

    /**
     * The settings panel is opened without a transition.
     */
    private fun toggleSettingsPanel(currentlyOpenedPanel: Publisher<JasperPanel>, overlayActions: JasperOverlayActions) {
        Promise.from(currentlyOpenedPanel).onSuccess {
            if (it == JasperPanel.SETTINGS) {
                overlayActions.closeSettingsPanel()
                korePlayer.onUserInteraction(JasperUserInteractionType.CLOSE_SETTINGS.toUserInteraction())
            } else {
                overlayActions.openSettingsPanel()
                korePlayer.onUserInteraction(JasperUserInteractionType.OPEN_SETTINGS.toUserInteraction())
                actionDelegate.onOverlayInteraction()
            }
        }
    }

    /**
     * When the settings panel is already open, this closes it, whichever tab it shows. Otherwise
     * it opens settings directly on the share tab.
     */
    private fun toggleSharePanel(currentlyOpenedPanel: Publisher<JasperPanel>, overlayActions: JasperOverlayActions) {
        Promise.from(currentlyOpenedPanel).onSuccess {
            if (it == JasperPanel.SETTINGS) {
                overlayActions.closeSettingsPanel()
                korePlayer.onUserInteraction(JasperUserInteractionType.CLOSE_SETTINGS.toUserInteraction())
            } else {
                overlayActions.openSettingsPanel(JasperSettingsTab.SHARE)
                korePlayer.onUserInteraction(JasperUserInteractionType.OPEN_SETTINGS.toUserInteraction())
                actionDelegate.onOverlayInteraction()
            }
        }
    }

    /**
     * Unlike the settings and language toggles, this reports through reportUserInteraction, so the
     * delegate also gets onPlayerInteraction.
     */
    private fun toggleEpisodesPanel(currentlyOpenedPanel: Publisher<JasperPanel>, overlayActions: JasperOverlayActions) {
        Promise.from(currentlyOpenedPanel).onSuccess {
            if (it == JasperPanel.EPISODES) {
                overlayActions.closeEpisodePanel()
                reportUserInteraction(JasperUserInteractionType.CLOSE_EPISODE_SELECTOR.toUserInteraction())
            } else {
                overlayActions.openEpisodePanel()
                reportUserInteraction(JasperUserInteractionType.OPEN_EPISODE_SELECTOR.toUserInteraction())
                actionDelegate.onOverlayInteraction()
            }
        }
    }

    override fun startMonitoringUserScrubbingForSeekOnScrub(playerCancellableManager: CancellableManager) {
        seekBar.startMonitoringUserScrubbingForSeekOnScrub(playerCancellableManager)
    }


    private fun onUserInteraction(userInteraction: JasperUserInteraction) {
        userInteractionMonitor.onUserInteraction(userInteraction)
    }

    /**
     * Function object forwarding the mute flag to the given player.
     */
    private class MuteFunction(
        private val receiver: ca.zenvazo.jasper.player.JasperKorePlayer
    ) : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) = receiver.setMute(p1)
    }

    private class VolumeFunction(private val receiver: ca.zenvazo.jasper.player.JasperKorePlayer) :
        Function1<Int, Unit> {
        override fun invoke(p1: Int) = receiver.setVolume(p1)
    }

    /**
     * Lets the private interaction forwarder be passed where a plain function is expected.
     */
    private class UserInteractionFunction(private val receiver: ControlOverlayViewModelImpl) :
        Function1<JasperUserInteraction, Unit> {
        override fun invoke(p1: JasperUserInteraction) = receiver.onUserInteraction(p1)
    }
}
