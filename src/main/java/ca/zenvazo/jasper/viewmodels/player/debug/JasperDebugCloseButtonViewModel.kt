package ca.zenvazo.jasper.viewmodels.player.debug

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Debug list row that shows only an image for closing.
 */
interface JasperDebugCloseButtonViewModel : ListItemViewModel {
    val image: ImageViewModel
}
