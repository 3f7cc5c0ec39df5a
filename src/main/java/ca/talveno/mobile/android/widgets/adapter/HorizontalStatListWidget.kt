package ca.talveno.mobile.android.widgets.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewWidgetHorizontalStatListBinding
import ca.talveno.mobile.android.extensions.doOnItemRangeInserted
import ca.talveno.mobile.android.widgets.RankedStatsAdapter
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.doOnPreDrawWhenMeasured
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

private fun computeItemsPerRow(context: Context, availableWidth: Int, itemHorizontalPadding: Int): Int {
    // Integer division floors; for example 1000 px available, 200 px donuts and 10 px padding give
    // 1000 / 220 = 4 items.
    return availableWidth / (context.resDimen(R.dimen.comparative_stats_widget_featured_dual_donut_size) + itemHorizontalPadding * 2)
}

private fun resizeDonutViews(parent: ViewGroup, itemSize: Int, adapter: RankedStatsAdapter) {
    parent.children.forEach { view ->
        adapter.resizeDonutView(view, itemSize)
    }
}

private fun resizeOnItemsInserted(view: RecyclerView, adapter: RankedStatsAdapter) {
    // Resizing reads measuredWidth, so it waits until the list has been measured.
    view.doOnPreDrawWhenMeasured {
        resizeItemsToFit(view, adapter)
    }
}

private fun resizeItemsToFit(view: RecyclerView, adapter: RankedStatsAdapter) {
    val itemHorizontalPadding = view.resDimen(R.dimen.player_stats_padding_horizontal)
    val availableWidth = view.measuredWidth - view.resDimen(R.dimen.horizontal_list_widget_padding) * 2
    val itemsPerRow = computeItemsPerRow(view.context, availableWidth, itemHorizontalPadding)

    // Shrinks only when there are more than 3 children, at least 3 fit, and not all of them fit.
    if (view.childCount > 3 && 3 <= itemsPerRow && itemsPerRow < view.childCount) {
        // Shrink items so that a partial next item stays visible at the edge
        val itemSize = ((availableWidth - (itemHorizontalPadding * (2 * itemsPerRow))) * 2) / (1 + (2 * itemsPerRow))
        // itemSize = 2(W - 2nP) / (2n + 1) leaves half an item of room; W=1000, P=10, n=4 gives
        // 1840 / 9 = 204, and 4*204 + 80 = 896 leaves 104 px.
        resizeDonutViews(view, itemSize, adapter)
        adapter.preferredItemSize = itemSize
    }
}

fun setupHorizontalStatList(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    val binding = viewHolder.binding as ViewWidgetHorizontalStatListBinding

    binding.items.apply {
        val adapter = RankedStatsAdapter(viewHolder)
        // Each insertion can change childCount, so the fit is recomputed every time.
        adapter.doOnItemRangeInserted {
            resizeOnItemsInserted(this, adapter)
        }
        this.adapter = adapter
    }
}
