package ca.zenvazo.jasper.viewmodels.player.advertising.impl

import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperPauseAdOverlayViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Unlike the banner, tapping this overlay never pauses, and on non-iOS platforms the action does
 * nothing.
 */
class PauseAdOverlayViewModelImpl(platformInformation: JasperPlatformInformation, exitFullscreen: () -> Unit) : MutableViewModel(), JasperPauseAdOverlayViewModel {
    override var action: Publisher<ViewModelAction> = just(ViewModelAction { _ ->
        if (platformInformation.webMobileOS == JasperPlatformWebMobileOS.IOS) {
            exitFullscreen.invoke()
        }
    })
}
