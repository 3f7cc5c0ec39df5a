package ca.talveno.mobile.android.widgets.rendering

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ca.talveno.mobile.android.common.view.BellItemDecoration

/**
 * Manages spacing between items of a grid or staggered grid RecyclerView
 *
 * @param spacing size of the space to apply between all items
 * @param includeHorizontalEdges `true` to apply the spacing when the item is on the side edges, `false` otherwise
 * @param includeVerticalEdges `true` to apply the spacing when the item is on the top/bottom edges, `false` otherwise
 * @param oddLastItemIsSpread `true` to give a last item in the first span the same offset on both sides, false otherwise
 * @param verticalSpacing vertical spacing to apply instead of [spacing]
 * @param staggeredFullSpanLookup tells whether the item at a position takes the full span in a staggered grid
 */
class StaggeredOrGridItemDecoration(
    private val spacing: Int,
    private val includeHorizontalEdges: Boolean = false,
    private val includeVerticalEdges: Boolean = false,
    private val oddLastItemIsSpread: Boolean = false,
    private val verticalSpacing: Int = spacing,
    private val staggeredFullSpanLookup: (position: Int) -> Boolean = { false }
) : BellItemDecoration() {

    // Only grid and staggered grid managers are accepted; any other manager throws
    // IllegalStateException.
    private fun RecyclerView.LayoutManager.spanCountOf(): Int {
        return when (this) {
            is StaggeredGridLayoutManager -> this.spanCount
            is GridLayoutManager -> this.spanCount
            else -> throwUnsupportedLayoutManager()
        }
    }

    private fun ViewGroup.LayoutParams.spanIndexOf(): Int {
        return when (this) {
            is StaggeredGridLayoutManager.LayoutParams -> this.spanIndex
            is GridLayoutManager.LayoutParams -> this.spanIndex
            else -> throwUnsupportedLayoutManager()
        }
    }

    // The receiver is the span count. A staggered item takes either the whole count (full span) or
    // 1.
    private fun Int.spanSizeAt(index: Int, layoutManager: RecyclerView.LayoutManager): Int {
        return when (layoutManager) {
            is StaggeredGridLayoutManager -> if (staggeredFullSpanLookup(index)) this else 1
            is GridLayoutManager -> layoutManager.spanSizeLookup.getSpanSize(index)
            else -> throwUnsupportedLayoutManager()
        }
    }

    // The receiver is the span count. This returns true only when the items before position sum to
    // fewer spans than one row, meaning the item sits in the top row. For example, with 2 spans of
    // size 1, position 1 sums to 1 and returns true, while position 2 sums to 2 and returns false.
    private fun Int.isFirstInRow(position: Int, layoutManager: RecyclerView.LayoutManager): Boolean {
        if (position == 0) {
            return true
        }

        var positionConsumed = 0
        for (index in position - 1 downTo 0) {
            val cellCount = spanSizeAt(index, layoutManager)
            positionConsumed += cellCount
            if (positionConsumed >= this) {
                return false
            }
        }
        return true
    }

    private fun Rect.setHorizontalOffsets(spanIndex: Int, spanSize: Int, spanCount: Int) {
        left = (spacing * ((spanCount - spanIndex) / spanCount.toFloat())).toInt()
        right = (spacing * ((spanIndex + spanSize) / spanCount.toFloat())).toInt()
    }

    // Top-row items get no top offset, so the grid starts flush with the list.
    private fun Rect.setTopOffset(isFirstInRow: Boolean) {
        if (!isFirstInRow) {
            top = verticalSpacing
        }
    }

    private fun throwUnsupportedLayoutManager(): Nothing {
        throw IllegalStateException("Only grid layout and staggered grid layout are supported")
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    ) {
        val spanCount = layoutManager.spanCountOf()
        val spanIndex = view.layoutParams.spanIndexOf()
        val spanSize = spanCount.spanSizeAt(adapterPosition, layoutManager)
        val adapterItemCount = adapter.itemCount
        val isFirstOfRow = spanCount.isFirstInRow(adapterPosition, layoutManager)

        if (includeHorizontalEdges || includeVerticalEdges) {
            if (includeHorizontalEdges) {
                // A last item alone in the first column gets equal left and right offsets, so it
                // is not pushed to one side.
                val isOddAndLast = oddLastItemIsSpread && spanIndex == 0 && adapterPosition == adapterItemCount - 1
                // Example with spacing 12 and 3 spans, size 1: index 0 gives left 12 and right 4,
                // and index 2 gives left 4 and right 12. The float results are truncated by toInt.
                outRect.left = (spacing * ((spanCount - spanIndex) / spanCount.toFloat())).toInt()
                outRect.right = if (isOddAndLast) {
                    outRect.left
                } else {
                    (spacing * ((spanIndex + spanSize) / spanCount.toFloat())).toInt()
                }
            } else {
                outRect.setHorizontalOffsets(spanIndex, spanSize, spanCount)
            }

            if (includeVerticalEdges) {
                // Only top-row items get a top offset, and every item gets a bottom one. This
                // spaces the outer top and bottom edges and puts one verticalSpacing between rows.
                if (isFirstOfRow) {
                    outRect.top = verticalSpacing
                }
                outRect.bottom = verticalSpacing
            } else {
                outRect.setTopOffset(isFirstOfRow)
            }
        } else {
            outRect.setHorizontalOffsets(spanIndex, spanSize, spanCount)
            outRect.setTopOffset(isFirstOfRow)
        }
    }
}
