package ca.talveno.mobile.android.statistics

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.coffeeshop.extensions.dpToPx

/**
 * Separates the filter groups of the statistics filters sheet: each group title but the first gets
 * space above it, so a group's items stay close together and apart from the next group.
 */
internal class StatisticsFilterGroupsItemDecoration(
    private val groupSpacing: Int = 16.dpToPx
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == 0) return
        if (parent.adapter?.getItemViewType(position) == StatisticsFilterGroupsAdapter.TITLE_VIEW_TYPE) {
            outRect.top = groupSpacing
        }
    }
}
