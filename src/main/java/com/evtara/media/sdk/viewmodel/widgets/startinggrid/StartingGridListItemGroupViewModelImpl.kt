package com.evtara.media.sdk.viewmodel.widgets.startinggrid

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class StartingGridListItemGroupViewModelImpl(
    comparableId: String,
    data: List<StartingGridItemViewModelFactory.StartingGridItemViewModelData>
) : MutableViewModel(), StartingGridListItemGroupViewModel {

    override var comparableId: String = comparableId
    /**
     * Each entry's index is its position within this group only, starting at 0 for every group.
     */
    override val items: List<StartingGridListItemViewModel> = data.mapIndexed { index, data ->
        StartingGridListItemViewModelImpl(data, index)
    }
    /**
     * Relies on the data class toString, so any field change, including colour or id, changes the
     * key; an empty list gives an empty key.
     */
    private val contentKey = data.joinToString("_")

    /**
     * Same content means the same instance or an identical joined key of every entry.
     */
    override fun haveTheSameContent(other: ListItemViewModel) =
        this === other
                || (other is StartingGridListItemGroupViewModelImpl
                && contentKey == other.contentKey)
}
