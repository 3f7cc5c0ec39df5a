package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.common.view.VerticalLinearItemDecorator
import ca.talveno.mobile.android.databinding.ViewWidgetTeamLeadersBinding
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Each call adds another decoration, so calling this twice on one holder would double the spacing.
 */
fun setupTeamLeaders(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    val binding = viewHolder.binding as ViewWidgetTeamLeadersBinding
    // Add vertical spacing between items
    binding.items.addItemDecoration(VerticalLinearItemDecorator(spaceBetween = 1.dpToPx))
}
