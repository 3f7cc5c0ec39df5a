package ca.zenvazo.jasper.viewmodels.player.backgroundhandler

import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Exposes which backdrop the TV player should draw behind its controls.
 */
interface JasperTvBackgroundOverlayViewModel : ViewModel {
    val backgroundState: Publisher<TvBackgroundOverlayState>
}
