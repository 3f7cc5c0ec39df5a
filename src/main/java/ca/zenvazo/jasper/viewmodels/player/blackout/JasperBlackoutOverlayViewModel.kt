package ca.zenvazo.jasper.viewmodels.player.blackout

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Overlay shown over the player during a blackout, with a fallback message when no image is shown.
 */
interface JasperBlackoutOverlayViewModel : ViewModel {
    val backgroundImage: ImageViewModel
    val backButton: ButtonViewModel
    val fallbackLabel: LabelViewModel
}
