package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.common.view.VerticalLinearItemDecorator
import ca.talveno.mobile.android.databinding.ViewWidgetPodiumBinding
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Adds 8dp vertical spacing between podium rows.
 */
fun setupPodiumWidget(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    with(viewHolder.dataBinding<ViewWidgetPodiumBinding>()) {
        // Each call adds another decoration, so repeated setup on the same view would stack the
        // spacing.
        items.addItemDecoration(VerticalLinearItemDecorator(8.dpToPx))
    }
}
