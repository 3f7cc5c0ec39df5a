package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodBinding
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Both team views share the adapter's animation helper, so their animations go through one object.
 */
fun WidgetsAdapter.setupSeasonStatsPerPeriod(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    with(viewHolder.dataBinding<ViewWidgetSeasonStatsPerPeriodBinding>()) {
        topTeam.animationHelper = animationHelper
        bottomTeam.animationHelper = animationHelper
        // Tab padding matches the other tabbed widgets.
        tabLayout.setup(tabLayout.resDimen(R.dimen.widget_tab_horizontal_padding))
    }
}
