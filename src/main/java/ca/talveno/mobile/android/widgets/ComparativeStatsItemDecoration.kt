package ca.talveno.mobile.android.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.common.view.BellItemDecoration

/**
 * Puts the given spacing between the comparative stats rows, none above the first one.
 */
class ComparativeStatsItemDecoration(private val spacing: Int) : BellItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    ) {
        // Only the top edge is offset, so each gap is counted once, between a row and the one
        // before it.
        if (adapterPosition > 0) outRect.top = spacing
    }
}
