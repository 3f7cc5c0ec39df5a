package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.api.config.models.isMultiplexButtonEnabled
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperMultiplexButtonViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

class MultiplexButtonViewModeImpl(
    i18n: I18N,
    korePlayerProperties: JasperKorePlayerProperties,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate
) :
    MutableButtonViewModel(),
    JasperMultiplexButtonViewModel {

    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = just(
        StateSelector(
            JasperImageResource.MULTIPLEX_BUTTON,
            JasperImageResource.MULTIPLEX_BUTTON_HIGHLIGHTED
        )
    )
    override var action: Publisher<ViewModelAction> = just(
        ViewModelAction {
            tapMultiplexAction(actionDelegate, it)
        }
    )
    override var accessibilityLabel: Publisher<String> = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_MULTIPLEX_BUTTON))
    /**
     * The brand configuration is read once at construction, so changing it later does not show or
     * hide the button.
     */
    override var hidden: Publisher<Boolean> =
        if (korePlayerProperties.brandConfiguration.playerConfiguration.isMultiplexButtonEnabled()) {
            // When enabled, visibility follows the scrubbing flag alone.
            hideControlsWhileScrubbing
        } else {
            // When disabled, the button stays hidden regardless of scrubbing.
            just(true)
        }
    /**
     * Accessibility follows the hidden stream above, so a disabled button is never announced.
     */
    override var isAccessibilityElement: Publisher<Boolean> = isAccessibilityElement(
        shouldBeAccessible, hidden
    )

    /**
     * The action argument is ignored; each tap forwards straight to the delegate.
     */
    private fun tapMultiplexAction(
        actionDelegate: JasperControlOverlayActionDelegate,
        any: Any?
    ) {
        actionDelegate.onTapMultiplexButton()
    }
}
