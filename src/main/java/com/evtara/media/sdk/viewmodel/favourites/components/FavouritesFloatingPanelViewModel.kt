package com.evtara.media.sdk.viewmodel.favourites.components

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Panel whose expanded state decides both the row layout and the titles and accessibility texts of
 * its rows.
 */
interface FavouritesFloatingPanelViewModel : ViewModel {
    val title: LabelViewModel
    val expandCollapseButton: ButtonViewModel
    val favourites: ListViewModel<DraggableFavouriteItemViewModel>
    val isExpandedPublisher: Publisher<Boolean>

    fun setIsExpanded(isExpanded: Boolean)
    /**
     * Replaces the whole list, so rows must come with can-flags that already match their new
     * positions.
     */
    fun setNewList(favourites: List<DraggableFavouriteItemViewModel>)
}
