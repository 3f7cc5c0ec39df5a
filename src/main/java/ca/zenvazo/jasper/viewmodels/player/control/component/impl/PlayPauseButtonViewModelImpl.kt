package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

internal class PlayPauseButtonViewModelImpl(
    i18n: I18N,
    playerState: Publisher<JasperPlayerState>,
    platform: JasperPlatform,
    requiresLinearPlayback: Publisher<Boolean>,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate
) : MutableButtonViewModel(),
    JasperPlayPauseButtonViewModel {
    /**
     * Emits false before the first player state so every combined stream below has a value at
     * once; distinctUntilChanged plus shared keeps one upstream subscription and drops repeated
     * values.
     */
    private val isPlaying = playerState
        .map { it.isPlayingOrBuffering() }
        .distinctUntilChanged()
        .startWith(false)
        .shared()

    /**
     * WEB_TV and ANDROID_TV ignore linear playback and only toggle play and pause images. Other
     * platforms swap pause for stop on linear streams.
     */
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> =
        if (listOf(JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV).contains(platform)) {
            isPlaying.map { createPlayPauseImage(it) }
        } else {
            isPlaying.safeCombine(requiresLinearPlayback).map { createImageResourceForState(it) }
        }

    override var accessibilityLabel: Publisher<String> =
        isPlaying.safeCombine(requiresLinearPlayback).map(createAccessibilityLabel(platform = platform, i18n = i18n))
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> =
        if (listOf(JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV).contains(platform)) {
            // Only this branch filters repeated linear-playback values, so hint updates fire only
            // when one of the two flags actually changes.
            isPlaying.safeCombine(requiresLinearPlayback.distinctUntilChanged()).map(createAccessibilityHint(platform, i18n))
        } else {
            isPlaying.safeCombine(requiresLinearPlayback).map(createPlayPauseHint(i18n))
        }

    /**
     * The first pair value here is the isPlaying flag, true while playing or buffering. Each new
     * combination builds a fresh action, so a tap reports the interaction type for the state at
     * that moment.
     */
    override var action: Publisher<ViewModelAction> =
        playerState.safeCombine(isPlaying, requiresLinearPlayback).map { (_, isCurrentlyPaused, isLinearPlayback) ->
            ViewModelAction { actionDelegate.onTogglePlayPause(interactionType(isCurrentlyPaused = isCurrentlyPaused, isLinearPlayback = isLinearPlayback)) }
        }

    /**
     * Recomputed on each scrub-state change or distinct player state. The result is delivered on
     * the UI thread because views read hidden directly.
     */
    override var hidden: Publisher<Boolean> = hideControlsWhileScrubbing.safeCombine(playerState.distinctUntilChanged()).map { (isMoving, playerState) -> platform.computeHidden(playerState, isMoving) }
        .observeOn(UIThreadDispatchQueue())

    /**
     * ANDROID_TV never exposes the button to accessibility services. Other platforms expose it
     * only when requested and not hidden.
     */
    override var isAccessibilityElement: Publisher<Boolean> = when (platform) {
        JasperPlatform.ANDROID_TV -> just(false)
        else -> isAccessibilityElement(shouldBeAccessible, hidden)
    }

    /**
     * Only WEB_TV prepends a hint prefix; ANDROID_TV uses an empty prefix. Example: WEB_TV,
     * playing, linear gives prefix + the live non-DVR pause hint.
     */
    private fun createAccessibilityHint(platform: JasperPlatform, i18n: I18N): (Pair<Boolean, Boolean>) -> ViewModelAccessibilityHint = { (isPlaying, isLinearPlayback) ->
        val prefix = if (platform == JasperPlatform.WEB_TV) i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_WEB_TV_HINT_PREFIX) else ""
        val stopHint = if (isLinearPlayback) i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_LIVE_NON_DVR_HINT) else i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_HINT)
        val playHint = if (isLinearPlayback) i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_LIVE_NON_DVR_HINT) else i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_HINT)
        if (isPlaying) {
            // This pause announcement key is used whether or not playback is linear.
            ViewModelAccessibilityHint(
                hint = "$prefix$stopHint",
                customHintsChangeAnnouncement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_LIVE_NON_DVR_HINT_CHANGE_ANNOUNCEMENT)
            )
        } else {
            ViewModelAccessibilityHint(
                hint = "$prefix$playHint",
                customHintsChangeAnnouncement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_HINT_CHANGE_ANNOUNCEMENT)
            )
        }
    }

    /**
     * Hints for non-TV platforms. While playing, linear streams get stop wording and others get
     * pause wording. While not playing, the play hint is used whatever the playback type.
     */
    private fun createPlayPauseHint(i18n: I18N): (Pair<Boolean, Boolean>) -> ViewModelAccessibilityHint = { (isPlaying, isLinearPlayback) ->
        if (isPlaying) {
            ViewModelAccessibilityHint(
                hint = i18n.get(if (isLinearPlayback) JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT else JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT),
                customHintsChangeAnnouncement = if (isLinearPlayback) i18n.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT_ANNOUNCEMENT) else i18n.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT)
            )
        } else {
            ViewModelAccessibilityHint(
                hint = i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT),
                customHintsChangeAnnouncement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT)
            )
        }
    }

    private fun createAccessibilityLabel(platform: JasperPlatform, i18n: I18N): (Pair<Boolean, Boolean>) -> String = { (isPlaying, isLinearPlayback) ->
        i18n.get(
            with(isPlaying) {
                when {
                    // On TV platforms a playing button is labelled pause even for linear playback.
                    // The stop label is used only on other platforms.
                    this && listOf(JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV).contains(platform) -> JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON
                    this && isLinearPlayback -> JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON
                    this -> JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON
                    else -> JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON
                }
            }
        )
    }

    private fun createPlayPauseImage(isPlaying: Boolean): StateSelector<TrikotImageResource> {
        return if (isPlaying) {
            StateSelector(JasperImageResource.PAUSE_BUTTON, JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED)
        } else {
            StateSelector(JasperImageResource.PLAY_BUTTON, JasperImageResource.PLAY_BUTTON_HIGHLIGHTED)
        }
    }

    /**
     * The first flag is the isPlaying value. True with linear playback shows stop, true without it
     * shows pause, and false shows play whatever the second flag is.
     */
    private fun createImageResourceForState(stateSelector: Pair<Boolean, Boolean>): StateSelector<TrikotImageResource> {
        val (isCurrentlyPaused, isLinearPlayback) = stateSelector

        return if (isCurrentlyPaused) {
            if (isLinearPlayback) {
                return StateSelector(JasperImageResource.STOP_BUTTON, JasperImageResource.STOP_BUTTON_HIGHLIGHTED)
            }
            StateSelector(JasperImageResource.PAUSE_BUTTON, JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED)
        } else {
            StateSelector(JasperImageResource.PLAY_BUTTON, JasperImageResource.PLAY_BUTTON_HIGHLIGHTED)
        }
    }

    /**
     * Buffering counts as playing, so the button keeps showing pause or stop while a stall
     * recovers instead of flipping to play.
     */
    private fun JasperPlayerState.isPlayingOrBuffering(): Boolean = this == JasperPlayerState.PLAYING || this.isBuffering

    // Web and TV platforms hide the button only once playback has ended
    private fun JasperPlatform.computeHidden(playerState: JasperPlayerState, isPlayerMoving: Boolean): Boolean = when (this) {
        // On these platforms scrubbing and buffering never hide the button. Elsewhere either one
        // hides it, and ENDED alone does not.
        JasperPlatform.WEB, JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV -> playerState == JasperPlayerState.ENDED
        else -> playerState.isBuffering || isPlayerMoving
    }

    /**
     * Maps the flags to the reported interaction: true and linear gives STOP, true alone gives
     * PAUSE, false gives PLAY.
     */
    private fun interactionType(
        isCurrentlyPaused: Boolean,
        isLinearPlayback: Boolean
    ): JasperUserInteractionType = when {
        isCurrentlyPaused && isLinearPlayback -> JasperUserInteractionType.STOP
        isCurrentlyPaused -> JasperUserInteractionType.PAUSE
        else -> JasperUserInteractionType.PLAY
    }
}
