package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.databinding.ViewWidgetStartingGridBinding
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

fun setupStartingGridWidget(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    val binding = viewHolder.binding as ViewWidgetStartingGridBinding
    // Pages are inflated from the starting grid page layout and bound through this holder.
    val startingGridAdapter = viewModelAdapter<ListItemViewModel>(
        R.layout.view_widget_starting_grid_page,
        viewHolder
    )

    // The dots indicator is given the same adapter and pager that are attached on the next line.
    binding.dotsIndicator.init(startingGridAdapter, binding.items)

    binding.items.adapter = startingGridAdapter
}
