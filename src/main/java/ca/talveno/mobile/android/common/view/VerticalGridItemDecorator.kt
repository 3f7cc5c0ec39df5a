package ca.talveno.mobile.android.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of spanCount columns: spacing between columns (split so every cell keeps the same width)
 * and above every row but the first. Items spanning the whole row get no horizontal offsets.
 */
class VerticalGridItemDecorator(private val spacing: Int, private val spanCount: Int) : BellItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    ) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        // Falls back to position modulo spanCount when the view isn't laid out by a
        // GridLayoutManager, which assumes every item spans 1.
        val spanIndex = params?.spanIndex ?: (adapterPosition % spanCount)
        val spanSize = params?.spanSize ?: 1
        if (spanSize < spanCount) {
            // Every cell loses the same width. For example, spacing 12 and 3 spans give left/right
            // offsets of 0/8, 4/4 and 8/0.
            outRect.left = spacing * spanIndex / spanCount
            outRect.right = spacing - spacing * (spanIndex + spanSize) / spanCount
        }
        // getSpanGroupIndex counts rows with span sizes taken into account. Without a grid
        // manager, the row is position / spanCount.
        val row = (layoutManager as? GridLayoutManager)?.spanSizeLookup
            ?.getSpanGroupIndex(adapterPosition, spanCount) ?: (adapterPosition / spanCount)
        if (row > 0) outRect.top = spacing
    }
}
