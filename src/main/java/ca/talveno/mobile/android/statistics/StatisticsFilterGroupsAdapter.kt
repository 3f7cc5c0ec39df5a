package ca.talveno.mobile.android.statistics

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewStatsFilterItemBinding
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterItemViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

internal class StatisticsFilterGroupsAdapter(
    lifecycleOwner: LifecycleOwner
) : ViewModelAdapter<ListItemViewModel>(
    // data binding variable ids
    30,
    17,
    lifecycleOwner,
    GenericViewModelDiffCallback(),
    { resolveLayoutRes(it) }
) {

    companion object {
        /**
         * View types are the layout resource ids themselves, so itemViewType can be compared
         * against them directly.
         */
        val TITLE_VIEW_TYPE = R.layout.view_stats_filter_title
        val ITEM_VIEW_TYPE = R.layout.view_stats_filter_item

        private fun resolveLayoutRes(viewModel: ListItemViewModel): Int {
            // Any other item view model makes the adapter throw when resolving its layout.
            return when (viewModel) {
                is LabelListItemViewModel -> TITLE_VIEW_TYPE
                is StatisticsFilterItemViewModel -> ITEM_VIEW_TYPE
                else -> throw IllegalStateException("viewmodel not supported: $viewModel")
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        // Only item rows use ViewStatsFilterItemBinding, so the cast is guarded by the view type
        // check.
        if (holder.itemViewType == ITEM_VIEW_TYPE) {
            val itemBinding = holder.binding as ViewStatsFilterItemBinding
            itemBinding.spinner.isClickable = true
        }
    }

}
