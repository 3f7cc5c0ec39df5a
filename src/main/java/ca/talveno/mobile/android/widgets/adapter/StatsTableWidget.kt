package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.view.stats.StatsAdapter
import ca.talveno.mobile.android.common.view.stats.StatsLayoutManager
import ca.talveno.mobile.android.databinding.ViewWidgetStatsTableBinding
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * The layoutEveryRows value is passed straight to the stats layout manager.
 */
fun setupStatsTable(viewHolder: ViewModelAdapter<*>.ViewHolder<*>, layoutEveryRows: Boolean) {
    val binding = viewHolder.binding as ViewWidgetStatsTableBinding

    binding.statsTable.apply {
        val statsLayoutManager = StatsLayoutManager()
        layoutManager = statsLayoutManager
        // Set right after attaching so the manager has the flag before the adapter's first layout.
        statsLayoutManager.layoutEveryRows = layoutEveryRows
        // The adapter receives the table itself along with the title padding dimension.
        adapter = StatsAdapter(
            resDimen(R.dimen.stats_title_text_padding),
            recyclerView = this,
        )
    }
}
