package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsBinding
import ca.talveno.mobile.android.widgets.ComparativeStatsAdapter
import ca.talveno.mobile.android.widgets.ComparativeStatsItemDecoration
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

fun setupComparativeStats(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    // The cast assumes the holder was inflated from the comparative stats layout.
    val binding = viewHolder.binding as ViewWidgetComparativeStatsBinding

    binding.items.apply {
        // Item spacing comes from a dimension resource, so it is already in pixels for the device.
        val spacingInPixels = resDimen(R.dimen.comparative_stats_widget_item_spacing)
        addItemDecoration(ComparativeStatsItemDecoration(spacingInPixels))
        adapter = ComparativeStatsAdapter(viewHolder)
    }
}
