package ca.zenvazo.jasper.viewmodels.player.backgroundhandler.impl

import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.JasperTvAdOverlayState
import ca.zenvazo.jasper.viewmodels.player.backgroundhandler.JasperTvBackgroundOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.backgroundhandler.TvBackgroundOverlayState
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipType
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class JasperTvBackgroundOverlayViewModelImpl constructor(
    isTvControlsOverlayHidden: Publisher<Boolean>,
    isPlayingAd: Publisher<Boolean>,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    isUserScrubbing: Publisher<Boolean>,
    isTrickPlayHidden: Publisher<Boolean>,
    tooltipType: Publisher<JasperSeekBarTooltipType>,
    adOverlayState: Publisher<JasperTvAdOverlayState>
) : MutableViewModel(), JasperTvBackgroundOverlayViewModel {

    /**
     * safeCombine emits only once every input has a value, so no state appears until all seven
     * publishers have emitted.
     */
    override val backgroundState: Publisher<TvBackgroundOverlayState> = isTvControlsOverlayHidden
        .safeCombine(isPlayingAd, adOverlayState, currentlyOpenedPanel, isUserScrubbing, isTrickPlayHidden, tooltipType)
        .map { tuple ->
            val (isTvControlsOverlayHidden, isPlayingAd, adOverlayState, currentlyOpenedPanel, isUserScrubbing, isTrickPlayHidden, tooltipType) = tuple
            // Branch order sets priority: ad playback wins over scrubbing, the info panel and
            // hidden controls.
            when {
                // During an ad that is not expanded, the backdrop is removed even if a panel is
                // open.
                isPlayingAd && adOverlayState != JasperTvAdOverlayState.EXPANDED -> TvBackgroundOverlayState.NONE
                isPlayingAd && adOverlayState == JasperTvAdOverlayState.EXPANDED -> TvBackgroundOverlayState.BOTTOM_GRADIENT
                (isUserScrubbing && !isTrickPlayHidden && tooltipType == JasperSeekBarTooltipType.IMAGE
                        || currentlyOpenedPanel == JasperPanel.INFO) -> TvBackgroundOverlayState.OPAQUE
                // Hidden controls clear the backdrop only when no panel is open; any other open
                // panel falls through to GRADIENT.
                isTvControlsOverlayHidden && currentlyOpenedPanel == JasperPanel.NONE -> TvBackgroundOverlayState.NONE
                else -> TvBackgroundOverlayState.GRADIENT
            }
        }.distinctUntilChanged()
}
