package ca.talveno.mobile.android.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds vertical space only between items: the first item gets no top offset, so the list starts
 * flush and each later item is pushed down by spaceBetween pixels.
 */
class VerticalLinearItemDecorator(private val spaceBetween: Int): BellItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    ) {

        if  (adapterPosition > 0) {
            outRect.top = spaceBetween
        }
    }
}
