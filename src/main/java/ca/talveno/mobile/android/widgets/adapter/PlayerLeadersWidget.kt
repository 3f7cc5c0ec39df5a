package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.common.view.VerticalLinearItemDecorator
import ca.talveno.mobile.android.databinding.ViewWidgetLeadersBinding
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

fun setupLeadersWidget(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    val binding = viewHolder.binding as ViewWidgetLeadersBinding
    // Rows use the leaders list item layout and are tied to this holder's lifecycle.
    binding.items.adapter = viewModelAdapter<ListItemViewModel>(R.layout.view_widget_leaders_list_item, viewHolder)
    // Vertical gap between leader rows, taken from a dimension resource so it is already in
    // pixels.
    binding.items.addItemDecoration(VerticalLinearItemDecorator(viewHolder.itemView.resDimen(R.dimen.leaders_item_margin)))
}
