package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.common.view.stats.StatsAdapter
import ca.talveno.mobile.android.common.view.stats.StatsLayoutManager
import ca.talveno.mobile.android.databinding.ViewWidgetRacingStandingsBinding
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * When layoutEveryRows is true, the stats layout manager lays out every row.
 */
fun setupRacingStandings(viewHolder: ViewModelAdapter<*>.ViewHolder<*>, layoutEveryRows: Boolean) {
    with(viewHolder.dataBinding<ViewWidgetRacingStandingsBinding>()) {
        statsTable.run {
            val manager = StatsLayoutManager()
            // The layout manager is attached before the adapter, which receives the same table it
            // is bound to.
            layoutManager = manager
            manager.layoutEveryRows = layoutEveryRows
            adapter = StatsAdapter(recyclerView = statsTable)
        }
    }
}
