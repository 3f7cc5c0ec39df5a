package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.common.view.VerticalLinearItemDecorator
import ca.talveno.mobile.android.databinding.ViewWidgetLastGamesBinding
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

fun setupLastGames(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    val binding = viewHolder.binding as ViewWidgetLastGamesBinding
    // One dp of vertical spacing between games, converted to pixels for the screen density.
    binding.items.addItemDecoration(VerticalLinearItemDecorator(1.dpToPx))
}
