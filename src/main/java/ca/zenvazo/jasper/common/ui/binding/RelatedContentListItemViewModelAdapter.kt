package ca.zenvazo.jasper.common.ui.binding

import androidx.lifecycle.LifecycleOwner

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Chooses a row layout from the item's type and diffs items with the generic callback.
 */
class RelatedContentListItemViewModelAdapter(lifecycleOwner: LifecycleOwner) :
    ViewModelAdapter<ListItemViewModel>(
        BR.item,
        BR.lifecycleOwnerWrapper,
        lifecycleOwner,
        layoutMapper = { layoutIdFor(it) },
        diffCallback = GenericViewModelDiffCallback()
    ) {
    companion object {
        /**
         * Types with no layout of their own fall back to the generic list item.
         */
        private fun layoutIdFor(item: ListItemViewModel) = when (item) {
            is JasperRelatedContentItemAndroidViewModel -> R.layout.view_related_content_list_item
            is WatchAgainButtonAndroidViewModel -> R.layout.view_related_content_watch_again_item
            is RelatedContentSeparatorViewModel-> R.layout.view_related_content_separator_item
            else -> R.layout.view_generic_list_item
        }
    }
}
