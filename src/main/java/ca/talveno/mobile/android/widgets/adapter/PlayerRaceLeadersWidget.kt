package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.databinding.ViewWidgetRaceLeadersBinding
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderHeaderViewModel
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Item layouts come from the view model type, so the view type ids are these layout resources.
 */
private fun createRaceLeadersAdapter(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) = viewHolder.viewModelAdapter(
        getItemLayoutId = { getRaceLeaderLayoutRes(it) }
)

/**
 * Only header and item view models are accepted; any other list item throws at layout lookup
 * instead of rendering blank.
 */
private fun getRaceLeaderLayoutRes(it: ListItemViewModel) = when (it) {
    is RaceLeaderHeaderViewModel -> R.layout.view_widget_race_leaders_columns
    is RaceLeaderItemViewModel -> R.layout.view_widget_race_leaders_list_item
    else -> throw IllegalArgumentException("Unsupported view model")
}

fun setupRaceLeadersWidget(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    with(viewHolder.dataBinding<ViewWidgetRaceLeadersBinding>()) {
        // One adapter instance serves both the content list and the loading list, so both show the
        // same items.
        val adapter = createRaceLeadersAdapter(viewHolder)
        content.items.adapter = adapter
        loading.items.adapter = adapter
    }
}
