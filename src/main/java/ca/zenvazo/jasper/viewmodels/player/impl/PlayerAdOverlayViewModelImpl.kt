package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.api.config.models.isFullscreenEnabled
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.JasperPlayerState.PAUSED_AD
import ca.zenvazo.jasper.player.JasperPlayerState.PLAYING_AD
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.toTimestampLabel
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.progressbar.impl.ProgressBarViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.volume.impl.VolumeControlViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlin.time.Duration.Companion.seconds
import org.reactivestreams.Publisher

open class PlayerAdOverlayViewModelImpl(
    i18N: I18N,
    private val player: JasperKorePlayer,
    platformInformation: JasperPlatformInformation,
    shouldBeAccessible: Publisher<Boolean>,
    castRemoteUseCase: JasperCastRemoteUseCase,
    private val actionDelegate: JasperControlOverlayActionDelegate,
) : JasperPlayerAdOverlayViewModel,
        MutableViewModel() {

    /**
     * Shared so that the several subscribers derived from it reuse one upstream subscription to
     * the player state.
     */
    protected val sharedPlayerState: Publisher<JasperPlayerState> = player.playerState.shared()
    /**
     * Buffering counts as playing, so the pause icon and labels do not flicker while the ad
     * buffers; starts as false so the play icon shows before the first state arrives.
     */
    private val playingAd: Publisher<Boolean> = sharedPlayerState
        .map { it.isPlayingOrBuffering }
        .distinctUntilChanged()
        .startWith(false)
        .shared()
    private val playerConfiguration = player.brandConfiguration.playerConfiguration

    // True while a cast session is active and this player is the one being cast
    private val castingToThisPlayer: Publisher<Boolean> = castRemoteUseCase.castConnectionState
        .safeCombine(castRemoteUseCase.activePlayerId)
        .map { isCastingToThisPlayer(it) }

    override val progressBar = ProgressBarViewModelImpl(
        player.adBreakCurrentTime,
        player.adBreakDuration
    ).apply {
        // The ad progress bar is meaningless locally while this player's ad runs on the cast
        // receiver.
        hidden = castingToThisPlayer
    }

    override val adBreakLearnMoreButton = button { configureLearnMoreButton(i18N, this) }
    override val adBreakClickThroughUrl = label { configureClickThroughUrlLabel(this) }

    override val playPauseButton = button { configurePlayPauseButton(shouldBeAccessible, i18N, this) }
    override val playPauseButtonTooltip = label { configurePlayPauseTooltip(i18N, this) }

    override val adBreakTimestampLabel: LabelViewModel = label { configureTimestampLabel(this) }
    override val adBreakRemainingTimeLabel: LabelViewModel = label { configureRemainingTimeLabel(i18N, this) }
    override val adBreakCounterLabel: LabelViewModel = label { configureAdBreakCounterLabel(i18N, this) }
    override val adBreakDurationLabel: LabelViewModel = label { configureDurationLabel(this) }
    override val adBreakCurrentTimeLabel: LabelViewModel = label { configureCurrentTimeLabel(this) }

    override val volumeControl = VolumeControlViewModelImpl(
        player.isMuted,
        player.volume,
        player.platformInformation.isWebOnMobile,
        { player.setVolume(it) },
        { player.setMute(it) },
        { this.onUserInteraction(it) },
        i18N
    )

    override val backButton = button { configureBackButton(i18N, this) }

    override val castButton = button { configureCastButton(shouldBeAccessible, i18N, castRemoteUseCase, this) }
    override val castButtonTooltip = label { configureCastTooltip(i18N, this) }

    override val fullscreenButton = button { configureFullScreenButton(shouldBeAccessible, i18N, platformInformation, this) }
    override val fullScreenButtonTooltip = label { configureFullScreenTooltip(i18N, this) }

    override val closeFloatPlayerButton = button { configureCloseButton(this) }

    /**
     * Built from the same playingAd stream as the button, so buffering gives the pause hint.
     */
    override val playPauseButtonAndroidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint?> =
        playingAd.map { playingAd ->
            playPauseAndroidTvHint(i18N, playingAd)
        }

    override var accessibilityLabel =
        just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_AD_CONTAINER))

    override var accessibilityHint = just(
        ViewModelAccessibilityHint(
            i18N.get(JasperKWordTranslation.ACCESSIBILITY_AD_CONTAINER_HINT)
        )
    )

    /**
     * True only for web on a mobile device running iOS; all three conditions must hold.
     */
    private fun isIosWebOnMobile(platformInformation: JasperPlatformInformation) = platformInformation.platform == JasperPlatform.WEB &&
        platformInformation.isWebOnMobile &&
        platformInformation.webMobileOS == JasperPlatformWebMobileOS.IOS

    /**
     * Notifies the overlay delegate before forwarding to the player, matching the order used by
     * the other controls.
     */
    private fun onUserInteraction(userInteraction: JasperUserInteraction) {
        actionDelegate.onPlayerInteraction()
        player.onUserInteraction(userInteraction)
    }

    private fun configurePlayPauseButton(
        isAccessibilityElement: Publisher<Boolean>,
        i18N: I18N,
        button: MutableButtonViewModel
    ) {
        button.isAccessibilityElement = isAccessibilityElement
        button.imageResource = playingAd.map { isPlaying ->
            playPauseImage(isPlaying)
        }

        button.accessibilityLabel = playingAd.map { isPlaying ->
            playPauseAccessibilityLabel(i18N, isPlaying)
        }

        button.accessibilityHint = playingAd.map { isPlaying ->
            playPauseAccessibilityHint(i18N, isPlaying)
        }

        button.action = just(ViewModelAction {
            // The state is read once at tap time rather than from the mapped playingAd stream,
            // because togglePlayback needs the exact PLAYING_AD or PAUSED_AD value, not the
            // playing-or-buffering Boolean.
            Promise.from(player.playerState)
                .onSuccess { togglePlayback(it) }
        })
    }

    private fun togglePlayback(playerState: JasperPlayerState) {
        // Only the two ad states toggle; in buffering or any non-ad state the tap does nothing to
        // playback, yet still counts as an interaction below.
        when (playerState) {
            PLAYING_AD -> player.pause()
            PAUSED_AD -> player.play()
            else -> Unit
        }
        // Called after the toggle regardless of state, so the overlay registers the tap even when
        // playback did not change.
        actionDelegate.onPlayerInteraction()
    }

    private fun playPauseImage(isPlaying: Boolean) =
        if (isPlaying) {
            StateSelector(
                default = JasperImageResource.PAUSE_BUTTON,
                highlighted = JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED
            )
        } else {
            StateSelector(
                default = JasperImageResource.PLAY_BUTTON,
                highlighted = JasperImageResource.PLAY_BUTTON_HIGHLIGHTED
            )
        }

    private fun playPauseAccessibilityLabel(i18N: I18N, isPlaying: Boolean) =
        if (isPlaying) {
            i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON)
        } else {
            i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON)
        }

    private fun playPauseAccessibilityHint(i18N: I18N, isPlaying: Boolean) =
        if (isPlaying) {
            ViewModelAccessibilityHint(
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT),
                false,
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT)
            )
        } else {
            ViewModelAccessibilityHint(
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT),
                false,
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT)
            )
        }

    private fun playPauseAndroidTvHint(i18N: I18N, isPlaying: Boolean) =
        if (isPlaying) {
            AndroidTvViewModelAccessibilityHint(
                ViewModelAccessibilityHint(
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT),
                    false,
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT)
                ),
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX)
            )
        } else {
            AndroidTvViewModelAccessibilityHint(
                ViewModelAccessibilityHint(
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT),
                    false,
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT)
                ),
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX)
            )
        }

    private fun configurePlayPauseTooltip(i18N: I18N, label: MutableLabelViewModel) {
        // Any state other than PLAYING_AD, buffering included, falls back to the play tooltip,
        // unlike the button icon, which treats buffering as playing.
        label.text = player.playerState.map {
            when (it) {
                PLAYING_AD -> i18N.get(JasperKWordTranslation.TOOLTIP_PAUSE)
                PAUSED_AD -> i18N.get(JasperKWordTranslation.TOOLTIP_PLAY)
                else -> i18N.get(JasperKWordTranslation.TOOLTIP_PLAY)
            }
        }
    }

    private val JasperPlayerState.isPlayingOrBuffering
        get() =
            (this == PLAYING_AD || this.isBuffering)

    private fun configureClickThroughUrlLabel(label: MutableLabelViewModel) {
        label.text = player.adBreakClickThroughUrl
    }

    private fun configureAdBreakCounterLabel(
        i18N: I18N,
        label: MutableLabelViewModel
    ) {
        label.text = player.adBreakAdPosition
            .safeCombine(
                player.adBreakTotalAds,
                castingToThisPlayer
            ).map { (adPosition, adBreakTotalAds, castingToThisPlayer) ->
                if (castingToThisPlayer) {
                    i18N.t(JasperKWordTranslation.AD_COUNT_CASTING_LABEL)
                } else {
                    i18N.t(
                        JasperKWordTranslation.AD_COUNT_LABEL,
                        "position" to "$adPosition",
                        "total" to "$adBreakTotalAds"
                    )
                }
            }
        // Hidden only when there is a single ad (or none) and no casting; while casting, the label
        // stays visible to show the casting text even for one ad.
        label.hidden = castingToThisPlayer.safeCombine(player.adBreakTotalAds).map { (castingToThisPlayer, adBreakTotalAds) -> adBreakTotalAds <= 1 && !castingToThisPlayer }
    }

    private fun configureCurrentTimeLabel(label: MutableLabelViewModel) {
        // Times are taken as whole seconds before formatting.
        label.text = player.adBreakCurrentTime.map { it.seconds.toTimestampLabel() }
        label.hidden = castingToThisPlayer
    }

    private fun configureDurationLabel(
        label: MutableLabelViewModel
    ) {
        label.text = player.adBreakDuration.map { it.seconds.toTimestampLabel() }
        label.hidden = castingToThisPlayer
    }

    private fun configureLearnMoreButton(i18N: I18N, button: MutableButtonViewModel) {
        button.text = just(i18N.get(JasperKWordTranslation.AD_LEARN_MORE))
        button.accessibilityLabel = just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_AD_LEARN_MORE))
        button.accessibilityHint = just(
            ViewModelAccessibilityHint(
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_AD_LEARN_MORE_HINT)
            )
        )
        // Casting to this player swaps in ViewModelAction.none, so the button does nothing while
        // the ad plays on the receiver.
        button.action = castingToThisPlayer.map { casting ->
            if (casting) {
                ViewModelAction.none
            } else {
                ViewModelAction {
                    // Pauses the ad before reporting the click-through so it does not keep playing
                    // behind the opened page.
                    player.pause()
                    // The lambda parameter `casting` here is the Boolean from castingToThisPlayer,
                    // which is always false in this branch, so onAdClickThrough is only ever
                    // called with false.
                    player.onAdClickThrough(casting)
                    actionDelegate.onPlayerInteraction()
                    player.onUserInteraction(JasperUserInteractionType.VIDEO_AD_LEARN_MORE.toUserInteraction())
                }
            }
        }
        // Hidden while casting or when the click-through URL is empty, since there is nowhere to
        // go.
        button.hidden = castingToThisPlayer.safeCombine(
            player.adBreakClickThroughUrl
        ).map { (castingToThisPlayer, adClickThroughUrl) ->
            castingToThisPlayer || adClickThroughUrl == ""
        }
    }

    private fun configureRemainingTimeLabel(i18N: I18N, label: MutableLabelViewModel) {
        // Remaining time is clamped at zero, so a current time past the duration (e.g. 31 of 30)
        // shows 0 rather than -1.
        label.text = player.adBreakCurrentTime.safeCombine(player.adBreakDuration).map { (curentTime, duration) ->
            i18N.t(JasperKWordTranslation.AD_REMAINING_TIME, "remainingTime" to "${maxOf(duration - curentTime, 0)}")
        }
        label.hidden = castingToThisPlayer
    }

    private fun configureTimestampLabel(label: MutableLabelViewModel) {
        // Both parts share one formatter, giving a "current / total" label.
        label.text = player.adBreakCurrentTime.safeCombine(player.adBreakDuration).map { (curentTime, duration) ->
            "${curentTime.seconds.toTimestampLabel()} / ${duration.seconds.toTimestampLabel()}"
        }
        label.hidden = castingToThisPlayer
    }

    private fun configureBackButton(i18N: I18N, button: MutableButtonViewModel) {
        button.imageResource = just(
            StateSelector(
                default = JasperImageResource.BACK_BUTTON,
                highlighted = JasperImageResource.BACK_BUTTON_HIGHLIGHTED
            )
        )
        button.accessibilityLabel = just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON))
        // The interaction is reported before navigating back, while the player is still present to
        // receive it.
        button.action = just(ViewModelAction {
            player.onUserInteraction(JasperUserInteractionType.BACK.toUserInteraction())
            player.navigateBack()
        })
        // Hidden when the back arrow is disabled by configuration; the flag is read once at
        // construction.
        button.hidden = just(playerConfiguration.isBackArrowEnabled()).reverse()
    }

    private fun configureCastButton(
        isAccessibilityElement: Publisher<Boolean>,
        i18N: I18N,
        castRemoteUseCase: JasperCastRemoteUseCase,
        button: MutableButtonViewModel
    ) {
        button.isAccessibilityElement = isAccessibilityElement
        button.accessibilityLabel =
            just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_CHROMECAST_BUTTON))

        button.imageResource = just(
            StateSelector(
                default = JasperImageResource.CAST_BUTTON,
                selected = JasperImageResource.CAST_BUTTON_HIGHLIGHTED
            )
        )

        button.selected = castingToThisPlayer

        // When already casting this player the tap ends the session; when connected but casting
        // another player it only switches the active player; otherwise it opens the receiver
        // picker and sets this player active once one is chosen.
        button.action = castingToThisPlayer
            .safeCombine(castRemoteUseCase.castConnectionState).map { (casting, state) ->
                ViewModelAction {
                    if (casting) {
                        castRemoteUseCase.endSession()
                    } else {
                        when (state) {
                            JasperCastState.CONNECTED -> castRemoteUseCase.setActivePlayerId(player.playerId)
                            else -> {
                                castRemoteUseCase.showCastReceiverSelector()
                                    .onSuccess {
                                        castRemoteUseCase.setActivePlayerId(player.playerId)
                                    }
                                    .onError {
                                        // Picker failure is only logged; the user interaction
                                        // below is still reported.
                                        JasperLogger.instance.e("JasperPlayerAdOverlayViewModel", "Unable to request cast session ${it.message}")
                                    }
                            }
                        }
                    }
                    // Reported on every tap, whatever branch ran above.
                    player.onUserInteraction(JasperUserInteractionType.CAST_MENU.toUserInteraction())
                }
            }

        // The enabled and ads-visibility flags are read once per emission as plain values; the
        // button shows only when all pass and the player is not floating.
        button.hidden = player.isCastingAvailable
            .safeCombine(player.isFloating).map { (isCastingAvailable, isFloating) ->
                when {
                    !player.isCastingEnabled -> true
                    !player.isCastingButtonVisibleDuringAds -> true
                    !isCastingAvailable -> true
                    else -> isFloating
                }
            }
    }

    private fun configureCastTooltip(i18N: I18N, label: MutableLabelViewModel) {
        label.text = just(i18N.get(JasperKWordTranslation.TOOLTIP_CAST_BUTTON))
    }

    private fun configureCloseButton(button: MutableButtonViewModel) {
        // With floating disabled the close button is always hidden; otherwise it shows only while
        // floating.
        button.hidden = if (player.isFloatingEnabled) player.isFloating.reverse() else just(true)
        button.imageResource = just(
            StateSelector(
                default = JasperImageResource.CLOSE_BUTTON,
                selected = JasperImageResource.CLOSE_BUTTON
            )
        )
        // Pausing before leaving floating mode keeps the ad from continuing to play after the
        // floating view closes.
        button.action = just(ViewModelAction {
            player.pause()
            player.setIsFloating(false)
        })
    }

    private fun configureFullScreenTooltip(i18N: I18N, label: MutableLabelViewModel) {
        label.text = player.isFullscreen.map { isFullScreen ->
            if (isFullScreen) {
                i18N.get(JasperKWordTranslation.TOOLTIP_EXIT_FULLSCREEN)
            } else {
                i18N.get(JasperKWordTranslation.TOOLTIP_FULLSCREEN)
            }
        }
    }

    private fun configureFullScreenButton(
        isAccessibilityElement: Publisher<Boolean>,
        i18N: I18N,
        platformInformation: JasperPlatformInformation,
        button: MutableButtonViewModel
    ) {
        button.isAccessibilityElement = isAccessibilityElement

        button.accessibilityLabel =
            just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_TOGGLE_FULLSCREEN_BUTTON))

        button.imageResource = player.isFullscreen.map { isFullScreen ->
            if (isFullScreen) {
                StateSelector(
                    default = JasperImageResource.EXIT_FULLSCREEN,
                    highlighted = JasperImageResource.EXIT_FULLSCREEN_HIGHLIGHTED
                )
            } else {
                StateSelector(
                    default = JasperImageResource.ENTER_FULLSCREEN,
                    highlighted = JasperImageResource.ENTER_FULLSCREEN_HIGHLIGHTED
                )
            }
        }

        button.action = just(ViewModelAction {
            // The current fullscreen value is read before toggling, so the interaction is reported
            // with the state the user left, not the one entered.
            Promise.from(player.isFullscreen)
                .onSuccess {
                    player.toggleFullscreen()
                    onUserInteraction(UserInteractionFactory.onFullScreen(it))
                }
        })

        // Hidden when fullscreen is disabled by configuration, and also on web on iOS mobile.
        button.hidden = if (playerConfiguration.isFullscreenEnabled()) just(isIosWebOnMobile(platformInformation)) else just(true)
    }

    /**
     * Both CONNECTING and CONNECTED count as casting, so the local ad controls hide as soon as a
     * session starts to connect, provided the active player id matches this player.
     */
    private fun isCastingToThisPlayer(pair: Pair<JasperCastState, JasperOptional<String>>): Boolean =
        listOf(JasperCastState.CONNECTED, JasperCastState.CONNECTING).contains(pair.first) && (pair.second.value == player.playerId)

    companion object
}
