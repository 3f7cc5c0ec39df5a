package ca.talveno.mobile.android.common.view.stats

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemStickyType

/**
 * Layout operations and state a stats table layout manager needs for two-directional scrolling
 * with sticky rows and columns.
 */
interface ScrollHandler {
    var spanCount: Int
    /**
     * Index of the column that may be stretched to fill spare width, or null when none is.
     */
    var fillWidthColumnIndex: Int?
    var contentWidth: Int
    var columnsPosition: MutableMap<Int, ColumnPosition>
    var sizeLookup: StatsItemSizeLookup?
    var stickyLookup: StatsItemStickyLookup?
    val contentTop: Int
    val contentEnd: Int
    val contentBottom: Int
    val contentStart: Int
    fun getPosition(view: View): Int
    fun findViewByPosition(position: Int): View?
    fun removeAndRecycleView(recycler: RecyclerView.Recycler, position: Int)
    fun verifyBoundsConsistency()
    fun getItemCount(): Int
    fun addViewForPosition(recycler: RecyclerView.Recycler, view: View, position: Int)
    fun measureChildWithMargins(child: View)
    fun getDecoratedMeasuredWidth(child: View): Int
    fun getDecoratedMeasuredHeight(child: View): Int
    fun layoutDecorated(child: View, left: Int, top: Int, right: Int, bottom: Int)
    /**
     * Passing a column index leaves that column out of the sum, for example to measure the table
     * without the fill-width column.
     */
    fun calculateContentWidth(columnIndexToExclude: Int? = null): Int
    fun contentWidthFitsInParent(contentWidth: Int): Boolean
    val stickyColumnElevation: Float?
    val numberOfLeftStickyColumns: Int
        get() = stickyLookup?.numberOfLeftStickyColumns ?: 0

    val numberOfRightStickyColumns: Int
        get() = stickyLookup?.numberOfRightStickyColumns ?: 0

    fun getStickyType(adapterPosition: Int): StatsTableItemStickyType

    /**
     * Adapter positions of the four corner items of the visible scrolling area.
     */
    data class NonStickyItemAdapterPositions (
        var topLeft: Int,
        var topRight: Int,
        var bottomLeft: Int,
        var bottomRight: Int
    )

    val nonStickyItemPositions: NonStickyItemAdapterPositions

    /**
     * Null until the corresponding corner item has been placed.
     */
    class LeftStickyColumnsItemAdapterPositions  {
        var topRight: Int? = null
        var bottomRight: Int? = null
    }

    val leftStickyColumnItemPositions: LeftStickyColumnsItemAdapterPositions

    class RightStickyColumnsItemAdapterPositions {
        var topLeft: Int? = null
        var bottomLeft: Int? = null
    }

    val rightStickyColumnItemPositions: RightStickyColumnsItemAdapterPositions

    class StickyRowsItemAdapterPositions {
        var bottomLeft: Int? = null
        var bottomRight: Int? = null
    }

    val stickyRowsItemPositions: StickyRowsItemAdapterPositions

    /**
     * Null edges mean the scrolling box has not been positioned yet.
     */
    class NonStickyItemsBoxEdges {
        var top: Int? = null
        var left: Int? = null
        var right: Int? = null
    }

    val currentNonStickyItemsBoxEdges: NonStickyItemsBoxEdges
}
