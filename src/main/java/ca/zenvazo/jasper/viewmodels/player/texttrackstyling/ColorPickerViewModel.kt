package ca.zenvazo.jasper.viewmodels.player.texttrackstyling

import ca.zenvazo.jasper.player.models.texttrackstyle.JasperColorPickerValue
import org.reactivestreams.Publisher

/**
 * Picker for a colour-valued setting; selectedItem publishes the current choice and
 * setSelectedItem changes it.
 */
interface ColorPickerViewModel<T : JasperColorPickerValue> {
    val elements: List<JasperColorPickerItemViewModel>
    val selectedItem: Publisher<T>
    fun setSelectedItem(item: T)
}
