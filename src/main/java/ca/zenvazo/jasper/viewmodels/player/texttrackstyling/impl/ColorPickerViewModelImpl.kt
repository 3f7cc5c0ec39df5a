package ca.zenvazo.jasper.viewmodels.player.texttrackstyling.impl

import ca.zenvazo.jasper.player.models.texttrackstyle.JasperColorPickerValue
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.ColorPickerViewModel
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.JasperColorPickerItemViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Colour picker whose selection starts at initialSelectedItem and reports each change through
 * onItemChanged.
 */
internal class ColorPickerViewModelImpl<T : JasperColorPickerValue>(
    i18n: I18N,
    initialSelectedItem: T,
    elements: Array<T>,
    val onItemChanged: (T) -> Unit
): ColorPickerViewModel<T> {
    /**
     * A behaviour subject replays the latest choice, so late subscribers still see the current
     * colour.
     */
    override val selectedItem: BehaviorSubject<T> = Publishers.behaviorSubject(initialSelectedItem)

    /**
     * One swatch per element, in array order; an empty array yields no swatches.
     */
    override val elements: List<JasperColorPickerItemViewModel> = elements.map {
        ColorPickerItemViewModelImpl(
            Color(it.red, it.green, it.blue),
            it.key(),
            i18n.get(it.i18nKey).just()
        ) { setSelectedItem(it) }
    }

    /**
     * Updates the stream before notifying, so onItemChanged sees the new value already published.
     */
    override fun setSelectedItem(item: T) {
        selectedItem.value = item
        onItemChanged(item)
    }
}
