package ca.zenvazo.jasper.viewmodels.player.backgroundimage

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Backdrop image for live playback.
 */
interface JasperLiveBackgroundOverlayViewModel : ViewModel {
    val backgroundImage: ImageViewModel
}
