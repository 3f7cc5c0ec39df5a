package ca.talveno.mobile.android.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalLinearEndSpacerItemDecorator(
        private val space: Int
) : BellItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            adapter: RecyclerView.Adapter<*>,
            adapterPosition: Int,
            viewType: Int,
            layoutManager: RecyclerView.LayoutManager
    ) {
        // Only the last adapter position gets bottom space; an empty adapter never matches any
        // position.
        if (adapterPosition == adapter.itemCount - 1) {
            outRect.bottom = space
        }
    }
}
