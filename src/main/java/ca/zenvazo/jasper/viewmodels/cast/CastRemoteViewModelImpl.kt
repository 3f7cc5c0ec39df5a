package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.getCapiConfigurationOrLegacy
import ca.zenvazo.jasper.api.config.models.getShouldUsePlaybackEndpoint
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isEpisodeSelectorEnabled
import ca.zenvazo.jasper.api.config.models.isInfoOverlayEnabled
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperClosedCaptionsState
import ca.zenvazo.jasper.cast.JasperDescribedVideoState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.toDurationPublisher
import ca.zenvazo.jasper.viewmodels.actionIfVisible
import ca.zenvazo.jasper.viewmodels.base.JasperKeyboardShortcut
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelAction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.language.hasMultipleLanguages
import ca.zenvazo.jasper.viewmodels.player.seekbar.impl.SeekBarViewModelImpl
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class CastRemoteViewModelImpl(
    i18N: I18N,
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase,
    isLandscape: Publisher<Boolean>,
    brandImageFlowProvider: JasperImageFlowProvider
) : MutableViewModel(), JasperCastRemoteViewModel, JasperControlOverlayActionDelegate {

    /**
     * Held weakly so the view model does not keep its delegate alive. Once the delegate is
     * released, the delegate-based actions below do nothing.
     */
    var delegate: Delegate? by weakAtomicReference()

    /**
     * Upstream publishers are shared so that the many button bindings below subscribe once instead
     * of each starting its own subscription to the use case.
     */
    private val castItemPublisher = castRemoteUseCase.castReceiverContentItem.shared()
    private val playerStatePublisher = castRemoteUseCase.castPlayerState.shared()

    private val isPlayerEndedPublisher = playerStatePublisher.map { state ->
        state == JasperCastPlayerState.ENDED
    }

    private val isAdSessionActivePublisher = castRemoteUseCase.isAdSessionActive.shared()
    private val isLivePublisher = castRemoteUseCase.isLive.shared()
    private val isEpisodicPublisher = castItemPublisher.map { it.isEpisodic }
    private val contentMetadataPublisher = castRemoteUseCase.contentMetadata.shared()
    private val isCastSessionLoadingPublisher = castRemoteUseCase.isCastSessionLoading.shared()
    private val brandConfigurationPublisher = configurationUseCase.configuration.shared()

    /**
     * Audio and text tracks are merged into one list before the language check. The languages
     * button, and the captions and described video buttons that hide on multiple languages, all
     * follow the combined count.
     */
    private val hasMultipleLanguagesPublisher = castRemoteUseCase.audioTracks.safeCombine(castRemoteUseCase.textTracks)
        .map { it.first + it.second }
        .hasMultipleLanguages()

    private val sharedViewModel = JasperCastSharedViewModel(
        i18N = i18N,
        contentMetadata = contentMetadataPublisher,
        currentConfiguration = brandConfigurationPublisher,
        castReceiverContentItem = castItemPublisher,
        brandImageFlowProvider = brandImageFlowProvider
    )

    override val shouldShowShimmer = castRemoteUseCase.shouldShowShimmer

    override val contentTitleLabel = sharedViewModel.contentTitleLabel.apply {
        hidden = shouldShowShimmer
    }
    override val contentSubtitleLabel = sharedViewModel.contentSubtitleLabel.apply {
        // The subtitle stays hidden while the shimmer shows. Otherwise it hides only when its text
        // is blank, so an empty or whitespace-only subtitle never takes space.
        hidden = shouldShowShimmer.switchMap { isShimmerVisible ->
            if (isShimmerVisible) {
                true.just()
            } else {
                text.map { it.isBlank() }
            }
        }
    }
    override val contentImage = sharedViewModel.contentImage.apply {
        hidden = isLandscape
    }
    override val contentImageBackground = sharedViewModel.contentBackgroundImage.apply {
        // The background image hides when the receiver reports the placeholder item, compared by
        // id with JasperCastContentItem.none.
        hidden = castItemPublisher.map { castContentItem ->
            castContentItem.id == JasperCastContentItem.none.id
        }
    }
    override val castMessage = label { configureCastMessage(this@CastRemoteViewModelImpl, i18N, this) }

    override val seekbar = SeekBarViewModelImpl(
        i18n = i18N,
        currentTimestamp = castRemoteUseCase.progressInMs.toDurationPublisher(),
        contentMetadata = contentMetadataPublisher,
        totalDuration = castRemoteUseCase.durationInMs.toDurationPublisher(),
        adBreaks = castRemoteUseCase.adBreaks,
        shouldBeAccessible = true.just(),
        isLive = isLivePublisher,
        isCasting = true.just(),
        bufferPercent = 0.just(),
        trickPlay = JasperTrickPlay.enabledWithoutCues().just(),
        useTimeOfDayAsLiveTimestamp = false,
        actionDelegate = this@CastRemoteViewModelImpl
    ).apply {
        // The seekbar hides while live, during an ad (playing or paused) and once playback has
        // ended. distinctUntilChanged on the player state keeps repeated identical states from
        // re-emitting the hidden value.
        hidden = isLivePublisher.safeCombine(playerStatePublisher.distinctUntilChanged()).map {
            val isLive = it.first
            val isAdPlaying = it.second == JasperCastPlayerState.PLAYING_AD
            val isAdPaused = it.second == JasperCastPlayerState.PAUSED_AD
            val isPlayerEnded = it.second == JasperCastPlayerState.ENDED
            isLive || isAdPlaying || isAdPaused || isPlayerEnded
        }
    }

    override val playPauseButton = button { configurePlayPauseButton(this@CastRemoteViewModelImpl, i18N, this) }
    override val backwardButton = button { configureSkipBackwardButton(i18N, this@CastRemoteViewModelImpl, this) }
    override val forwardButton = button { configureSkipForwardButton(i18N, this@CastRemoteViewModelImpl, this) }

    override val keyboardAction = JasperViewModelAction<JasperKeyboardShortcut> {
        when (it) {
            // Shortcuts reuse each button's own action publisher instead of calling the use case
            // directly. This way a hidden button, whose action is wrapped by actionIfVisible,
            // ignores its shortcut the same way it ignores a tap.
            JasperKeyboardShortcut.SPACE, JasperKeyboardShortcut.ENTER -> playPauseButton.action.invokeActionFromPublisher()
            JasperKeyboardShortcut.KEY_C -> closedCaptionsButton.action.invokeActionFromPublisher()
            JasperKeyboardShortcut.KEY_D -> describedVideoButton.action.invokeActionFromPublisher()
            JasperKeyboardShortcut.KEY_M -> muteButton.action.invokeActionFromPublisher()
            JasperKeyboardShortcut.ARROW_LEFT -> backwardButton.action.invokeActionFromPublisher()
            JasperKeyboardShortcut.ARROW_RIGHT -> forwardButton.action.invokeActionFromPublisher()
            JasperKeyboardShortcut.ESCAPE -> closeButton.action.invokeActionFromPublisher()
            // Digit keys map to tenths of the duration, so KEY_0 seeks to the start and KEY_9 to
            // 90%. No key reaches the very end.
            JasperKeyboardShortcut.KEY_0 -> seekToPercentage(0.0)
            JasperKeyboardShortcut.KEY_1 -> seekToPercentage(0.1)
            JasperKeyboardShortcut.KEY_2 -> seekToPercentage(0.2)
            JasperKeyboardShortcut.KEY_3 -> seekToPercentage(0.3)
            JasperKeyboardShortcut.KEY_4 -> seekToPercentage(0.4)
            JasperKeyboardShortcut.KEY_5 -> seekToPercentage(0.5)
            JasperKeyboardShortcut.KEY_6 -> seekToPercentage(0.6)
            JasperKeyboardShortcut.KEY_7 -> seekToPercentage(0.7)
            JasperKeyboardShortcut.KEY_8 -> seekToPercentage(0.8)
            JasperKeyboardShortcut.KEY_9 -> seekToPercentage(0.9)
        }
    }

    override val muteButton = button { configureMuteButton(this@CastRemoteViewModelImpl, i18N, this) }
    override val closedCaptionsButton = button { configureClosedCaptionsButton(this@CastRemoteViewModelImpl, i18N, this) }
    override val describedVideoButton = button { configureDescribedVideoButton(this@CastRemoteViewModelImpl, i18N, this) }
    override val episodesButton = button { configureEpisodesButton(i18N, this@CastRemoteViewModelImpl, this) }
    override val infoButton = button { configureInfoButton(i18N, this@CastRemoteViewModelImpl, this) }
    override val languagesButton = button { configureLanguagesButton(i18N, this@CastRemoteViewModelImpl, this) }
    override val closeButton = button { configureCloseButton(i18N, this@CastRemoteViewModelImpl, this) }
    override val bannerContainer = CastBannerContainerImpl(i18N, castRemoteUseCase)

    /**
     * Delegates to the use case and invokes the completion from its callback. The completion is
     * optional, so a null completion still seeks but notifies nobody.
     */
    override fun onSeek(timestampInMilliseconds: Long, completion: (() -> Unit)?) {
        castRemoteUseCase.seekTo(timestampInMilliseconds) { completion?.invoke() }
    }

    // Seeks to the given fraction of the content duration.
    private fun seekToPercentage(percentage: Double) {
        // Takes the first duration value from the publisher and seeks once, so a key press never
        // keeps listening for later durations. With a duration of 600000 ms and key 3, the seek
        // target is 0.3 * 600000 = 180000 ms. A zero duration always seeks to 0.
        Promise.from(castRemoteUseCase.durationInMs).onSuccess {
            onSeek((percentage * it).toLong(), {})
        }
    }

    private fun configureSkipForwardButton(
        i18N: I18N,
        impl: CastRemoteViewModelImpl,
        forwardButton: MutableButtonViewModel
    ) {
        forwardButton.accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_FORWARD_BUTTON).just()

        // Skip controls hide for live content, for the whole ad session, and after playback ends.
        // They are disabled while the cast session is loading.
        forwardButton.hidden = impl.isLivePublisher.safeCombine(
            impl.isAdSessionActivePublisher,
            impl.isPlayerEndedPublisher
        ).map { (isLive, isAdPlaying, isPlayerEnded) ->
            isLive || isAdPlaying || isPlayerEnded
        }

        forwardButton.action = forwardButton.actionIfVisible {
            impl.castRemoteUseCase.skipForward()
        }

        forwardButton.imageResource = StateSelector(
            default = JasperImageResource.SKIP_FORWARD_BUTTON,
            highlighted = JasperImageResource.SKIP_FORWARD_BUTTON_HIGHLIGHTED,
            disabled = JasperImageResource.SKIP_FORWARD_BUTTON_DISABLED
        ).just()

        // Disabled only while the cast session is loading.
        forwardButton.enabled = impl.isCastSessionLoadingPublisher.reverse()
    }

    private fun configureSkipBackwardButton(
        i18N: I18N,
        impl: CastRemoteViewModelImpl,
        backwardButton: MutableButtonViewModel
    ) {
        backwardButton.accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_BACKWARD_BUTTON).just()

        backwardButton.hidden = impl.isLivePublisher.safeCombine(
            impl.isAdSessionActivePublisher, impl.isPlayerEndedPublisher
        ).map { (isLive, isAdPlaying, isPlayerEnded) ->
            isLive || isAdPlaying || isPlayerEnded
        }

        backwardButton.imageResource = StateSelector(
            default = JasperImageResource.SKIP_BACKWARD_BUTTON,
            highlighted = JasperImageResource.SKIP_BACKWARD_BUTTON_HIGHLIGHTED,
            disabled = JasperImageResource.SKIP_BACKWARD_BUTTON_DISABLED
        ).just()

        backwardButton.enabled = impl.isCastSessionLoadingPublisher.reverse()

        backwardButton.action = backwardButton.actionIfVisible {
            impl.castRemoteUseCase.skipBackward()
        }
    }

    private fun configureCastMessage(
        impl: CastRemoteViewModelImpl,
        i18N: I18N,
        castRemoteMessage: MutableLabelViewModel
    ) {
        // Once playback has ended, the device name is ignored and the end-of-playback message is
        // shown. Otherwise the label reads the cast-to prefix followed by the device friendly
        // name.
        castRemoteMessage.text = impl.castRemoteUseCase.castDeviceFriendlyName.safeCombine(impl.isPlayerEndedPublisher).map {
            if (it.second) {
                i18N.get(JasperKWordTranslation.CASTING_END_PLAYBACK_MESSAGE)
            } else {
                "${i18N.get(JasperKWordTranslation.CASTING_TO)} ${it.first}"
            }
        }
    }

    private fun configurePlayPauseButton(
        impl: CastRemoteViewModelImpl,
        i18N: I18N,
        playPauseButton: MutableButtonViewModel
    ) {
        // PAUSED and PAUSED_AD both offer PLAY, ENDED offers WATCH_AGAIN, and every other state,
        // including loading or ad playback, offers PAUSE. distinctUntilChanged and shared keep the
        // icon, label and hint bindings from recomputing on repeated states.
        val playButtonActionPublisher = impl.playerStatePublisher.map {
            when (it) {
                JasperCastPlayerState.PAUSED -> JasperCastPlayButtonAction.PLAY
                JasperCastPlayerState.PAUSED_AD -> JasperCastPlayButtonAction.PLAY
                JasperCastPlayerState.ENDED -> JasperCastPlayButtonAction.WATCH_AGAIN
                else -> JasperCastPlayButtonAction.PAUSE
            }
        }.distinctUntilChanged().shared()

        // The action is the same for every button state. The use case decides whether a tap plays,
        // pauses or restarts.
        playPauseButton.action = ViewModelAction { impl.castRemoteUseCase.playPauseButtonInteraction() }.just()

        playPauseButton.enabled = impl.isCastSessionLoadingPublisher.reverse()

        playPauseButton.imageResource = playButtonActionPublisher.safeCombine(
            impl.isLivePublisher
        ).map {
            when (it.first) {
                JasperCastPlayButtonAction.PLAY -> StateSelector(
                    default = JasperImageResource.PLAY_BUTTON,
                    highlighted = JasperImageResource.PLAY_BUTTON_HIGHLIGHTED,
                    disabled = JasperImageResource.PLAY_BUTTON_DISABLED
                )

                // During live content, the pause state is shown as stop, with the matching icon,
                // label and hint below.
                JasperCastPlayButtonAction.PAUSE -> if (it.second) {
                    StateSelector(
                        default = JasperImageResource.STOP_BUTTON,
                        highlighted = JasperImageResource.STOP_BUTTON_HIGHLIGHTED,
                        disabled = JasperImageResource.STOP_BUTTON_DISABLED
                    )
                } else {
                    StateSelector(
                        default = JasperImageResource.PAUSE_BUTTON,
                        highlighted = JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED,
                        disabled = JasperImageResource.PAUSE_BUTTON_DISABLED
                    )
                }

                // The watch-again selector has no disabled image, unlike the other states.
                JasperCastPlayButtonAction.WATCH_AGAIN -> StateSelector(
                    default = JasperImageResource.WATCH_AGAIN_BUTTON,
                    highlighted = JasperImageResource.WATCH_AGAIN_BUTTON_HIGHLIGHTED
                )
            }
        }

        playPauseButton.accessibilityLabel = playButtonActionPublisher.safeCombine(
            impl.isLivePublisher
        ).map {
            when (it.first) {
                JasperCastPlayButtonAction.PLAY -> {
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON)
                }

                JasperCastPlayButtonAction.PAUSE -> if (it.second) {
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON)
                } else {
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON)
                }

                JasperCastPlayButtonAction.WATCH_AGAIN -> {
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON)
                }
            }
        }

        playPauseButton.accessibilityHint = playButtonActionPublisher.safeCombine(
            impl.isLivePublisher
        ).map {
            when (it.first) {
                JasperCastPlayButtonAction.PLAY -> ViewModelAccessibilityHint(
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT),
                    customHintsChangeAnnouncement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT)
                )

                JasperCastPlayButtonAction.PAUSE -> if (it.second) {
                    ViewModelAccessibilityHint(
                        i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT),
                        customHintsChangeAnnouncement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT_ANNOUNCEMENT)
                    )
                } else {
                    ViewModelAccessibilityHint(
                        i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT),
                        customHintsChangeAnnouncement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT)
                    )
                }

                JasperCastPlayButtonAction.WATCH_AGAIN -> ViewModelAccessibilityHint(
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON),
                    customHintsChangeAnnouncement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON_HINT_ANNOUNCEMENT)
                )
            }
        }
    }

    private fun configureMuteButton(
        impl: CastRemoteViewModelImpl,
        i18N: I18N,
        muteButton: MutableButtonViewModel
    ) {
        // The icon shows the current state. The accessibility label below names the action a tap
        // performs, so muted reads as unmute.
        muteButton.imageResource = impl.castRemoteUseCase.isMuted.map { isMuted ->
            if (isMuted) {
                StateSelector(
                    default = JasperImageResource.CAST_MUTED_BUTTON,
                    highlighted = JasperImageResource.CAST_MUTED_BUTTON_HIGHLIGHTED,
                    disabled = JasperImageResource.CAST_MUTED_BUTTON_DISABLED
                )
            } else {
                StateSelector(
                    default = JasperImageResource.CAST_VOLUME_BUTTON,
                    highlighted = JasperImageResource.CAST_VOLUME_BUTTON_HIGHLIGHTED,
                    disabled = JasperImageResource.CAST_VOLUME_BUTTON_DISABLED
                )
            }
        }

        muteButton.accessibilityLabel = impl.castRemoteUseCase.isMuted.map {
            if (it) {
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_VOLUME_UNMUTE_BUTTON)
            } else {
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_VOLUME_MUTE_BUTTON)
            }
        }

        muteButton.enabled = impl.isCastSessionLoadingPublisher.reverse()

        muteButton.action = ViewModelAction {
            impl.castRemoteUseCase.toggleMute()
        }.just()
    }

    private fun configureClosedCaptionsButton(
        impl: CastRemoteViewModelImpl,
        i18N: I18N,
        closedCaptionsButton: MutableButtonViewModel
    ) {
        closedCaptionsButton.selected = impl.castRemoteUseCase.closedCaptionsState
            .map { it == JasperClosedCaptionsState.ACTIVE }
            .distinctUntilChanged()

        closedCaptionsButton.accessibilityLabel = impl.castRemoteUseCase.closedCaptionsState.map {
            when (it) {
                JasperClosedCaptionsState.ACTIVE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_DISABLE_CLOSED_CAPTION_BUTTON)
                JasperClosedCaptionsState.INACTIVE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_ENABLE_CLOSED_CAPTION_BUTTON)
                JasperClosedCaptionsState.UNAVAILABLE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_UNAVAILABLE_CLOSED_CAPTION_BUTTON)
            }
        }

        // The captions button hides when captions are disabled in the brand config, during an ad
        // session, after the end, or when several languages exist, because the languages panel
        // then covers the choice of text track. The result is shared because the action and the
        // enabled state below both derive from it.
        closedCaptionsButton.hidden = impl.brandConfigurationPublisher
            .map { brandConfig ->
                brandConfig.playerConfiguration?.closedCaptions.isEnabled()
            }.safeCombine(
                impl.isAdSessionActivePublisher,
                impl.isPlayerEndedPublisher,
                impl.hasMultipleLanguagesPublisher
            ).map {
                val isClosedCaptionEnabled = it.first
                val isAdSessionActive = it.second
                val isPlayerEnded = it.third
                val hasMultipleLanguages = it.fourth

                !isClosedCaptionEnabled || hasMultipleLanguages || isAdSessionActive || isPlayerEnded
            }.shared()

        // actionIfVisible ties the toggle to the hidden publisher set just above. The hidden value
        // must therefore be assigned before this line.
        closedCaptionsButton.action = closedCaptionsButton.actionIfVisible {
            impl.castRemoteUseCase.toggleClosedCaptions()
        }

        // Enabled requires the button to be visible, captions not UNAVAILABLE and no session
        // loading. Both selected and enabled must already be assigned before the image binding
        // below reads them.
        closedCaptionsButton.enabled = closedCaptionsButton.hidden.safeCombine(
            impl.castRemoteUseCase.closedCaptionsState, impl.isCastSessionLoadingPublisher
        ).map {
            val isButtonHidden = it.first
            val isClosedCaptionsAvailable = it.second != JasperClosedCaptionsState.UNAVAILABLE
            val isCastSessionLoading = it.third
            !isButtonHidden && isClosedCaptionsAvailable && !isCastSessionLoading
        }.distinctUntilChanged()

        // Enabled and selected gives the active icon, enabled alone gives the inactive icon, and
        // disabled gives only the disabled image whatever the selection.
        closedCaptionsButton.imageResource = closedCaptionsButton.selected.safeCombine(
            closedCaptionsButton.enabled
        ).map { (isSelected, isEnabled) ->
            if (isEnabled && isSelected) {
                StateSelector(
                    default = JasperImageResource.CLOSED_CAPTIONS_BUTTON_ACTIVE,
                    highlighted = JasperImageResource.CLOSED_CAPTIONS_BUTTON_ACTIVE_HIGHLIGHTED,
                    disabled = JasperImageResource.CLOSED_CAPTIONS_BUTTON_DISABLED
                )
            } else if (isEnabled) {
                StateSelector(
                    default = JasperImageResource.CLOSED_CAPTIONS_BUTTON_INACTIVE,
                    highlighted = JasperImageResource.CLOSED_CAPTIONS_BUTTON_INACTIVE_HIGHLIGHTED,
                    disabled = JasperImageResource.CLOSED_CAPTIONS_BUTTON_DISABLED
                )
            } else {
                StateSelector<JasperImageResource>(
                    default = JasperImageResource.CLOSED_CAPTIONS_BUTTON_DISABLED
                )
            }
        }
    }

    private fun configureDescribedVideoButton(
        impl: CastRemoteViewModelImpl,
        i18N: I18N,
        describedVideoButton: MutableButtonViewModel
    ) {
        describedVideoButton.accessibilityLabel = impl.castRemoteUseCase.describedVideoState.map {
            when (it) {
                JasperDescribedVideoState.ACTIVE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_DISABLE_DESCRIBED_VIDEO_BUTTON)
                JasperDescribedVideoState.INACTIVE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_ENABLE_DESCRIBED_VIDEO_BUTTON)
                JasperDescribedVideoState.UNAVAILABLE -> i18N.get(JasperKWordTranslation.ACCESSIBILITY_UNAVAILABLE_DESCRIBED_VIDEO_BUTTON)
            }
        }

        // Described video shows only when the brand player config enables it and the API config
        // uses the playback endpoint. It also requires the state to be available, no ad session, a
        // single language and playback not ended. A missing player configuration counts as
        // disabled.
        describedVideoButton.hidden = impl.brandConfigurationPublisher.safeCombine(
            impl.castRemoteUseCase.describedVideoState,
            impl.isAdSessionActivePublisher,
            impl.isPlayerEndedPublisher,
            impl.hasMultipleLanguagesPublisher
        ).map {
            val brandConfig = it.first
            val describedVideoState = it.second
            val isAdSessionActive = it.third
            val isPlayerEnded = it.fourth
            val hasMultipleLanguages = it.fifth

            brandConfig.playerConfiguration?.isDescribedVideoEnabled() != true ||
                !brandConfig.apiConfiguration.getCapiConfigurationOrLegacy().getShouldUsePlaybackEndpoint() ||
                describedVideoState == JasperDescribedVideoState.UNAVAILABLE ||
                isAdSessionActive ||
                hasMultipleLanguages ||
                isPlayerEnded
        }.distinctUntilChanged().shared()

        // Assigned after hidden, because actionIfVisible reads the button's hidden publisher.
        describedVideoButton.action = describedVideoButton.actionIfVisible {
            impl.castRemoteUseCase.toggleDescribedVideo()
        }

        describedVideoButton.selected = impl.castRemoteUseCase.describedVideoState.map {
            it == JasperDescribedVideoState.ACTIVE
        }.distinctUntilChanged()

        describedVideoButton.enabled = impl.isCastSessionLoadingPublisher.reverse()

        describedVideoButton.imageResource = StateSelector(
            default = JasperImageResource.DESCRIBED_VIDEO_BUTTON,
            highlighted = JasperImageResource.DESCRIBED_VIDEO_BUTTON_HIGHLIGHTED,
            disabled = JasperImageResource.DESCRIBED_VIDEO_BUTTON_DISABLED
        ).just()
    }

    private fun configureEpisodesButton(
        i18N: I18N,
        impl: CastRemoteViewModelImpl,
        episodesButton: MutableButtonViewModel
    ) {
        episodesButton.accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_SHOW_EPISODES_BUTTON).just()

        episodesButton.enabled = impl.isCastSessionLoadingPublisher.reverse()

        episodesButton.imageResource = StateSelector(
            default = JasperImageResource.EPISODES_BUTTON,
            highlighted = JasperImageResource.EPISODES_BUTTON_HIGHLIGHTED,
            disabled = JasperImageResource.EPISODES_BUTTON_DISABLED
        ).just()

        // Hidden unless the brand config enables the episode selector and the current cast item is
        // episodic.
        episodesButton.hidden = impl.brandConfigurationPublisher.safeCombine(impl.isEpisodicPublisher).map {
            val brandConfig = it.first
            val isEpisodic = it.second
            !brandConfig.playerConfiguration.isEpisodeSelectorEnabled() || !isEpisodic
        }

        episodesButton.action = ViewModelAction { impl.delegate?.openEpisodeSelector() }.just()
    }

    private fun configureLanguagesButton(
        i18N: I18N,
        impl: CastRemoteViewModelImpl,
        languagesButton: MutableButtonViewModel
    ) {
        languagesButton.accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_LANGUAGE_BUTTON).just()

        languagesButton.imageResource = StateSelector(
            default = JasperImageResource.LANGUAGE_BUTTON,
            highlighted = JasperImageResource.LANGUAGE_BUTTON_HIGHLIGHTED,
            disabled = JasperImageResource.LANGUAGE_BUTTON_DISABLED
        ).just()

        languagesButton.enabled = impl.isCastSessionLoadingPublisher.reverse()

        // The languages button shows only with more than one language across audio and text
        // tracks. It is also hidden during an ad session and after playback ends.
        languagesButton.hidden = impl.hasMultipleLanguagesPublisher.safeCombine(
            impl.isAdSessionActivePublisher,
            impl.isPlayerEndedPublisher
        ).map { (hasMultipleLanguages, isAdSessionActive, isPlayerEnded) ->
            !hasMultipleLanguages || isAdSessionActive || isPlayerEnded
        }

        languagesButton.action = ViewModelAction { impl.delegate?.openLanguagePanel() }.just()
    }

    private fun configureInfoButton(
        i18N: I18N,
        impl: CastRemoteViewModelImpl,
        infoButton: MutableButtonViewModel
    ) {
        infoButton.accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_SHOW_INFO_BUTTON).just()

        infoButton.imageResource = StateSelector(
            default = JasperImageResource.INFO_BUTTON,
            highlighted = JasperImageResource.INFO_BUTTON_HIGHLIGHTED,
            disabled = JasperImageResource.INFO_BUTTON_DISABLED
        ).just()

        infoButton.enabled = impl.isCastSessionLoadingPublisher.reverse()

        // Depends only on the brand configuration. Unlike the other controls, it stays visible
        // during ads and after playback ends.
        infoButton.hidden = impl.brandConfigurationPublisher.map {
            !it.playerConfiguration.isInfoOverlayEnabled()
        }

        infoButton.action = ViewModelAction {
            impl.delegate?.openInfoPanel()
        }.just()
    }

    private fun configureCloseButton(
        i18N: I18N,
        impl: CastRemoteViewModelImpl,
        doneButton: MutableButtonViewModel
    ) {
        doneButton.accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_CHROMECAST_REMOTE_CLOSE).just()
        // A publisher that never emits leaves the close button without an image resource from this
        // view model.
        doneButton.imageResource = Publishers.never()
        doneButton.action = ViewModelAction {
            impl.delegate?.close()
        }.just()
    }

    /**
     * Reads the current action from the publisher once and executes it. This is used so that
     * keyboard shortcuts run whatever action the button currently exposes.
     */
    private fun Publisher<ViewModelAction>.invokeActionFromPublisher() {
        Promise.from(this).onSuccess { it.execute() }
    }

    /**
     * Navigation callbacks raised by the remote. They are invoked only through the weak delegate
     * reference, so calls made with no delegate attached are dropped.
     */
    interface Delegate {
        fun close()

        fun openEpisodeSelector()

        fun openInfoPanel()

        fun openLanguagePanel()
    }
}
