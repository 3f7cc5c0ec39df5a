package ca.zenvazo.jasper.common.ui.binding

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Told which row gained focus and at what position.
 */
interface RecyclerViewListItemViewModelAdapterListener {
    fun onRecyclerViewItemFocusGained(position: Int, item: ListItemViewModel)
}
