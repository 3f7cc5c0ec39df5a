package ca.zenvazo.jasper.viewmodels.player.popup

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * The popup's title, description and two buttons, which the platform UI renders.
 */
interface JasperConfirmationPopupViewModel : ViewModel {
    val title: LabelViewModel
    val description: LabelViewModel
    val acceptButton: ButtonViewModel
    val declineButton: ButtonViewModel
}
