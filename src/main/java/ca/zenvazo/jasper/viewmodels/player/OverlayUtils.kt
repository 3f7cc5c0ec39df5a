package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

/**
 * Emits true only while controls should be accessible and the element is not hidden; duplicates
 * are dropped, so an unchanged result does not emit again.
 */
fun isAccessibilityElement(controlsShouldBeAccessible: Publisher<Boolean>,
                           hidden: Publisher<Boolean>): Publisher<Boolean> {
    return controlsShouldBeAccessible
        .safeCombine(hidden)
        .map { (shouldBeAccessible, isHidden) ->
            shouldBeAccessible && !isHidden
        }
        .distinctUntilChanged()
}

/**
 * The controls overlay is accessible only when no preview, error or loading overlay is visible and
 * no ad is playing. Nothing emits until all four sources have emitted. The result is shared so
 * subscribers reuse one subscription.
 */
fun isControlsOverlayAccessible(jasperPlayerViewModel: JasperPlayerViewModel): Publisher<Boolean> {
    return jasperPlayerViewModel.previewOverlayComponent.viewModel.hidden
        .reverse()
        .safeCombine(
            jasperPlayerViewModel.errorOverlayComponent.viewModel.hidden.reverse(),
            jasperPlayerViewModel.loadingOverlayComponent.viewModel.hidden.reverse(),
            jasperPlayerViewModel.controlOverlayComponent.isPlayingAd
        )
        .map { (previewVisible, errorVisible, loadingVisible, isPlayingAd) ->
            return@map !previewVisible &&
                    !errorVisible &&
                    !loadingVisible &&
                    !isPlayingAd
        }
        .distinctUntilChanged()
        .shared()
}
