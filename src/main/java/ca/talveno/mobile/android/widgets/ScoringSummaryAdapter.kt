package ca.talveno.mobile.android.widgets

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.BellViewModelAdapter
import ca.talveno.mobile.android.databinding.ViewHighlightsHorizontalListBinding
import ca.talveno.mobile.android.databinding.ViewWidgetScoringSummaryPeriodTitleBinding
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryEmptyPeriodViewModel
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPeriodHeaderViewModel
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPeriodTitleViewModel
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPlayViewModel
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.setMarginsHorizontal
import com.dralanor.coffeeshop.extensions.setPaddingHorizontal
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback

class ScoringSummaryAdapter(lifecycleOwner: LifecycleOwner) :
    BellViewModelAdapter<ListItemViewModel>(
        lifecycleOwner,
        GenericViewModelDiffCallback(),
        ::layoutResFor
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> {
        return super.onCreateViewHolder(parent, viewType).apply {
            // Spacing is applied at creation time because it depends only on the view type, not on
            // the bound position.
            when (val itemBinding = binding) {
                is ViewHighlightsHorizontalListBinding -> itemBinding.applyHighlightsSpacing()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        when (val itemBinding = holder.binding) {
            is ViewWidgetScoringSummaryPeriodTitleBinding -> itemBinding.updateDivider(position)
        }
    }

    private fun ViewWidgetScoringSummaryPeriodTitleBinding.updateDivider(position: Int) {
        // The first period title hides its divider, so no separator line appears at the very top
        // of the list.
        divider.visibility = if (position > 0) View.VISIBLE else View.GONE
    }

    private fun ViewHighlightsHorizontalListBinding.applyHighlightsSpacing() {
        // The same 8dp value is used as both padding and margin on each side. This gives 16dp
        // total inset outside and inside the list row.
        val spacingHorizontal = 8.dpToPx
        root.setPaddingHorizontal(spacingHorizontal)
        root.setMarginsHorizontal(spacingHorizontal)
    }

    companion object {
        private fun layoutResFor(viewModel: ListItemViewModel): Int {
            return when (viewModel) {
                is ScoringSummaryPeriodTitleViewModel -> R.layout.view_widget_scoring_summary_period_title
                is ScoringSummaryPeriodHeaderViewModel -> R.layout.view_widget_scoring_summary_period_header
                is ScoringSummaryPlayViewModel -> R.layout.view_widget_scoring_summary_play
                is ScoringSummaryEmptyPeriodViewModel -> R.layout.view_widget_scoring_summary_empty_period
                is HorizontalHighlightListViewModel -> R.layout.view_highlights_horizontal_list
                else -> throw IllegalArgumentException("Unsupported view model type: $viewModel")
            }
        }
    }
}
