package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerVerticalDoubleTextListBinding
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.list.DoubleTextListItemViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Double text rows and label navigation rows are the only supported items; anything else throws.
 */
private fun getDoubleTextListLayoutRes(it: ListItemViewModel) = when (it) {
    is DoubleTextListItemViewModel -> R.layout.view_widget_player_double_text_list_item
    is LabelListItemViewModel -> R.layout.view_widget_list_item_navigation_button
    else -> throw IllegalArgumentException("Unsupported view model")
}

/**
 * Only the content table gets an adapter here, created once when the view holder is set up.
 */
fun setupPlayerVerticalDoubleTextListWidget(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    with(viewHolder.dataBinding<ViewWidgetPlayerVerticalDoubleTextListBinding>()) {
        content.table.adapter = viewHolder.viewModelAdapter(
            getItemLayoutId = { getDoubleTextListLayoutRes(it) }
        )
    }
}
