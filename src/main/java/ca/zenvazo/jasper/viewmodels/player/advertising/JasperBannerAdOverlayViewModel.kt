package ca.zenvazo.jasper.viewmodels.player.advertising

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * View model for the banner ad overlay; it exposes only the button that dismisses the banner.
 */
interface JasperBannerAdOverlayViewModel : ViewModel {
    val closeButton: ButtonViewModel
}
