package ca.zenvazo.jasper.viewmodels.player.texttrackstyling

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * One dropdown entry; value identifies the choice, label is what is shown.
 */
interface JasperDropDownItemViewModel {
    val label: LabelViewModel
    val value: String
    val onSelection: ViewModelAction
}
