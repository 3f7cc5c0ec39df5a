package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import org.reactivestreams.Publisher

class InfoPanelButtonViewModelImpl(
    i18n: I18N,
    platform: JasperPlatform,
    isInfoOverlayEnabled: Boolean,
    isFullscreen: Publisher<Boolean>,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    actionDelegate: JasperControlOverlayActionDelegate
) : JasperPanelButtonViewModelImpl("infoPanelButton"),
    JasperPanelButtonViewModel {

    override var accessibilityLabel: Publisher<String> =
        just(i18n[JasperKWordTranslation.ACCESSIBILITY_SHOW_INFO_BUTTON])

    /**
     * Reports expanded only while the info panel is the one currently open.
     */
    override var accessibilityExpanded: Publisher<Boolean?> = currentlyOpenedPanel.map<JasperPanel, Boolean?> { it == JasperPanel.INFO }

    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = just(
        StateSelector(
            JasperImageResource.INFO_BUTTON,
            JasperImageResource.INFO_BUTTON_HIGHLIGHTED
        )
    )

    override var action: Publisher<ViewModelAction> = just(ViewModelAction { actionDelegate.onTapInfoButton() })

    /**
     * When the info overlay is disabled the button is always hidden.
     */
    override var hidden: Publisher<Boolean> = if (isInfoOverlayEnabled) {
        // switchMap drops the fullscreen subscription while scrubbing, so scrubbing always wins.
        hideControlsWhileScrubbing.switchMap {
            if (it) {
                just(true)
            } else {
                // Outside web, the button shows only in fullscreen; on web it is never hidden by
                // this rule.
                isFullscreen.map { isFullscreen -> !platform.isWeb(false) && !isFullscreen }
            }
        }
    } else {
        just(true)
    }

    override var isAccessibilityElement: Publisher<Boolean> = isAccessibilityElement(shouldBeAccessible, hidden)
}
