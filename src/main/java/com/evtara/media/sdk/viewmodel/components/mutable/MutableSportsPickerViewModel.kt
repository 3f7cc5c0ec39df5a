package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.PickerItemViewDataViewModel
import com.evtara.media.sdk.viewmodel.components.SportsPickerItemViewModel
import com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Picker whose selection is tracked by item key rather than by position; the callback receives
 * each new key, which may be null.
 */
open class MutableSportsPickerViewModel(
    private val itemsViewDataViewModels: List<PickerItemViewDataViewModel>,
    private val initialSelectedId: String? = null,
    private val onSelectedIdChanged: ((String?) -> Unit)? = null,
): MutableViewModel(), SportsPickerViewModel {
    /**
     * Seeded with the given id, or the first item's key; with no items and no id the seed is null.
     */
    override val selectedId: BehaviorSubject<String> = Publishers.behaviorSubject(resolveInitialSelectedId())

    override val items: Publisher<List<SportsPickerItemViewModel>> = itemsViewDataViewModels.map { item ->
        pickerItem {
            title = item.value
            // Each item's selection follows the shared selected id, so selecting one item
            // deselects the others.
            selected = selectedId.map { item.key == it }
        } as SportsPickerItemViewModel
    }.just()

    /**
     * An initial id that matches no item yields index 0.
     */
    override val initialSelectedIndex = itemsViewDataViewModels.find {it.key == resolveInitialSelectedId()}?.let{
        itemsViewDataViewModels.indexOf(it)
    } ?: 0

    /**
     * Yields -1 when the id matches no item.
     */
    override val selectedIndex: Publisher<Int> = selectedId.map { indexOfSelectedId(it) }

    private fun resolveInitialSelectedId() = initialSelectedId ?: itemsViewDataViewModels.firstOrNull()?.key

    /**
     * An out-of-range index sets the selection to null and passes null to the callback.
     */
    override fun setSelectedIndex(index: Int) {
        itemsViewDataViewModels.getOrNull(index)?.key.also { key ->
            selectedId.value = key
            onSelectedIdChanged?.invoke(key)
        }
    }

    private fun indexOfSelectedId(selectedId: String) =
        itemsViewDataViewModels.indexOfFirst { selectedId == it.key }
}
