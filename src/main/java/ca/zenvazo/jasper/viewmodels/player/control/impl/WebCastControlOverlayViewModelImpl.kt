package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperWebCastControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

import org.reactivestreams.Publisher

/**
 * Control overlay used while casting from the web: it reuses the base overlay's buttons but hides
 * skip, text-track and described-video controls once the cast session has ended, and always hides
 * sharing.
 */
class WebCastControlOverlayViewModelImpl(
    overlayViewModelFactory: JasperControlOverlayViewModelFactory,
    i18n: I18N,
    player: JasperKorePlayer,
    isWatchNextStripHidden: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
    upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
    updateCurrentPlaybackRequestWithContentId: (contentId: String, playbackContext: JasperPlaybackSessionContext) -> Unit,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    overlayActions: JasperOverlayActions,
    requiresLinearPlayback: Publisher<Boolean>,
    userSettingsUseCase: JasperUserSettingsUseCase,
    isSettingsMenuEmpty: Publisher<Boolean>,
    isTextTrackStylingEnabled: Boolean,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    actionDelegate: JasperControlOverlayActionDelegate
) : ControlOverlayViewModelImpl(
    overlayViewModelFactory,
    i18n,
    player,
    isWatchNextStripHidden,
    isUpNextOverlayHidden,
    shouldBeAccessible,
    hideControlsWhileScrubbing,
    contentMetadata,
    deviceScreenSizeUseCase,
    upNextMetadata,
    updateCurrentPlaybackRequestWithContentId,
    currentlyOpenedPanel,
    overlayActions,
    requiresLinearPlayback,
    userSettingsUseCase,
    isSettingsMenuEmpty,
    isTextTrackStylingEnabled,
    webCastDependenciesProvider,
    actionDelegate
) {

    override val playPauseButton: JasperPlayPauseButtonViewModel
    override val skipForwardButton: MutableButtonViewModel
    override val skipBackwardButton: MutableButtonViewModel
    override val seekBar: JasperSeekBarViewModel
    override val shareButton: MutableButtonViewModel
    override val textTrackButton: MutableButtonViewModel
    override val describedVideoButton: MutableButtonViewModel
    override val playPauseButtonTooltip: LabelViewModel

    // distinctUntilChanged keeps repeated identical cast states from re-triggering every hidden
    // stream combined below; shared lets all of them reuse one upstream subscription.
    private val castPlayerStateStream = castRemoteUseCase.castPlayerState.distinctUntilChanged().shared()
    // True only for the ENDED state; every other cast state, including paused or idle, leaves the
    // controls to their base visibility.
    private val isCastEnded = castPlayerStateStream.map { it == JasperCastPlayerState.ENDED }.shared()

    private val webCastOverlayFactory: JasperWebCastControlOverlayViewModelFactory =
        webCastDependenciesProvider.webCastPlayerOverlayViewModelFactory(i18n, player)

    init {
        // The seek bar is treated as linear (no free seeking) either when the content requires it
        // or when the cast has ended, so an ended session cannot be scrubbed.
        val requiresLinearPlaybackOrIsEnded = requiresLinearPlayback.safeCombine(isCastEnded).map { (requiresLinearPlayback, isEnd) ->
            requiresLinearPlayback || isEnd
        }

        // Must run after requiresLinearPlaybackOrIsEnded is built; the seek bar comes from the
        // shared overlay factory, not the web-cast one.
        this.seekBar = overlayViewModelFactory.createSeekBar(requiresLinearPlaybackOrIsEnded)

        // Play/pause and its tooltip come from the web-cast factory so they follow the cast
        // session rather than the local player.
        this.playPauseButton = webCastOverlayFactory.createWebCastPlayPauseButtonViewModel()
        this.playPauseButtonTooltip = webCastOverlayFactory.createWebCastPlayPauseButtonTooltip()

        // Wraps the base hidden stream rather than replacing it: the button is hidden if the base
        // logic hides it or the cast has ended. safeCombine emits only after both sources have
        // emitted.
        this.skipForwardButton = super._skipForwardButton.also {
            it.hidden = it.hidden.safeCombine(isCastEnded).map { (skipForwardHidden, isEnd) ->
                isEnd || skipForwardHidden
            }
        }

        this.skipBackwardButton = super._skipBackwardButton.also {
            it.hidden = it.hidden.safeCombine(isCastEnded).map { (skipBackwardHidden, isEnd) ->
                isEnd || skipBackwardHidden
            }
        }

        this.textTrackButton = super._textTrackButton.also {
            it.hidden = it.hidden.safeCombine(isCastEnded).map { (isTextTrackHidden, isEnd) ->
                isEnd || isTextTrackHidden
            }
        }

        this.describedVideoButton = super._describedVideoButton.also {
            it.hidden = it.hidden.safeCombine(isCastEnded).map { (isCollapsed, isEnd) ->
                isEnd || isCollapsed
            }
        }

        // Sharing is never offered during web casting, whatever the base overlay decided.
        this.shareButton = super._shareButton.also {
            it.hidden = true.just()
        }
    }
}
