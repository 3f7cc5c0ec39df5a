package ca.talveno.mobile.android.widgets.adapter

import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewWidgetGameFlowBinding
import com.evtara.media.sdk.viewmodel.widgets.IWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartWidgetViewModel
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter
import androidx.databinding.ViewDataBinding

private fun setupNotablePlays(
    viewHolder: ViewModelAdapter<*>.ViewHolder<*>,
    adapter: WidgetsAdapter,
    positionInAdapter: Int
) {
    val bindingAdapterPosition = viewHolder.bindingAdapterPosition
    // bindingAdapterPosition is NO_POSITION (-1) when the holder is unbound or an adapter update
    // is pending; indexing with it would fail.
    if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
        return
    }

    // Cast assumes the item at this holder's position is a game flow chart widget.
    val item = adapter.getItem(bindingAdapterPosition) as GameFlowChartWidgetViewModel
    // positionInAdapter is the first completely visible play, or NO_POSITION (-1) when none is
    // fully visible.
    item.content.setSelectedNotablePlayIndex(positionInAdapter)
}

fun WidgetsAdapter.setupGameFlow(
    viewHolder: ViewModelAdapter<IWidgetViewModel>.ViewHolder<out ViewDataBinding>
) {
    val binding = viewHolder.binding as ViewWidgetGameFlowBinding
    // No dividers; the peek distance is used as padding so neighbouring plays show at both edges.
    viewHolder.setupNotablePlays(
        binding.playsCarousel,
        R.layout.view_shots_chart_notable_play,
        false,
        viewHolder.binding.root.resDimen(R.dimen.widget_shots_chart_notable_play_peek_distance)
    ) {
        setupNotablePlays(viewHolder, this, it)
    }
}
