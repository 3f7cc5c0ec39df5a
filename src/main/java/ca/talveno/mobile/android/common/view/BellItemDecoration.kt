package ca.talveno.mobile.android.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that resolves the adapter, position, view type and layout manager once and hands
 * them to subclasses; offsets start cleared, and views without an adapter position get none.
 */
abstract class BellItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Final, so subclasses only receive the resolved overload and its guarantees.
     */
    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Cleared first, so that early returns leave zero offsets and subclasses set only the
        // sides they need.
        outRect.setEmpty()
        val adapter = parent.adapter ?: return
        val layoutManager = parent.layoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION covers views being removed or not yet bound. The count check keeps
        // getItemViewType in range after the data shrinks.
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
        getItemOffsets(outRect, view, parent, adapter, position, adapter.getItemViewType(position), layoutManager)
    }

    abstract fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    )
}
