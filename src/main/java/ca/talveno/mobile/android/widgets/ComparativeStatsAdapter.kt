package ca.talveno.mobile.android.widgets

import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.BellViewModelAdapter
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedComparativeListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedDualComparativeListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedTripleVerticalComparativeListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.RegularComparativeStatListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.TeamHeaderComparativeStatListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback

/**
 * Rows of the comparative stats widget, one layout per row type.
 */
class ComparativeStatsAdapter(lifecycleOwner: LifecycleOwner) :
    BellViewModelAdapter<ComparativeStatListItemViewModel>(lifecycleOwner, GenericViewModelDiffCallback(), ::layoutResFor) {

    companion object {
        /**
         * The first matching branch wins. A new row view model type needs a branch here, or
         * binding it throws.
         */
        private fun layoutResFor(viewModel: ComparativeStatListItemViewModel): Int = when (viewModel) {
            is TeamHeaderComparativeStatListItemViewModel -> R.layout.view_comparative_stats_team_header_item
            is RegularComparativeStatListItemViewModel -> R.layout.view_comparative_stats_regular_item
            is FeaturedComparativeListItemViewModel -> R.layout.view_comparative_stats_featured_item
            is FeaturedDualComparativeListItemViewModel -> R.layout.view_comparative_stats_featured_dual_item
            is FeaturedExpectedGoalsListItemViewModel -> R.layout.view_comparative_stats_featured_expected_goals
            is FeaturedTripleVerticalComparativeListItemViewModel -> R.layout.view_comparative_stats_featured_triple_vertical_item
            else -> throw IllegalArgumentException("Unsupported view model type: $viewModel")
        }
    }
}
