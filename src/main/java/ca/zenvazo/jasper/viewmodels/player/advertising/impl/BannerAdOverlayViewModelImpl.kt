package ca.zenvazo.jasper.viewmodels.player.advertising.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperBannerAdOverlayViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Tapping the banner always pauses playback; only on iOS mobile web does it also leave fullscreen,
 * after the pause.
 */
class BannerAdOverlayViewModelImpl constructor(i18n: I18N, platformInformation: JasperPlatformInformation, closeOverlayAction: () -> Unit, pauseAction: () -> Unit, exitFullscreen: () -> Unit) : MutableViewModel(), JasperBannerAdOverlayViewModel {
    /**
     * The close button only dismisses the overlay; it neither pauses nor exits fullscreen.
     */
    override val closeButton: ButtonViewModel = button { configureCloseButton(i18n, closeOverlayAction, this) }
    /**
     * Emitted once through just, so the same action instance is reused for every tap.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction { _ ->
        pauseAction.invoke()
        // Other platforms stay in fullscreen; only iOS mobile web gets the exit call.
        if (platformInformation.webMobileOS == JasperPlatformWebMobileOS.IOS) {
            exitFullscreen.invoke()
        }
    })

    private fun configureCloseButton(i18n: I18N, closeOverlayAction: () -> Unit, button: MutableButtonViewModel) {
        // Label text is read from i18n once at construction; a later language change does not
        // update it.
        button.accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_CLOSE_BANNER_AD_BUTTON))
        button.imageResource = just(
            StateSelector(
                default = JasperImageResource.CLOSE_BUTTON,
                highlighted = JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
            )
        )
        button.action = just(ViewModelAction {
            closeOverlayAction.invoke()
        })
    }
}
