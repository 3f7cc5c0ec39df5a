package ca.talveno.mobile.android.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds horizontal space only between items (a negative space overlaps them); the first item gets
 * no start offset.
 */
class HorizontalLinearItemDecorator(private val spaceBetween: Int) : BellItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    ) {
        if (adapterPosition > 0) {
            // In right-to-left layouts the previous item lies to the right, so the gap goes there.
            // For example, spaceBetween 8 gives item 1 left = 8 in left-to-right layouts.
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) outRect.right = spaceBetween else outRect.left = spaceBetween
        }
    }
}
