package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

class LiveIndicatorViewModelImpl(
    i18n: I18N,
    platform: JasperPlatform,
    isLive: Publisher<Boolean>,
    isOnLiveEdge: Publisher<Boolean>,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate
) :
    MutableButtonViewModel(),
    JasperLiveIndicatorViewModel {

    /**
     * Tappable only when behind the live edge, since tapping jumps back to it; on the edge there
     * is nothing to resume.
     */
    override var enabled: Publisher<Boolean> = isOnLiveEdge.reverse()
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = just(
        StateSelector(JasperImageResource.LIVE_INDICATOR)
    )
    override var imageAlignment: Publisher<Alignment> =
        if (platform == JasperPlatform.IOS) {
            // On iOS no alignment value is ever emitted, so the view keeps its own default
            // alignment.
            Publishers.never()
        } else {
            just(Alignment.LEFT)
        }
    /**
     * A null selector on the edge leaves the default tint; behind the edge it turns gray.
     */
    override var tintColor: Publisher<StateSelector<Color>> = isOnLiveEdge.map { tintColorForEdge(it) }
    override var action: Publisher<ViewModelAction> = just(
        ViewModelAction {
            resumeLive(actionDelegate, it)
        }
    )
    override var accessibilityLabel: Publisher<String> = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_LIVE_INDICATOR))
    override var text: Publisher<String> = just(i18n.get(JasperKWordTranslation.LIVE_INDICATOR_TITLE))
    /**
     * The controls-hidden flag wins over liveness: while it is true the indicator is hidden even
     * on a live stream; otherwise it is hidden exactly when the stream is not live.
     */
    override var hidden: Publisher<Boolean> = hideControlsWhileScrubbing.switchMap { isHide ->
        liveHiddenState(isLive, isHide)
    }
    /**
     * Combines the derived hidden stream rather than the raw inputs, so a hidden indicator is
     * never exposed to accessibility; distinctUntilChanged drops repeats from any of the three
     * sources.
     */
    override var isAccessibilityElement: Publisher<Boolean> = shouldBeAccessible.safeCombine(isOnLiveEdge, hidden)
        .map { (shouldBeAccessible, isOnLiveEdge, isHide) ->
            isAccessibleWhenLive(
                shouldBeAccessible,
                isOnLiveEdge,
                isHide
            )
        }
        .distinctUntilChanged()

    /**
     * The action argument is ignored; every tap resumes live.
     */
    private fun resumeLive(
        actionDelegate: JasperControlOverlayActionDelegate,
        any: Any?
    ) {
        actionDelegate.resumeToLive()
    }

    private fun liveHiddenState(isLive: Publisher<Boolean>, isHide: Boolean) =
        if (isHide) just(true) else isLive.reverse()

    private fun isAccessibleWhenLive(
        shouldBeAccessible: Boolean,
        isOnLiveEdge: Boolean,
        isHide: Boolean
    ) = shouldBeAccessible && !isOnLiveEdge && !isHide

    // Gray tint while behind the live edge, default tint when on it
    private fun tintColorForEdge(isOnLiveEdge: Boolean) = StateSelector(
        if (isOnLiveEdge) null else JasperColors.gray
    )
}
