package ca.zenvazo.jasper.viewmodels.player.texttrackstyling.impl

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.DropDownViewModel
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.JasperDropDownItemViewModel
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

/**
 * Dropdown whose selection starts at initialSelectedItem and reports each change through
 * onItemChanged.
 */
internal class DropDownViewModelImpl<T : JasperPickerValue>(
    initialSelectedItem: T,
    elements: Array<T>,
    val onItemChanged: (T) -> Unit
): DropDownViewModel<T> {
    /**
     * Replays the latest choice to new subscribers.
     */
    override val selectedItem: BehaviorSubject<T> = Publishers.behaviorSubject(initialSelectedItem)

    override val elements: List<JasperDropDownItemViewModel> = elements.map {
        DropDownItemViewModelImpl(it.displayName(), it.key()) { setSelectedItem(it) }
    }

    /**
     * Publishes the value first, then notifies; selecting the same item again still calls
     * onItemChanged.
     */
    override fun setSelectedItem(item: T) {
        selectedItem.value = item
        onItemChanged(item)
    }
}
