package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.api.config.models.isFullscreenEnabled
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperFullScreenButtonViewModel

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import org.reactivestreams.Publisher

class FullScreenButtonViewModelImpl(
    i18n: I18N,
    korePlayerProperties: JasperKorePlayerProperties,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate
) : MutableButtonViewModel(),
    JasperFullScreenButtonViewModel {

    override var accessibilityLabel: Publisher<String> =
        just(i18n[JasperKWordTranslation.ACCESSIBILITY_TOGGLE_FULLSCREEN_BUTTON])

    /**
     * Icon follows fullscreen state: the exit icon while fullscreen, the enter icon otherwise.
     */
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> =
        korePlayerProperties.isFullscreen
            .map { isFullscreen ->
                if (isFullscreen) {
                    StateSelector(JasperImageResource.EXIT_FULLSCREEN, JasperImageResource.EXIT_FULLSCREEN_HIGHLIGHTED)
                } else {
                    StateSelector(JasperImageResource.ENTER_FULLSCREEN, JasperImageResource.ENTER_FULLSCREEN_HIGHLIGHTED)
                }
            }

    override var action: Publisher<ViewModelAction> = just(ViewModelAction {
        actionDelegate.onToggleFullscreen()
    })

    /**
     * When the brand disables fullscreen the button stays hidden regardless of scrubbing or
     * floating state.
     */
    override var hidden: Publisher<Boolean> = if (korePlayerProperties.brandConfiguration.playerConfiguration.isFullscreenEnabled()) {
        hideControlsWhileScrubbing
            .safeCombine(korePlayerProperties.isFloating)
            .map { (scrubEnabled, isFloating) -> scrubEnabled || isFloating }
    } else {
        just(true)
    }.observeOn(UIThreadDispatchQueue())

    /**
     * Derived from hidden so a hidden button is not exposed to accessibility services.
     */
    override var isAccessibilityElement: Publisher<Boolean> = isAccessibilityElement(shouldBeAccessible, hidden)
}
