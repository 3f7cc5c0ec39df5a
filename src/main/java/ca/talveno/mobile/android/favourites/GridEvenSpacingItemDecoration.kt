package ca.talveno.mobile.android.favourites

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.common.view.BellItemDecoration

/**
 * Same space around every cell of a GridLayoutManager, outer edges included: each column gives up
 * an equal share of the horizontal spacing, so all cells keep the same width.
 */
class GridEvenSpacingItemDecoration(private val space: Int) : BellItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    ) {
        // Layout managers other than a grid get no offsets.
        val grid = layoutManager as? GridLayoutManager ?: return
        val spanCount = grid.spanCount
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        // Each cell gets left plus right equal to space + space/spanCount, so all columns stay the
        // same width. With space 12 and 3 spans the offsets are 12/4, 8/8 and 4/12.
        outRect.left = space - spanIndex * space / spanCount
        outRect.right = (spanIndex + params.spanSize) * space / spanCount
        // Only the first row gets top space. Every row gets bottom space, so the gap between rows
        // is never doubled.
        if (grid.spanSizeLookup.getSpanGroupIndex(adapterPosition, spanCount) == 0) outRect.top = space
        outRect.bottom = space
    }
}
