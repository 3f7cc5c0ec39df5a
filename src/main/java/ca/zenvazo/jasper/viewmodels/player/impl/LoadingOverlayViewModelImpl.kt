package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.viewmodels.base.JasperTvLoadingOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.JasperLoadingOverlayViewModel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import org.reactivestreams.Publisher

internal class LoadingOverlayViewModelImpl(
    i18n: I18N,
    playerState: Publisher<JasperPlayerState>,
    platform: JasperPlatform,
    isSmallPlayerDisplayMode: Publisher<Boolean>,
    backArrowEnabled: Boolean,
    reloadPlayer: () -> Unit,
    playerStartedPlayingContent: Publisher<Boolean>,
    loadingTimeoutReached: Publisher<Boolean>,
    isPictureInPictureActive: Publisher<Boolean>,
    onUserInteraction: (JasperUserInteraction) -> Unit,
    navigateBack: () -> Unit
) : MutableViewModel(), JasperLoadingOverlayViewModel {
    override val remoteAction = JasperViewModelTvAction<JasperTvLoadingOverlayRemoteAction> { remoteAction ->
        when (remoteAction) {
            // Returning true marks the back press as handled.
            JasperTvLoadingOverlayRemoteAction.BACK -> {
                navigateBack()
                true
            }
        }
    }

    /**
     * The overlay hides once content has started and the player is past its created,
     * loading-request and ready states, but stays up while switching content; a blackout hides it
     * regardless. Emissions are deduplicated and delivered on the UI thread.
     */
    override var hidden: Publisher<Boolean> = playerStartedPlayingContent
        .safeCombine(playerState)
        .map { (playerStartedPlayingContent, playerState) ->
            (playerStartedPlayingContent && !playerState.isCreatedOrLoadingRequestOrReady && playerState != JasperPlayerState.SWITCHING_CONTENT) || playerState.isBlackout
        }.distinctUntilChanged().observeOn(UIThreadDispatchQueue())

    override val backButton = button {
        configureBackButton(i18n, backArrowEnabled, isPictureInPictureActive, this)
    }

    /**
     * Exposed purely as an accessibility element so screen readers announce the initial loading
     * state.
     */
    override val loadingIndicator = MutableViewModel().apply {
        isAccessibilityElement = just(true)
        accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_INITIAL_LOADING))
    }

    /**
     * Shares the player's reload and interaction callbacks so a retry from the warning reloads the
     * same player.
     */
    override val loadingTimeoutWarning = LoadingTimeoutWarningViewModelImpl(
        i18n = i18n,
        platform = platform,
        isSmallPlayerDisplayMode = isSmallPlayerDisplayMode,
        reloadPlayer = reloadPlayer,
        loadingTimeoutReached = loadingTimeoutReached,
        onUserInteraction = onUserInteraction
    )

    companion object {
        private fun configureBackButton(
            i18n: I18N,
            backArrowEnabled: Boolean,
            isPictureInPictureActive: Publisher<Boolean>,
            backButton: MutableButtonViewModel
        ) {
            backButton.apply {
                accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON))
                imageResource = Publishers.never()
                action = Publishers.never()
                // With the arrow enabled the button is hidden only while picture-in-picture is
                // active; otherwise it is always hidden. Its image and action never emit, so only
                // the back remote action navigates.
                hidden = if (backArrowEnabled) isPictureInPictureActive else just(true)
            }
        }
    }
}
