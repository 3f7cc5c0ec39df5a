package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.common.view.VerticalLinearItemDecorator
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonMatchUpsBinding
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Puts a 1dp gap between match up rows.
 */
fun setupSeasonMatchUps(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    with(viewHolder.dataBinding<ViewWidgetSeasonMatchUpsBinding>()) {
        // Like other decorations, this stacks if setup runs again on the same view.
        items.addItemDecoration(VerticalLinearItemDecorator(1.dpToPx))
    }
}
