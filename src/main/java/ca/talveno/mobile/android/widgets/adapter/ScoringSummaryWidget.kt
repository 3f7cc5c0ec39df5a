package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.databinding.ViewWidgetScoringSummaryBinding
import ca.talveno.mobile.android.widgets.ScoringSummaryAdapter
import ca.talveno.mobile.android.widgets.ScoringSummaryItemDecoration
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Gives the scoring list its custom row decoration and an adapter built from this view holder.
 */
fun setupScoringSummary(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    with(viewHolder.dataBinding<ViewWidgetScoringSummaryBinding>()) {
        // Added on every setup call, so the same view must not be set up twice.
        items.addItemDecoration(ScoringSummaryItemDecoration())
        items.adapter = ScoringSummaryAdapter(viewHolder)
    }
}
