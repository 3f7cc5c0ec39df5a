package ca.talveno.mobile.android.common.view.stats

import android.view.View
import ca.talveno.mobile.android.common.view.stats.ScrollHandler.LeftStickyColumnsItemAdapterPositions
import ca.talveno.mobile.android.common.view.stats.ScrollHandler.NonStickyItemAdapterPositions
import ca.talveno.mobile.android.common.view.stats.ScrollHandler.NonStickyItemsBoxEdges
import ca.talveno.mobile.android.common.view.stats.ScrollHandler.RightStickyColumnsItemAdapterPositions
import ca.talveno.mobile.android.common.view.stats.ScrollHandler.StickyRowsItemAdapterPositions
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.common.utils.children
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemStickyType
import kotlin.math.abs

/**
 * Class to handle various calculations required when scrolling
 * through a grid of items where certain items should remain visible
 */
internal class StatsScrollHandler(private val layoutManager: StatsLayoutManager) : ScrollHandler {
    private val horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
    private val verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)

    /**
     * Moves content left. The leftmost non-sticky column is recycled, and a new column is added
     * right of topRight.
     */
    private val horizontalForwardScroller = object : Scroller() {
        override val orientation = RecyclerView.HORIZONTAL
        override val backward = false
        private val positionStep = 1
        override val visibleBoundPositionForRecycling get() = boundPositionForRecycling + 1
        override val boundPositionForRecycling get() = nonStickyItemPositions.topLeft
        override val scrollPositionOffset get() = positionStep
        override val scrollParentPosition
            get() = rightStickyColumnItemPositions.topLeft?.let {
                findViewByPosition(it)?.left
            } ?: contentEnd
        override fun getVisibleViewSidePosition(view: View) = view.right
        override val scrollPositionForLayouting get() = nonStickyItemPositions.topRight

        override fun isPositionValidForLayouting(position: Int): Boolean {
            // Column index within the row. Column 0 is never a valid next column.
            val newColumnPosition = position % spanCount
            return newColumnPosition > 0 &&
                rightStickyColumnItemPositions.topLeft?.let {
                    val rowRightStickyStartColumnPosition = it % spanCount
                    // A column is valid only if at least one more column fits before the first
                    // right sticky column. With a sticky start at column 8, columns up to 6
                    // qualify, since column 7 would be the last one.
                    newColumnPosition < rowRightStickyStartColumnPosition - 1
                } ?: (newColumnPosition < spanCount - 1)
        }

        // The column is recycled once its right edge has slid under the left sticky columns, or
        // past the content start when there are none.
        override fun shouldRecycle(visibleBoundView: View) = visibleBoundView.right <
            (leftStickyColumnItemPositions.topRight?.let { findViewByPosition(it)?.right } ?: contentStart)

        override fun recycle(recycler: RecyclerView.Recycler) {
            // The sticky row cell of the outgoing column is removed together with its non-sticky
            // cells, so the header doesn't keep an orphan cell.
            stickyRowsItemPositions.bottomLeft?.let {
                removeStickyRowCells(recycler, it)
            }
            removeNonStickyRow(recycler, boundPositionForRecycling)
        }

        override fun offsetBoundsAfterRecycling() {
            nonStickyItemPositions.topLeft += scrollPositionOffset
            nonStickyItemPositions.bottomLeft += scrollPositionOffset
            stickyRowsItemPositions.bottomLeft?.let { stickyRowsItemPositions.bottomLeft = it + scrollPositionOffset }
        }
        override fun shouldLayout(boundView: View) =
            boundView.left <= (rightStickyColumnItemPositions.topLeft?.let {
                findViewByPosition(it)?.left ?: contentEnd
            } ?: contentEnd)

        override fun layout(recycler: RecyclerView.Recycler, boundView: View) {
            // The sticky row cell of the new column is laid out first. It is positioned against
            // the cell of the previous column in the same row.
            stickyRowsItemPositions.bottomRight?.let {
                layoutStickyRowCells(recycler, it, leftOfPreviousRowView = false)
            }
            layoutColumnAdjacent(recycler, boundView, scrollPositionForLayouting, leftOfPreviousColumnView = false)
        }

        override fun offsetBoundsBeforeLayouting() {
            nonStickyItemPositions.topRight += scrollPositionOffset
            nonStickyItemPositions.bottomRight += scrollPositionOffset
            stickyRowsItemPositions.bottomRight?.let { stickyRowsItemPositions.bottomRight = it + scrollPositionOffset }
        }
    }

    /**
     * Moves content right. The rightmost non-sticky column is recycled, and a new column is added
     * left of topLeft.
     */
    private val horizontalBackwardScroller = object : Scroller() {
        override val orientation = RecyclerView.HORIZONTAL
        override val backward = true
        private val positionStep = -1
        override val visibleBoundPositionForRecycling get() = boundPositionForRecycling - 1
        override val boundPositionForRecycling get() = nonStickyItemPositions.topRight
        override val scrollPositionOffset get() = positionStep
        override val scrollParentPosition
            get() = leftStickyColumnItemPositions.topRight?.let {
                findViewByPosition(it)?.right
            } ?: contentStart
        override fun getVisibleViewSidePosition(view: View) = view.left
        override val scrollPositionForLayouting get() = nonStickyItemPositions.topLeft

        override fun isPositionValidForLayouting(position: Int): Boolean {
            val newColumnPosition = position % spanCount

            return newColumnPosition > 0 &&
                leftStickyColumnItemPositions.topRight?.let {
                    val rowLeftStickyStartColumnPosition = it % spanCount
                    // The mirror of the forward rule. The candidate must be more than one column
                    // right of the last left sticky column.
                    newColumnPosition > rowLeftStickyStartColumnPosition + 1
                } ?: true
        }

        // Mirror of the forward check. The column is recycled once its left edge passes under the
        // right sticky columns or past the content end.
        override fun shouldRecycle(visibleBoundView: View) = visibleBoundView.left >
            (rightStickyColumnItemPositions.topLeft?.let { findViewByPosition(it)?.left } ?: contentEnd)

        override fun recycle(recycler: RecyclerView.Recycler) {
            stickyRowsItemPositions.bottomRight?.let {
                removeStickyRowCells(recycler, it)
            }
            removeNonStickyRow(recycler, boundPositionForRecycling)
        }

        override fun offsetBoundsAfterRecycling() {
            nonStickyItemPositions.topRight += scrollPositionOffset
            nonStickyItemPositions.bottomRight += scrollPositionOffset
            stickyRowsItemPositions.bottomRight?.let {
                stickyRowsItemPositions.bottomRight = it + scrollPositionOffset
            }
        }

        override fun shouldLayout(boundView: View) =
            boundView.right >= (leftStickyColumnItemPositions.topRight?.let {
                findViewByPosition(it)?.right ?: contentStart
            } ?: contentStart)

        override fun layout(recycler: RecyclerView.Recycler, boundView: View) {
            stickyRowsItemPositions.bottomLeft?.let {
                layoutStickyRowCells(recycler, it, leftOfPreviousRowView = true)
            }
            layoutColumnAdjacent(recycler, boundView, scrollPositionForLayouting, leftOfPreviousColumnView = true)
        }

        override fun offsetBoundsBeforeLayouting() {
            nonStickyItemPositions.topLeft += scrollPositionOffset
            nonStickyItemPositions.bottomLeft += scrollPositionOffset
            stickyRowsItemPositions.bottomLeft?.let {
                stickyRowsItemPositions.bottomLeft = it + scrollPositionOffset
            }
        }
    }

    /**
     * Moves content up. Positions step by spanCount, so one row at a time is recycled at the top
     * and added at the bottom.
     */
    private val verticalForwardScroller = object : Scroller() {
        override val orientation = RecyclerView.VERTICAL
        override val backward = false
        override val visibleBoundPositionForRecycling get() = boundPositionForRecycling + spanCount
        override val boundPositionForRecycling get() = nonStickyItemPositions.topLeft
        override val scrollPositionOffset get() = spanCount
        override val scrollParentPosition get() = contentBottom

        override fun getVisibleViewSidePosition(view: View) = view.bottom
        override val scrollPositionForLayouting get() = nonStickyItemPositions.bottomLeft

        // True while another full row exists below this position. With spanCount 5 and 30 items, a
        // position of 24 is still valid and 25 is not.
        override fun isPositionValidForLayouting(position: Int) = position < getItemCount() - spanCount

        override fun shouldRecycle(visibleBoundView: View): Boolean {
            val endAnchor = stickyRowsItemPositions.bottomLeft?.let {
                findViewByPosition(it)?.bottom
            } ?: contentTop
            // Without sticky rows, the row is recycled once its bottom rises above the content
            // top.
            return visibleBoundView.bottom < endAnchor
        }

        override fun shouldLayout(boundView: View) = boundView.top <= contentBottom

        override fun recycle(recycler: RecyclerView.Recycler) {
            leftStickyColumnItemPositions.topRight?.let {
                removeLeftStickyColumns(recycler, it)
            }

            rightStickyColumnItemPositions.topLeft?.let {
                removeRightStickyColumns(recycler, it)
            }

            removeNonStickyColumn(recycler, boundPositionForRecycling)
        }

        override fun layout(recycler: RecyclerView.Recycler, boundView: View) {
            leftStickyColumnItemPositions.bottomRight?.let {
                layoutLeftStickyColumns(recycler, it, topOfPreviousColumnView = false)
            }

            rightStickyColumnItemPositions.bottomLeft?.let {
                layoutRightStickyColumns(recycler, it, topOfPreviousColumnView = false)
            }

            // The right edge of the current last non-sticky column caps the new row, so it spans
            // the same columns as the rows already shown.
            val currentEnd = findViewByPosition(nonStickyItemPositions.topRight)?.right
            layoutRowFromTop(
                recycler,
                scrollPositionForLayouting,
                boundView.bottom,
                boundView.left,
                currentEnd,
                true,
                nonStickyColumnCount
            )
        }

        override fun offsetBoundsAfterRecycling() {
            nonStickyItemPositions.topLeft += scrollPositionOffset
            nonStickyItemPositions.topRight += scrollPositionOffset
            leftStickyColumnItemPositions.topRight?.let {
                leftStickyColumnItemPositions.topRight = it + scrollPositionOffset
            }
            rightStickyColumnItemPositions.topLeft?.let {
                rightStickyColumnItemPositions.topLeft = it + scrollPositionOffset
            }
        }

        override fun offsetBoundsBeforeLayouting() {
            nonStickyItemPositions.bottomLeft += scrollPositionOffset
            nonStickyItemPositions.bottomRight += scrollPositionOffset
            leftStickyColumnItemPositions.bottomRight?.let {
                leftStickyColumnItemPositions.bottomRight = it + scrollPositionOffset
            }
            rightStickyColumnItemPositions.bottomLeft?.let {
                rightStickyColumnItemPositions.bottomLeft = it + scrollPositionOffset
            }
        }
    }

    /**
     * Moves content down. The bottom row is recycled, and a new row is added above the top one.
     */
    private val verticalBackwardScroller = object : Scroller() {
        override val orientation = RecyclerView.VERTICAL
        override val backward = true
        override val visibleBoundPositionForRecycling get() = boundPositionForRecycling - spanCount
        override val boundPositionForRecycling get() = nonStickyItemPositions.bottomLeft
        override val scrollPositionOffset get() = -spanCount
        override val scrollParentPosition
            get() = stickyRowsItemPositions.bottomRight?.let {
                findViewByPosition(it)?.bottom
            } ?: contentTop

        override fun getVisibleViewSidePosition(view: View) = view.top
        override val scrollPositionForLayouting get() = nonStickyItemPositions.topLeft

        // Needs a row above (position at least spanCount). When sticky rows exist, the row above
        // must also lie below the last sticky row, so non-sticky rows never overwrite it.
        override fun isPositionValidForLayouting(position: Int) =
            position > spanCount - 1 && stickyRowsItemPositions.bottomRight?.let { bottomRightRowPosition ->
                position / spanCount - 1 > bottomRightRowPosition / spanCount
            } ?: true

        override fun shouldRecycle(visibleBoundView: View) = visibleBoundView.top > contentBottom

        override fun shouldLayout(boundView: View) =
            boundView.bottom >= (stickyRowsItemPositions.bottomLeft?.let {
                findViewByPosition(it)?.bottom ?: contentTop
            } ?: contentTop)

        override fun recycle(recycler: RecyclerView.Recycler) {
            leftStickyColumnItemPositions.bottomRight?.let {
                removeLeftStickyColumns(recycler, it)
            }

            rightStickyColumnItemPositions.bottomLeft?.let {
                removeRightStickyColumns(recycler, it)
            }

            removeNonStickyColumn(recycler, boundPositionForRecycling)
        }

        override fun layout(recycler: RecyclerView.Recycler, boundView: View) {
            leftStickyColumnItemPositions.topRight?.let {
                layoutLeftStickyColumns(recycler, it, topOfPreviousColumnView = true)
            }

            rightStickyColumnItemPositions.topLeft?.let {
                layoutRightStickyColumns(recycler, it, topOfPreviousColumnView = true)
            }

            val currentEnd = findViewByPosition(nonStickyItemPositions.bottomRight)?.right
            layoutRowFromBottom(
                recycler,
                scrollPositionForLayouting,
                boundView.top,
                boundView.left,
                currentEnd,
                true,
                nonStickyColumnCount
            )
        }

        override fun offsetBoundsAfterRecycling() {
            nonStickyItemPositions.bottomLeft += scrollPositionOffset
            nonStickyItemPositions.bottomRight += scrollPositionOffset
            leftStickyColumnItemPositions.bottomRight?.let {
                leftStickyColumnItemPositions.bottomRight = it + scrollPositionOffset
            }
            rightStickyColumnItemPositions.bottomLeft?.let {
                rightStickyColumnItemPositions.bottomLeft = it + scrollPositionOffset
            }
        }

        override fun offsetBoundsBeforeLayouting() {
            nonStickyItemPositions.topLeft += scrollPositionOffset
            nonStickyItemPositions.topRight += scrollPositionOffset
            leftStickyColumnItemPositions.topRight?.let {
                leftStickyColumnItemPositions.topRight = it + scrollPositionOffset
            }
            rightStickyColumnItemPositions.topLeft?.let {
                rightStickyColumnItemPositions.topLeft = it + scrollPositionOffset
            }
        }
    }

    /**
     * topRight and topLeft lie in the same row, so their difference plus one is the column count.
     * For example, 3 to 7 gives 5. The -1 sentinel in either bound gives 0.
     */
    private val nonStickyColumnCount: Int get() {
        return if (nonStickyItemPositions.topLeft != -1 && nonStickyItemPositions.topRight != -1) {
            nonStickyItemPositions.topRight - nonStickyItemPositions.topLeft + 1
        } else {
            0
        }
    }

    /**
     * This is a difference in adapter positions, not in rows. removeNonStickyRow uses it as a
     * range span stepped by spanCount. The -1 sentinel gives 0.
     */
    private val nonStickyRowCount: Int get() {
        return if (nonStickyItemPositions.bottomLeft != -1 && nonStickyItemPositions.topLeft != -1) {
            nonStickyItemPositions.bottomLeft - nonStickyItemPositions.topLeft + 1
        } else {
            0
        }
    }

    /**
     * The view is attached before its params are overwritten and measured. Sizes from the lookup
     * replace whatever the item's layout params held.
     */
    private fun obtainAndMeasureView(recycler: RecyclerView.Recycler, adapterPosition: Int): View {
        val view = recycler.getViewForPosition(adapterPosition)
        addViewForPosition(recycler, view, adapterPosition)

        sizeLookup?.let {
            view.layoutParams.width = computeItemWidth(it, adapterPosition)
            view.layoutParams.height = it.getItemHeight(adapterPosition)
        }

        measureChildWithMargins(view)

        return view
    }

    /**
     * Returns the appropriate [Scroller] that can be used to offset
     * items within this [RecyclerView] when scrolling.
     *
     * @param orientation orientation of the scroll, defined by
     * [RecyclerView.HORIZONTAL] or [RecyclerView.VERTICAL]
     * @param delta difference in pixels from the starting scroll offset
     * @return the [Scroller] that will handle the calculations to layout
     * and recycle rows and columns correctly
     */
    private fun getScroller(orientation: Int, delta: Int): Scroller {
        // A delta of 0 counts as forward.
        val isBackward = delta < 0

        return when {
            isBackward && orientation == RecyclerView.HORIZONTAL -> horizontalBackwardScroller
            isBackward && orientation == RecyclerView.VERTICAL -> verticalBackwardScroller
            !isBackward && orientation == RecyclerView.HORIZONTAL -> horizontalForwardScroller
            !isBackward && orientation == RecyclerView.VERTICAL -> verticalForwardScroller
            else -> throw IllegalArgumentException("Unable to get scroller")
        }
    }

    private fun computeItemWidth(it: StatsItemSizeLookup, adapterPosition: Int): Int {
        val columnIndex = adapterPosition % spanCount

        // The normal lookup width applies unless this is the fill column and the content fits the
        // parent. Only then does the column stretch.
        return if (fillWidthColumnIndex == null || columnIndex != fillWidthColumnIndex || !contentWidthFitsInParent(contentWidth)) {
            it.getItemWidth(adapterPosition)
        } else {
            // The fill column takes whatever width the other columns leave free
            layoutManager.contentEnd - layoutManager.contentStart -
                calculateContentWidth(columnIndexToExclude = fillWidthColumnIndex)
        }
    }

    /**
     * Lays out a column of items, either the left or right sticky columns,
     * or the non-sticky columns located between those sticky columns.
     *
     * This method is compatible with [layoutRow] because if any rows are laid out
     * before the columns, then the column offset calculations must reference
     * the existing view boxes that correspond to each row in the grid.
     *
     * The columns laid out by this method calculate the offsets based on the
     * offsets of the items adjacent to them from the previous row or column.
     *
     * @param previousColumnView may be null to indicate that the specific offsets
     * provided should be used for the column placement. Otherwise, this view gives
     * the top reference for the column
     * @param left the (optional, inclusive) offset that the left side of the column
     * should be aligned with
     * @param right the (optional, inclusive) offset that the right side of the column
     * should be aligned with
     */
    private fun layoutColumn(
        recycler: RecyclerView.Recycler,
        previousColumnView: View?,
        topItemPosition: Int,
        top: Int?,
        left: Int?,
        right: Int?
    ): List<View> {
        val itemsFilled = ArrayList<View>()
        var currentItemPosition = topItemPosition
        // An explicit top wins. Otherwise the column starts level with the reference view, or at
        // the content top.
        var currentItemTop = top ?: (previousColumnView?.top ?: contentTop)

        while (true) {
            val view = obtainAndMeasureView(recycler, currentItemPosition)
            itemsFilled += view

            val itemBottom = currentItemTop + getDecoratedMeasuredHeight(view)
            when {
                // Exactly one horizontal anchor must be given. If both or neither are given, the
                // function returns right after obtaining the first view, without laying it out.
                left == null && right != null -> {
                    layoutChildWithColumn(
                        view,
                        currentItemPosition,
                        right - getDecoratedMeasuredWidth(view),
                        currentItemTop,
                        right,
                        itemBottom
                    )
                }
                left != null && right == null -> {
                    layoutChildWithColumn(
                        view,
                        currentItemPosition,
                        left,
                        currentItemTop,
                        left + getDecoratedMeasuredWidth(view),
                        itemBottom
                    )
                }
                else -> return itemsFilled
            }

            currentItemPosition += spanCount

            // Stops after the last item, or once a cell has started below the content bottom. This
            // leaves one partly hidden cell at the bottom edge.
            if (currentItemPosition > getItemCount() - 1 || currentItemTop > contentBottom) {
                return itemsFilled
            }
            currentItemTop = itemBottom
        }
    }

    /**
     * Lays out a column adjacent to another column. The column is assumed
     * to already have laid out items either to the left or right that
     * will provide the necessary offsets for the column.
     *
     * @param previousColumnView a view to reference for the offsets of the
     * adjacent column in the layout.
     */
    internal fun layoutColumnAdjacent(
        recycler: RecyclerView.Recycler,
        previousColumnView: View,
        topItemPosition: Int,
        leftOfPreviousColumnView: Boolean
    ) {
        if (leftOfPreviousColumnView) {
            layoutColumn(
                recycler,
                previousColumnView,
                topItemPosition,
                top = null,
                left = null,
                right = previousColumnView.left
            )
        } else {
            layoutColumn(
                recycler,
                previousColumnView,
                topItemPosition,
                top = null,
                left = previousColumnView.right,
                right = null
            )
        }
    }

    private fun layoutChildWithColumn(
        child: View,
        position: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Records the latest horizontal extent per column index. The cell laid out last for a
        // column overwrites any earlier entry.
        columnsPosition[position % spanCount] = ColumnPosition(left, right)
        layoutDecorated(child, left, top, right, bottom)
    }

    /**
     * Iterates from the right most to the left most cell of the left sticky
     * columns in a row to fill out the sticky area.
     *
     * @param topOfPreviousColumnView true to place each cell above the cell of the next row
     * in the same column, false to place it below the cell of the previous row
     */
    internal fun layoutLeftStickyColumns(
        recycler: RecyclerView.Recycler,
        rightItemPosition: Int,
        topOfPreviousColumnView: Boolean
    ) {
        // Covers the row from its first cell up to rightItemPosition, walking right to left. With
        // spanCount 10 and 23, it visits 23, 22, 21, 20.
        val adapterPositionsRange =
            (rightItemPosition / spanCount * spanCount..rightItemPosition).reversed()

        adapterPositionsRange.forEach {
            layoutStickyCell(topOfPreviousColumnView, it, recycler)
        }
    }

    /**
     * Iterates from the left most to the right most cell of the right sticky
     * columns in a row to fill out the sticky area.
     *
     * @param topOfPreviousColumnView true to place each cell above the cell of the next row
     * in the same column, false to place it below the cell of the previous row
     */
    internal fun layoutRightStickyColumns(
        recycler: RecyclerView.Recycler,
        rightItemPosition: Int,
        topOfPreviousColumnView: Boolean
    ) {
        (rightItemPosition until rightItemPosition + numberOfRightStickyColumns).forEach {
            // Each cell is placed against the cell of the same column in the neighbouring row, so
            // the cell order doesn't matter here.
            layoutStickyCell(topOfPreviousColumnView, it, recycler)
        }
    }

    /**
     * Lays out an entire row of items.
     *
     * This method is compatible with [layoutColumn] because if
     * the rows are filled out first, then they will act
     * as a reference point when offsets need to be calculated
     * for the column.
     *
     * The rows filled out using this method should calculate
     * just based on the offset or space provided for the row,
     * and then the columns can be filled in later, if applicable.
     *
     * @param top optional top value to align with
     * @param bottom optional bottom value to align with
     * @param startFromLeft if true, layout from the left side.
     * If false, layout from the right side
     * @param limit how many items to try to layout before stopping
     */
    private fun layoutRow(
        recycler: RecyclerView.Recycler,
        topItemPosition: Int,
        top: Int?,
        left: Int?,
        right: Int?,
        bottom: Int?,
        startFromLeft: Boolean,
        limit: Int?
    ): List<View> {
        val itemsFilled = ArrayList<View>()
        var currentItemPosition = topItemPosition
        var layoutAtLeftEdge = left ?: contentStart
        var layoutAtRightEdge = right ?: contentEnd
        var numberOfItemsFilled = 0

        do {
            val view = obtainAndMeasureView(recycler, currentItemPosition)
            itemsFilled += view

            // Column index of the current cell. It starts at the column of topItemPosition and
            // moves one step per filled item.
            var columnPosition = numberOfItemsFilled + topItemPosition % spanCount

            val itemTop: Int
            val itemBottom: Int
            when {
                top == null && bottom != null -> {
                    itemTop = bottom - getDecoratedMeasuredHeight(view)
                    itemBottom = bottom
                }
                top != null && bottom == null -> {
                    itemTop = top
                    itemBottom = top + getDecoratedMeasuredHeight(view)
                }
                else -> return itemsFilled
            }

            val isInNonStickySection: Boolean
            val reachedOrPassedEdge: Boolean

            if (startFromLeft) {
                val itemRight = layoutAtLeftEdge + getDecoratedMeasuredWidth(view)
                layoutChildWithColumn(view, currentItemPosition, layoutAtLeftEdge, itemTop, itemRight, itemBottom)
                layoutAtLeftEdge = itemRight

                columnPosition++
                isInNonStickySection = columnPosition < spanCount - numberOfRightStickyColumns
                // Filling also stops once a cell reaches or crosses the opposite edge.
                reachedOrPassedEdge = itemRight >= layoutAtRightEdge
            } else {
                val itemLeft = layoutAtRightEdge - getDecoratedMeasuredWidth(view)
                layoutChildWithColumn(
                    view,
                    currentItemPosition, itemLeft, itemTop, layoutAtRightEdge, itemBottom
                )

                columnPosition--
                isInNonStickySection = columnPosition > numberOfLeftStickyColumns
                reachedOrPassedEdge = itemLeft <= layoutAtLeftEdge
                layoutAtRightEdge = itemLeft
            }
            numberOfItemsFilled++

            currentItemPosition = if (startFromLeft) {
                topItemPosition + numberOfItemsFilled
            } else {
                topItemPosition - numberOfItemsFilled
            }
        } while (currentItemPosition in 0..getItemCount() - 1 &&
            isInNonStickySection &&
            !reachedOrPassedEdge &&
            (limit == null || numberOfItemsFilled < limit)
        )

        return itemsFilled
    }

    /**
     * Lays out a single cell that can be used in either a sticky left or right column
     */
    private fun layoutStickyCell(
        topOfPreviousColumnView: Boolean,
        currentPosition: Int,
        recycler: RecyclerView.Recycler
    ) {
        val adapterPositionOffset = if (topOfPreviousColumnView) {
            currentPosition + spanCount
        } else {
            currentPosition - spanCount
        }

        // A cell whose neighbour row isn't attached is skipped. There is no other reference to
        // position it against.
        val previousCell = findViewByPosition(adapterPositionOffset) ?: return
        val cell = obtainAndMeasureView(recycler, currentPosition)

        val cellLeft = previousCell.left
        val cellRight = cellLeft + getDecoratedMeasuredWidth(cell)
        val (cellTop, cellBottom) = if (topOfPreviousColumnView) {
            val bottom = previousCell.top
            Pair(bottom - getDecoratedMeasuredHeight(cell), bottom)
        } else {
            val top = previousCell.bottom
            Pair(top, top + getDecoratedMeasuredHeight(cell))
        }

        layoutChildWithColumn(
            cell,
            currentPosition,
            cellLeft,
            cellTop,
            cellRight,
            cellBottom
        )
    }

    /**
     * Lays out the sticky row cells of the column of [bottomItemPosition],
     * each one next to the already laid out cell on its left or right
     *
     * @param bottomItemPosition the bottom most cell of that column in the sticky rows
     */
    internal fun layoutStickyRowCells(
        recycler: RecyclerView.Recycler,
        bottomItemPosition: Int,
        leftOfPreviousRowView: Boolean
    ) {
        // The column's cells from the first row down to bottomItemPosition. With spanCount 10 and
        // 23 this gives 3, 13, 23.
        val adapterPositionsRange =
            ((bottomItemPosition % spanCount)..bottomItemPosition step spanCount)

        adapterPositionsRange.forEach {
            val adapterPositionOffset = if (leftOfPreviousRowView) {
                it + 1
            } else {
                it - 1
            }

            // Only this cell is skipped when its left or right neighbour is missing. The rest of
            // the column is still laid out.
            val previousCell = findViewByPosition(adapterPositionOffset) ?: return@forEach
            val cell = obtainAndMeasureView(recycler, it)

            val cellTop = previousCell.top
            val cellBottom = cellTop + getDecoratedMeasuredHeight(cell)
            val (cellLeft, cellRight) = if (leftOfPreviousRowView) {
                val previousCellLeft = previousCell.left
                Pair(previousCellLeft - getDecoratedMeasuredWidth(cell), previousCellLeft)
            } else {
                val previousCellRight = previousCell.right
                Pair(previousCellRight, previousCellRight + getDecoratedMeasuredWidth(cell))
            }

            layoutChildWithColumn(
                cell,
                it,
                cellLeft,
                cellTop,
                cellRight,
                cellBottom
            )
        }
    }

    internal fun removeNonStickyRow(
        recycler: RecyclerView.Recycler,
        topItemPosition: Int
    ) {
        (topItemPosition..(topItemPosition + nonStickyRowCount) step spanCount).forEach {
            removeAndRecycleView(recycler, it)
        }
    }

    internal fun removeLeftStickyColumns(
        recycler: RecyclerView.Recycler,
        rightItemPosition: Int
    ) {
        // The same range as layoutLeftStickyColumns, so the cells added for a row are the ones
        // removed.
        val adapterPositionsRange =
            (rightItemPosition / spanCount * spanCount..rightItemPosition).reversed()

        adapterPositionsRange.forEach {
            removeAndRecycleView(recycler, it)
        }
    }

    internal fun removeRightStickyColumns(
        recycler: RecyclerView.Recycler,
        leftItemPosition: Int
    ) {
        (leftItemPosition until leftItemPosition + numberOfRightStickyColumns).forEach {
            removeAndRecycleView(recycler, it)
        }
    }

    internal fun removeNonStickyColumn(
        recycler: RecyclerView.Recycler,
        leftItemPosition: Int
    ) {
        (leftItemPosition until leftItemPosition + nonStickyColumnCount).forEach {
            removeAndRecycleView(recycler, it)
        }
    }

    internal fun removeStickyRowCells(
        recycler: RecyclerView.Recycler,
        bottomItemPosition: Int
    ) {
        val adapterPositionsRange =
            ((bottomItemPosition % spanCount)..bottomItemPosition step spanCount)

        adapterPositionsRange.forEach {
            removeAndRecycleView(recycler, it)
        }
    }

    /**
     * Determines if the grid item in this position should offset
     * when scrolling. When orientation is horizontal, the left and right sticky
     * columns should not be offset. When orientation is vertical, the sticky rows
     * should not be offset. Items that belong to both a sticky column and a sticky
     * row are never offset.
     *
     * @param adapterPosition adapter position of this view to be checked
     * @param orientation direction of the scroll based on [RecyclerView.VERTICAL] or [RecyclerView.HORIZONTAL]
     */
    private fun shouldOffsetItem(adapterPosition: Int, orientation: Int): Boolean {
        // These rules are combined at the end. Horizontal scrolls move everything except left and
        // right sticky columns. Vertical scrolls move everything except sticky rows. Corner cells
        // never move.
        val shouldOffsetOnHorizontalScroll = when {
            orientation == RecyclerView.HORIZONTAL &&
                getStickyType(adapterPosition) != StatsTableItemStickyType.COLUMN_LEFT &&
                getStickyType(adapterPosition) != StatsTableItemStickyType.COLUMN_RIGHT -> true
            else -> false
        }

        val shouldOffsetOnVerticalScroll = when {
            orientation == RecyclerView.VERTICAL
                && getStickyType(adapterPosition) != StatsTableItemStickyType.ROW -> true
            else -> false
        }

        val stickyType = getStickyType(adapterPosition)
        val shouldOffsetItem = when {
            stickyType != StatsTableItemStickyType.COLUMN_ROW_LEFT &&
                stickyType != StatsTableItemStickyType.COLUMN_ROW_RIGHT -> true
            else -> false
        }

        return (shouldOffsetOnHorizontalScroll || shouldOffsetOnVerticalScroll) && shouldOffsetItem
    }

    override fun addViewForPosition(recycler: RecyclerView.Recycler, view: View, position: Int) =
        layoutManager.addViewForPosition(recycler, view, position)

    override fun calculateContentWidth(columnIndexToExclude: Int?) =
        layoutManager.calculateContentWidth(columnIndexToExclude)

    override fun contentWidthFitsInParent(contentWidth: Int) =
        layoutManager.contentWidthFitsInParent(contentWidth)

    override fun findViewByPosition(position: Int) =
        layoutManager.findViewByPosition(position)

    override val contentBottom: Int
        get() = layoutManager.contentBottom
    override val contentEnd: Int
        get() = layoutManager.contentEnd
    override val contentStart: Int
        get() = layoutManager.contentStart
    override val contentTop: Int
        get() = layoutManager.contentTop
    override val currentNonStickyItemsBoxEdges: NonStickyItemsBoxEdges
        get() = layoutManager.currentNonStickyItemsBoxEdges
    override fun getItemCount(): Int = layoutManager.itemCount
    override val leftStickyColumnItemPositions: LeftStickyColumnsItemAdapterPositions
        get() = layoutManager.leftStickyColumnItemPositions
    override val nonStickyItemPositions: NonStickyItemAdapterPositions
        get() = layoutManager.nonStickyItemPositions
    override val numberOfLeftStickyColumns: Int
        get() = layoutManager.numberOfLeftStickyColumns
    override val numberOfRightStickyColumns: Int
        get() = layoutManager.numberOfRightStickyColumns
    override val rightStickyColumnItemPositions: RightStickyColumnsItemAdapterPositions
        get() = layoutManager.rightStickyColumnItemPositions
    override val stickyColumnElevation: Float?
        get() = layoutManager.stickyColumnElevation
    override val stickyRowsItemPositions: StickyRowsItemAdapterPositions
        get() = layoutManager.stickyRowsItemPositions

    override var fillWidthColumnIndex: Int?
        get() = layoutManager.fillWidthColumnIndex
        set(value) { layoutManager.fillWidthColumnIndex = value }

    override var columnsPosition: MutableMap<Int, ColumnPosition>
        get() = layoutManager.columnsPosition
        set(value) { layoutManager.columnsPosition = value }

    override var contentWidth: Int
        get() = layoutManager.contentWidth
        set(value) { layoutManager.contentWidth = value }

    override var sizeLookup: StatsItemSizeLookup?
        get() = layoutManager.sizeLookup
        set(value) { layoutManager.sizeLookup = value }

    override var spanCount: Int
        get() = layoutManager.spanCount
        set(value) { layoutManager.spanCount = value }

    override var stickyLookup: StatsItemStickyLookup?
        get() = layoutManager.stickyLookup
        set(value) { layoutManager.stickyLookup = value }

    override fun getDecoratedMeasuredHeight(child: View) =
        layoutManager.getDecoratedMeasuredHeight(child)
    override fun getDecoratedMeasuredWidth(child: View) =
        layoutManager.getDecoratedMeasuredWidth(child)
    override fun getStickyType(adapterPosition: Int) =
        layoutManager.getStickyType(adapterPosition)
    override fun getPosition(view: View) =
        layoutManager.getPosition(view)
    override fun layoutDecorated(child: View, left: Int, top: Int, right: Int, bottom: Int) =
        layoutManager.layoutDecorated(child, left, top, right, bottom)
    override fun measureChildWithMargins(child: View) =
        layoutManager.measureChildWithMargins(child)
    override fun removeAndRecycleView(recycler: RecyclerView.Recycler, position: Int) =
        layoutManager.removeAndRecycleView(recycler, position)
    override fun verifyBoundsConsistency() =
        layoutManager.verifyBoundsConsistency()

    fun canScrollHorizontalForward(view: View): Boolean = horizontalForwardScroller.canScroll(view)

    fun layoutColumnFromLeft(recycler: RecyclerView.Recycler, topItemPosition: Int, top: Int?, left: Int?) =
        layoutColumn(recycler, previousColumnView = null, topItemPosition, top, left, right = null)

    fun layoutColumnFromRight(recycler: RecyclerView.Recycler, topItemPosition: Int, top: Int?, right: Int?) =
        layoutColumn(recycler, previousColumnView = null, topItemPosition, top, left = null, right)

    fun layoutRowFromBottom(recycler: RecyclerView.Recycler, topItemPosition: Int, bottom: Int?, left: Int?, right: Int?, startFromLeft: Boolean, limit: Int? = null) =
        layoutRow(recycler, topItemPosition, top = null, left, right, bottom, startFromLeft, limit)

    fun layoutRowFromTop(recycler: RecyclerView.Recycler, topItemPosition: Int, top: Int?, left: Int?, right: Int?, startFromLeft: Boolean, limit: Int? = null) =
        layoutRow(recycler, topItemPosition, top, left, right, bottom = null, startFromLeft, limit)

    /**
     * Scrolls the grid, either horizontally or vertically, by the amount specified
     *
     * @param recycler the recycler used to return items to the scrap heap or to
     * lay out new items
     * @param delta how many pixels to attempt to scroll
     * @param orientation direction of the scroll based on [RecyclerView.VERTICAL] or [RecyclerView.HORIZONTAL]
     * @return the adjusted pixel scroll amount based on what the grid could actually scroll
     */
    fun scroll(recycler: RecyclerView.Recycler, delta: Int, @RecyclerView.Orientation orientation: Int): Int {
        val scroller = getScroller(orientation, delta)
        val helper = if (orientation == RecyclerView.HORIZONTAL) horizontalHelper else verticalHelper

        // Without a view at the layout bound nothing can be measured, and the scroll is treated as
        // 0 pixels.
        val view = findViewByPosition(scroller.scrollPositionForLayouting)
        val adjustedScrollPixels = view
            ?.let { scroller.getScrollOffset(delta, view = it) }
            ?: 0

        // Only children that are not pinned along this orientation move. Sticky columns stay put
        // on horizontal scrolls, sticky rows on vertical scrolls, and corner cells on both.
        layoutManager.children.filter { shouldOffsetItem(getPosition(it), orientation) }.forEach {
            helper.offsetChild(it, adjustedScrollPixels)
        }

        // Recycling, layout and the box edges are only updated when something actually moved.
        if (adjustedScrollPixels != 0) {
            scroller.onScrolled(recycler)

            // The non-sticky box edges are refreshed from the cells now at its corners. If a cell
            // is not attached, its edge keeps the old value.
            findViewByPosition(nonStickyItemPositions.topLeft)?.let { firstNonStickyCell ->
                currentNonStickyItemsBoxEdges.apply {
                    top = firstNonStickyCell.top
                    left = firstNonStickyCell.left
                }
            }

            findViewByPosition(nonStickyItemPositions.topRight)?.let { cell ->
                currentNonStickyItemsBoxEdges.right = cell.right
            }
        }

        return adjustedScrollPixels
    }

    /**
     * Each subclass supplies the bounds and geometry for one direction. onScrolled runs recycling
     * before layout, so bounds never refer to removed views.
     */
    private abstract inner class Scroller {
        abstract val scrollPositionForLayouting: Int
        abstract val boundPositionForRecycling: Int
        abstract val visibleBoundPositionForRecycling: Int
        protected abstract val scrollParentPosition: Int
        protected abstract val scrollPositionOffset: Int
        protected abstract val orientation: Int
        protected abstract val backward: Boolean
        abstract fun getVisibleViewSidePosition(view: View): Int
        abstract fun isPositionValidForLayouting(position: Int): Boolean
        protected abstract fun shouldLayout(view: View): Boolean
        protected abstract fun shouldRecycle(view: View): Boolean
        protected abstract fun layout(recycler: RecyclerView.Recycler, view: View)
        protected abstract fun recycle(recycler: RecyclerView.Recycler)
        protected abstract fun offsetBoundsAfterRecycling()
        protected abstract fun offsetBoundsBeforeLayouting()

        fun getScrollOffset(delta: Int, view: View): Int {
            // Returns 0 once the bound view already sits at or inside the scroll edge, so the
            // scroll then moves nothing.
            return if (!canScroll(view)) {
                0
            } else {
                sizeLookup?.let {
                    var measuredScrollableDistance = 0
                    var scrollViewPosition = scrollPositionForLayouting
                    // Distance the bound view still reaches past the scroll edge. It is negated
                    // for backward scrolls so that the sum stays positive. For example, with
                    // view.right at 1100 and an edge at 1000 it starts at 100.
                    val scrollParentPosition = getVisibleViewSidePosition(view) - scrollParentPosition
                    measuredScrollableDistance += scrollParentPosition * if (backward) -1 else 1

                    // Adds the size of every further row or column that could still be laid out.
                    // Continuing the example, two more columns of 150 each make the scrollable
                    // distance 400.
                    while (isPositionValidForLayouting(scrollViewPosition)) {
                        scrollViewPosition += scrollPositionOffset

                        measuredScrollableDistance += if (orientation == RecyclerView.HORIZONTAL) {
                            it.getItemWidth(scrollViewPosition)
                        } else {
                            it.getItemHeight(scrollViewPosition)
                        }
                    }

                    // Clamps the requested delta to the measured distance and flips the sign,
                    // because children move opposite to the scroll. A forward delta of 600 returns
                    // -400, and a delta of 50 returns -50.
                    val scrollPosition = measuredScrollableDistance * if (backward) -1 else 1
                    (if (abs(delta) > measuredScrollableDistance) scrollPosition else delta) * -1
                } ?: -delta
            }
        }

        fun canScroll(view: View) = if (!backward) {
            getVisibleViewSidePosition(view) > scrollParentPosition
        } else {
            getVisibleViewSidePosition(view) < scrollParentPosition
        }

        fun onScrolled(recycler: RecyclerView.Recycler) {
            // Recycling repeats because each pass shifts the bounds by one row or column, and a
            // fast fling can push several of them out. It stops at the -1 sentinel or when the
            // next visible bound view is missing.
            while (boundPositionForRecycling != -1) {
                val visibleBoundView = findViewByPosition(visibleBoundPositionForRecycling) ?: break

                if (shouldRecycle(visibleBoundView)) {
                    // Views are removed before the bounds are offset. The removal helpers read the
                    // bound positions as they were before the move.
                    recycle(recycler)
                    offsetBoundsAfterRecycling()
                    verifyBoundsConsistency()
                } else {
                    break
                }
            }

            // Layout repeats until the edge is filled or the grid ends. It stops on the -1
            // sentinel, on a missing bound view, or when no valid row or column is left.
            while (scrollPositionForLayouting != -1 && isPositionValidForLayouting(scrollPositionForLayouting)) {
                val boundView = findViewByPosition(scrollPositionForLayouting) ?: break

                if (shouldLayout(boundView)) {
                    // Bounds are advanced before layout, so scrollPositionForLayouting names the
                    // new row or column that is about to be filled, not the old one.
                    offsetBoundsBeforeLayouting()
                    verifyBoundsConsistency()
                    // The bound view is still the previously outermost view that was found above.
                    // The new cells are positioned against it.
                    layout(recycler, boundView)
                } else {
                    break
                }
            }
        }
    }
}
