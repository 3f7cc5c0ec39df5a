package ca.talveno.mobile.android.common.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A [PagerSnapHelper] that snaps the middle views to the center of the [RecyclerView], while the first and last
 * views keep the default [PagerSnapHelper] behaviour.
 */
class CarouselPagerSnapHelper(
    private val recyclerView: RecyclerView
) : PagerSnapHelper() {
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        // Throws a ClassCastException if the recycler is given any other layout manager.
        val manager = layoutManager as LinearLayoutManager

        val position = recyclerView.getChildAdapterPosition(targetView)
        // A position of -1 from a detached view falls through to the centering branch.
        return if (position == 0 || position == manager.itemCount - 1) {
            // let PagerSnapHelper do its thing for first and last views
            super.calculateDistanceToFinalSnap(layoutManager, targetView)
        } else {
            // Returns the horizontal offset between the view's center and the recycler's center,
            // e.g. left 300, width 400, recycler 1000 gives 300 + 200 - 500 = 0, so no scroll.
            intArrayOf(targetView.left + targetView.width / 2 - recyclerView.width / 2, 0)
        }
    }
}
