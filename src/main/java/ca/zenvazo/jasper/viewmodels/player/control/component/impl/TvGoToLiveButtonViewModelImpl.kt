package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class TvGoToLiveButtonViewModelImpl(
    i18n: I18N,
    isLive: Publisher<Boolean>,
    isOnLiveEdge: Publisher<Boolean>,
    shouldBeAccessible: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate
) : MutableButtonViewModel() {
    /**
     * The title and action are fixed for the view model's lifetime, so both are single-value
     * streams.
     */
    override var text: Publisher<String> = i18n.get(JasperKWordTranslation.GO_TO_LIVE_TITLE).just()

    /**
     * switchMap drops the previous live-edge subscription whenever isLive changes, so a stale edge
     * value cannot unhide the button after leaving live.
     */
    override var hidden: Publisher<Boolean> = isLive.switchMap { selectHidden(isOnLiveEdge, it) }
    override var action: Publisher<ViewModelAction> = ViewModelAction { actionDelegate.resumeToLive() }.just()

    override var accessibilityLabel: Publisher<String> = i18n.get(JasperKWordTranslation.ACCESSIBILITY_LIVE_INDICATOR).just()
    /**
     * The button is accessible only while requested and visible. distinctUntilChanged suppresses
     * repeat values caused by hidden changes that leave the result the same.
     */
    override var isAccessibilityElement: Publisher<Boolean> = shouldBeAccessible
        .safeCombine(hidden)
        .map { it.isAccessible() }
        .distinctUntilChanged()

    /**
     * Not live always hides the button. When live, it is hidden exactly while on the live edge,
     * where there is nothing to jump to.
     */
    private fun selectHidden(onLiveEdge: Publisher<Boolean>, isLive: Boolean): Publisher<Boolean> =
        if (!isLive) true.just() else onLiveEdge

    private fun Pair<Boolean, Boolean>.isAccessible(): Boolean {
        val (shouldBeAccessible, isHidden) = this
        return shouldBeAccessible && !isHidden
    }
}
