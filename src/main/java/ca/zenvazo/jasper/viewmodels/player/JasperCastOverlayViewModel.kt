package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Cast overlay whose only extra content is the message label.
 */
interface JasperCastOverlayViewModel : ViewModel {
    val castMessage: LabelViewModel
}
