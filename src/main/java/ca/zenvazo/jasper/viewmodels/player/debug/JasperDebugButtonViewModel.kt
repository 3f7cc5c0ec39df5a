package ca.zenvazo.jasper.viewmodels.player.debug

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Debug list row pairing a text label with an action button.
 */
interface JasperDebugButtonViewModel : ListItemViewModel {
    val label: LabelViewModel
    val button: ButtonViewModel
}
