package ca.zenvazo.jasper.viewmodels.player.texttrackstyling

import ca.zenvazo.jasper.api.config.JasperPickerValue
import org.reactivestreams.Publisher

/**
 * Picker for a list-valued setting; selectedItem publishes the current choice and setSelectedItem
 * changes it.
 */
interface DropDownViewModel<T : JasperPickerValue> {
    val elements: List<JasperDropDownItemViewModel>
    val selectedItem: Publisher<T>
    fun setSelectedItem(item: T)
}
