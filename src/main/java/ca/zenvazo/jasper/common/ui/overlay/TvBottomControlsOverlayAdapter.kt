package ca.zenvazo.jasper.common.ui.overlay

import androidx.lifecycle.LifecycleOwner

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.binding.JasperBaseListItemViewModelAdapter

import com.dralanor.trikot.viewmodels.ListItemViewModel

class TvBottomControlsOverlayAdapter(
    lifecycleOwner: LifecycleOwner,
    itemIdsList: Map<String, Int>? = null
) : JasperBaseListItemViewModelAdapter<ListItemViewModel>(
    viewModelVariableId = BR.viewModel,
    lifecycleVariableId = BR.lifecycleOwnerWrapper,
    lifecycleOwner = lifecycleOwner,
    itemIdsList = itemIdsList,
    layoutMapper = Companion::layoutForItem
) {
    companion object {
        /**
         * Every item uses the same bottom button layout whatever the view model, so the item
         * parameter is not read.
         */
        private fun layoutForItem(@Suppress("SameReturnValue") item: ListItemViewModel) =
            R.layout.view_jasper_tv_bottom_button_list_item
    }
}
