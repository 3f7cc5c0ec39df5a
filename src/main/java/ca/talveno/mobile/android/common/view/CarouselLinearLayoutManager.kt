package ca.talveno.mobile.android.common.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

open class CarouselLinearLayoutManager(context: Context?, reverseLayout: Boolean) :
    LinearLayoutManager(context, HORIZONTAL, reverseLayout) {

    private var layoutCompleted = false
    private var itemsAdded = false

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        itemsAdded = true
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // True only after a layout pass that follows an item insertion; a layout before any
        // insertion leaves it false.
        layoutCompleted = itemsAdded
    }

    /**
     * Runs now if items have been laid out, otherwise defers to the next main-thread frame via
     * post.
     */
    fun postIfLayoutIncomplete(recyclerView: RecyclerView, onLayoutComplete: () -> Unit) {
        if (layoutCompleted) {
            onLayoutComplete.invoke()
        } else {
            recyclerView.post { onLayoutComplete.invoke() }
        }
    }

    /**
     * Ignores the passed state; the scroll is always centered rather than edge-aligned.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        CenterSmoothScroller(recyclerView?.context).apply {
            targetPosition = position
            startSmoothScroll(this)
        }
    }

    private class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

        /**
         * Offset that aligns the view's center with the box's center, e.g. box 0..1000 and view
         * 100..300 gives 500 - 200 = 300.
         */
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ) = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }
}
