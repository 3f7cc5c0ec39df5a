package ca.zenvazo.jasper.viewmodels.player.breaks

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Skip button content; image and label are rendered together as one control.
 */
interface JasperSkipBreaksButtonViewModel : ViewModel {
    val image: ImageViewModel
    val label: LabelViewModel
}
