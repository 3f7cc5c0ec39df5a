package com.evtara.media.sdk.viewmodel.statistics.filter

import com.evtara.media.sdk.model.domain.FiltersCollection.FilterItem
import com.evtara.media.sdk.viewmodel.components.PickerItemViewDataViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableSportsPickerViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One picker for a single filter field. Selection changes are reported as the pair (field,
 * selected id).
 */
class StatisticsFilterItemViewModelImpl(
        private val filterItem: FilterItem,
        initialSelectedId: String? = null,
        private val selectedIndexChanged: (String, String) -> Unit
) : MutableSportsPickerViewModel(filterItem.toPickerItems(), initialSelectedId), StatisticsFilterItemViewModel {
    /**
     * The field name identifies the item across list updates.
     */
    override var comparableId: String = filterItem.field

    override fun setSelectedIndex(index: Int) {
        super.setSelectedIndex(index)

        // No callback fires when the new index leaves no selected id.
        selectedId.value?.let { selectedIndexChanged(filterItem.field, it) }
    }

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        // Exact class match, so subclasses never count as the same content.
        if (StatisticsFilterItemViewModelImpl::class.java != other.javaClass) return false

        with(other as StatisticsFilterItemViewModelImpl) {
            // Content is equal only if both the filter item and the selection match.
            if (this@StatisticsFilterItemViewModelImpl.filterItem != this.filterItem) return false
            if (this@StatisticsFilterItemViewModelImpl.selectedId.value != this.selectedId.value) return false
        }

        return true
    }

    companion object {
        private fun FilterItem.toPickerItems(): List<PickerItemViewDataViewModel> =
                options.map { i -> PickerItemViewDataViewModel(i.value, i.title) }
    }
}
