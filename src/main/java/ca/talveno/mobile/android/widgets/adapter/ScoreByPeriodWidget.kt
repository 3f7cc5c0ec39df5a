package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.view.stats.StatsAdapter
import ca.talveno.mobile.android.common.view.stats.StatsLayoutManager
import ca.talveno.mobile.android.databinding.ViewWidgetScoreByPeriodBinding
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTextSize
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

fun WidgetsAdapter.setupScoreByPeriod(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    with(viewHolder.dataBinding<ViewWidgetScoreByPeriodBinding>()) {
        // The tab strip uses the shared widget horizontal padding.
        tabLayout.setup(tabLayout.resDimen(R.dimen.widget_tab_horizontal_padding))
        statsTable.run {
            val manager = StatsLayoutManager()
            layoutManager = manager
            // Every row is laid out in the score by period table.
            manager.layoutEveryRows = true
            val margin = resDimen(R.dimen.stats_title_text_padding)
            // Maps the table's text size enum to this widget's own dimension resources; the when
            // is exhaustive, so a new size must be mapped here.
            val styleLookup = object : StatsAdapter.StyleLookup() {
                override fun getTextSize(size: StatsTableItemTextSize): Int? {
                    return when (size) {
                        StatsTableItemTextSize.SMALL -> root.context.resDimen(R.dimen.widget_score_by_period_stats_small_text_size)
                        StatsTableItemTextSize.DEFAULT -> root.context.resDimen(R.dimen.widget_score_by_period_stats_default_text_size)
                    }
                }
            }
            // The title padding margin and the style lookup are passed so this table can differ
            // from other stats tables.
            adapter = StatsAdapter(margin, styleLookup, statsTable)
        }
    }
}
