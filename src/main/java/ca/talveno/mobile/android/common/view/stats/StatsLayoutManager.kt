package ca.talveno.mobile.android.common.view.stats

import android.graphics.Rect
import android.view.View
import ca.talveno.mobile.android.common.view.stats.ScrollHandler.LeftStickyColumnsItemAdapterPositions
import ca.talveno.mobile.android.common.view.stats.ScrollHandler.NonStickyItemAdapterPositions
import ca.talveno.mobile.android.common.view.stats.ScrollHandler.NonStickyItemsBoxEdges
import ca.talveno.mobile.android.common.view.stats.ScrollHandler.RightStickyColumnsItemAdapterPositions
import ca.talveno.mobile.android.common.view.stats.ScrollHandler.StickyRowsItemAdapterPositions
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State

import ca.talveno.mobile.android.common.utils.children

import co.touchlab.kermit.Logger

import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemStickyType
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.multiLet

class StatsLayoutManager(
    spanCount: Int = 1,
    sizeLookup: StatsItemSizeLookup? = null,
    stickyLookup: StatsItemStickyLookup? = null,
    override val stickyColumnElevation: Float? = null,
    override var fillWidthColumnIndex: Int? = null
) : RecyclerView.LayoutManager(), ScrollHandler {

    var layoutEveryRows: Boolean = false
    var lockedScrollingOrientation: Int? = null

    private val logger = Logger.withClass(StatsLayoutManager::class)
    private var lastWidth = 0
    private var lastHeight = 0
    private var lastItemCount = 0
    private var lastSpanCount = 0

    var horizontalScrollOffset = 0
    var verticalScrollOffset = 0
    private var lastRecycler: Recycler? = null

    override var sizeLookup: StatsItemSizeLookup? = sizeLookup
    override var stickyLookup: StatsItemStickyLookup? = stickyLookup
    override var spanCount: Int = spanCount
        set(value) {
            // Returning early avoids a needless relayout when the same value is set again.
            if (field == value) return

            // A span count below 1 would divide and step by zero or a negative in the row and
            // column arithmetic.
            require(value >= 1) { "Span count should be at least 1. Provided $value" }

            field = value
            requestLayout()
        }

    override var columnsPosition: MutableMap<Int, ColumnPosition> = mutableMapOf()

    private val scrollHandler = StatsScrollHandler(this)

    private val adapterPositionToChildIndex: MutableMap<Int, Int> = mutableMapOf()

    override val nonStickyItemPositions = NonStickyItemAdapterPositions(-1, -1, -1, -1)

    override val stickyRowsItemPositions = StickyRowsItemAdapterPositions()

    override val leftStickyColumnItemPositions = LeftStickyColumnsItemAdapterPositions()

    override val rightStickyColumnItemPositions = RightStickyColumnsItemAdapterPositions()

    override val currentNonStickyItemsBoxEdges = NonStickyItemsBoxEdges()

    override var contentWidth = 0

    override fun addViewForPosition(recycler: Recycler, view: View, position: Int) {
        // A position already on screen is removed first so that one adapter position never maps to
        // two children.
        if (adapterPositionToChildIndex.containsKey(position)) {
            removeAndRecycleView(recycler, position)
        }

        // The index is taken before addView so it equals the new child's slot; this holds only
        // because views are always appended at the end.
        val newIndex = childCount
        addView(view)
        adapterPositionToChildIndex[position] = newIndex
    }

    override fun calculateContentWidth(columnIndexToExclude: Int?) =
        sizeLookup?.run {
            (0..<spanCount).sumOf { columnIndex ->
                if (columnIndexToExclude != null && columnIndex == columnIndexToExclude) {
                    return@sumOf 0
                }

                getItemWidth(columnIndex)
            }
        } ?: 0

    override fun canScrollHorizontally(): Boolean =
        lockedScrollingOrientation?.let { it == RecyclerView.HORIZONTAL } ?: true

    override fun canScrollVertically(): Boolean =
        layoutEveryRows.not() &&
            (lockedScrollingOrientation?.let { it == RecyclerView.VERTICAL } ?: true)

    /**
     * The comparison is strict, so content exactly as wide as the padded area uses the padding
     * edges rather than centring.
     */
    override fun contentWidthFitsInParent(contentWidth: Int): Boolean =
        contentWidth < (width - paddingStart - paddingEnd)

    override val contentBottom: Int
        get() = height - paddingBottom

    override val contentEnd: Int
        get() = if (contentWidthFitsInParent(contentWidth) && fillWidthColumnIndex == null) {
            width - ((width - contentWidth) / 2)
        } else {
            width - paddingEnd
        }

    override val contentStart: Int
        get() = if (contentWidthFitsInParent(contentWidth) && fillWidthColumnIndex == null) {
            (width - contentWidth) / 2
        } else {
            paddingStart
        }

    override val contentTop: Int
        get() = paddingTop

    fun ensureAccessibilityVisibility(itemView: View?, recyclerView: StatsRecyclerView): Unit? =
        multiLet(itemView, lastRecycler) { view, recycler ->
            scrollItemIntoView(recyclerView, view, recycler)
        }

    override fun findViewByPosition(position: Int): View? = adapterPositionToChildIndex[position]?.let { getChildAt(it) }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun getColumnCountForAccessibility(recycler: Recycler, state: State) = spanCount

    /**
     * Integer division drops a partial last row, so the row count is exact only when itemCount is
     * a multiple of spanCount.
     */
    override fun getRowCountForAccessibility(recycler: Recycler, state: State) = itemCount / spanCount

    override fun getStickyType(adapterPosition: Int): StatsTableItemStickyType =
        stickyLookup?.getItemStickyType(adapterPosition) ?: StatsTableItemStickyType.NONE

    override fun isAutoMeasureEnabled() = true

    override fun measureChildWithMargins(child: View) {
        measureChild(child, 0, 0)
    }

    override fun onLayoutChildren(recycler: Recycler, state: State) {
        // Kept so accessibility requests outside a layout pass can still scroll using a recycler.
        lastRecycler = recycler

        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        // All views are scrapped and the position-to-child-index map cleared first, because every
        // child is re-added below in a fresh order and stale indices would point at the wrong
        // views.
        detachAndScrapAttachedViews(recycler)

        adapterPositionToChildIndex.clear()

        // Keep existing layout when only measurement passes happen during resizing
        if (
            (state.itemCount != lastItemCount || spanCount != lastSpanCount) ||
            (
                state.isMeasuring.not() &&
                    (lastWidth != width || lastHeight != height)
                )
        ) {
            resetLayoutState()
        }

        contentWidth = calculateContentWidth()
        // Order matters: the top corner cells fix the bottom edge used by the sticky columns, the
        // sticky columns fix the left and right edges used by the sticky rows, and all of these
        // bound the scrolling body laid out last.
        val topStickyRowsEnd = layoutTopStickyRows(stickyLookup, recycler)
        val leftStickyColumnsEnd = layoutLeftStickyColumns(stickyLookup, recycler, topStickyRowsEnd)
        val rightStickyColumnsStart = layoutRightStickyColumns(stickyLookup, recycler, topStickyRowsEnd)
        val stickyRowsEnd = layoutStickyRows(stickyLookup, recycler, leftStickyColumnsEnd, rightStickyColumnsStart)

        layoutNonStickyItems(stickyLookup, recycler, leftStickyColumnsEnd, rightStickyColumnsStart, stickyRowsEnd)

        updateStickyElevations()
    }

    override fun onLayoutCompleted(state: State) {
        super.onLayoutCompleted(state)

        verifyBoundsConsistency()

        // The values are saved only after a completed layout so the next pass can tell whether the
        // data or size changed.
        lastItemCount = state.itemCount
        lastSpanCount = spanCount
        lastWidth = width
        lastHeight = height
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        // Elevations are refreshed once scrolling settles because the right-side check depends on
        // where the content came to rest.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateStickyElevations()
        }
    }

    override fun removeAndRecycleView(recycler: Recycler, position: Int) {
        findViewByPosition(position)?.let { view ->
            val childIndex = adapterPositionToChildIndex[position]
            adapterPositionToChildIndex.remove(position)

            removeAndRecycleView(view, recycler)

            // Later children slide down one slot when a view is removed, so every stored index
            // above the removed one is decremented to stay in step with getChildAt.
            childIndex?.also(::shiftChildIndicesAfterRemoval)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: State): Int {
        val scrolled = scrollByOrientation(recycler, dx, RecyclerView.HORIZONTAL)
        horizontalScrollOffset += scrolled
        updateStickyElevations()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: Recycler, state: State): Int {
        val scrolled = scrollByOrientation(recycler, dy, RecyclerView.VERTICAL)
        verticalScrollOffset += scrolled
        updateStickyElevations()
        return scrolled
    }

    override fun verifyBoundsConsistency() {
        // The body must be a rectangle: top and bottom rows equally wide and both sides equally
        // tall in positions, otherwise an error is logged and layout carries on.
        val scrollableItemsRectWidth = nonStickyItemPositions.topRight - nonStickyItemPositions.topLeft

        if (((nonStickyItemPositions.bottomRight - nonStickyItemPositions.bottomLeft) != scrollableItemsRectWidth) ||
            ((nonStickyItemPositions.bottomLeft - nonStickyItemPositions.topLeft) != (nonStickyItemPositions.bottomRight - nonStickyItemPositions.topRight))
        ) {
            logger.e {
                "Inconsistent scroll bounds detected: topLeftScrollPosition: $nonStickyItemPositions.topLeftScrollAdapterPosition, " +
                    "topRightScrollPosition: $nonStickyItemPositions.topRightScrollAdapterPosition, " +
                    "bottomLeftScrollPosition: $nonStickyItemPositions.bottomLeftScrollAdapterPosition, " +
                    "bottomRightScrollPosition: $nonStickyItemPositions.bottomRightScrollAdapterPosition"
            }
        }

        multiLet(stickyRowsItemPositions.bottomRight, stickyRowsItemPositions.bottomLeft) { bottomRight, bottomLeft ->
            checkStickyRowsBounds(bottomRight, bottomLeft)
        }
        multiLet(leftStickyColumnItemPositions.bottomRight, leftStickyColumnItemPositions.topRight) { bottomRight, topRight ->
            checkLeftStickyColumnsBounds(bottomRight, topRight)
        }
        multiLet(rightStickyColumnItemPositions.bottomLeft, rightStickyColumnItemPositions.topLeft) { bottomLeft, topLeft ->
            checkRightStickyColumnsBounds(bottomLeft, topLeft)
        }
    }

    private fun scrollItemIntoView(recyclerView: StatsRecyclerView, view: View, recycler: Recycler) {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        val locationRect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        val leftStickyColumnStart = computeLeftStickyBoundary(recyclerView)
        val rightStickyColumnEnd = computeRightStickyBoundary(recyclerView)
        val stickyRowEnd = computeTopStickyBoundary(recyclerView)
        val contentBottom = computeBottomBoundary(recyclerView)

        // The first cell of a row (position divisible by spanCount) scrolls all the way back to
        // the start; halving Int.MAX_VALUE keeps the negated value from overflowing when offsets
        // are added to it.
        if (recyclerView.getChildAdapterPosition(view) % spanCount == 0) {
            scrollHorizontallyBy(-Int.MAX_VALUE / 2, recycler, State())
        } else if (locationRect.left <= leftStickyColumnStart) {
            // The extra 20 pixels leave a gap between the revealed item and the sticky boundary
            // instead of placing it flush against it.
            scrollHorizontallyBy(locationRect.left - leftStickyColumnStart - 20, recycler, State())
        } else if (locationRect.right >= rightStickyColumnEnd) {
            scrollHorizontallyBy(locationRect.right - rightStickyColumnEnd + 20, recycler, State())
        }

        if (locationRect.top <= stickyRowEnd) {
            scrollVerticallyBy(locationRect.top - stickyRowEnd - 20, recycler, State())
        } else if (locationRect.bottom >= contentBottom) {
            scrollVerticallyBy(locationRect.bottom - contentBottom + 20, recycler, State())
        }
    }

    private fun computeLeftStickyElevation(stickyColumnElevation: Float) =
        if (isHorizontallyScrolled()) stickyColumnElevation else 0f

    private fun computeRightStickyElevation(stickyColumnElevation: Float) =
        if (canScrollRightStickyColumns()) stickyColumnElevation else 0f

    private fun computeBottomBoundary(recyclerView: StatsRecyclerView): Int {
        val recyclerViewRect = Rect()
        recyclerView.getGlobalVisibleRect(recyclerViewRect)
        return recyclerViewRect.bottom
    }

    private fun computeLeftStickyBoundary(recyclerView: StatsRecyclerView): Int {
        stickyLookup?.numberOfLeftStickyColumns?.takeIf { it > 0 }?.let { leftStickyColumns ->
            val firstNonStickyColumnView = findViewByPosition(leftStickyColumns - 1)

            firstNonStickyColumnView?.let {
                val firstNonStickyColumnRect = Rect()
                firstNonStickyColumnView.getGlobalVisibleRect(firstNonStickyColumnRect)
                return firstNonStickyColumnRect.right
            }
        }

        return Rect().run {
            recyclerView.getGlobalVisibleRect(this)
            this.left
        }
    }

    private fun computeRightStickyBoundary(recyclerView: StatsRecyclerView): Int {
        stickyLookup?.numberOfRightStickyColumns?.takeIf { it > 0 }?.let { rightStickyColumns ->
            val firstNonStickyColumnView = findViewByPosition(spanCount - rightStickyColumns)

            firstNonStickyColumnView?.let {
                val firstNonStickyColumnRect = Rect()
                firstNonStickyColumnView.getGlobalVisibleRect(firstNonStickyColumnRect)
                return firstNonStickyColumnRect.left
            }
        }

        return Rect().run {
            recyclerView.getGlobalVisibleRect(this)
            this.right
        }
    }

    private fun computeTopStickyBoundary(recyclerView: StatsRecyclerView): Int {
        stickyLookup?.numberOfStickyRows?.takeIf { it > 0 }?.let { stickyRows ->
            val firtsNonStickyRowView = findViewByPosition((stickyRows - 1) * spanCount)

            firtsNonStickyRowView?.let {
                val firstNonStickyrowRect = Rect()
                firtsNonStickyRowView.getGlobalVisibleRect(firstNonStickyrowRect)
                return@computeTopStickyBoundary firstNonStickyrowRect.bottom
            }
        }

        return Rect().run {
            recyclerView.getGlobalVisibleRect(this)
            return@run this.top
        }
    }

    private fun layoutNonStickyItems(
        stickyLookup: StatsItemStickyLookup?,
        recycler: Recycler,
        stickyColumnsRight: Int,
        rightStickyColumnLeft: Int,
        stickyRowsBottom: Int
    ) {
        var outerBreaking = false

        // -1 marks "not yet anchored"; the first body cell is then looked up from the sticky
        // types, defaulting to position 0.
        if (nonStickyItemPositions.topLeft == -1) {
            nonStickyItemPositions.topLeft = stickyLookup?.getFirstStickyItemTypePosition(StatsTableItemStickyType.NONE) ?: 0
        }

        nonStickyItemPositions.topRight = -1
        var rowStart = nonStickyItemPositions.topLeft
        var top = currentNonStickyItemsBoxEdges.top ?: stickyRowsBottom

        do {
            val left = currentNonStickyItemsBoxEdges.left ?: stickyColumnsRight
            val right = currentNonStickyItemsBoxEdges.right ?: rightStickyColumnLeft
            val rowViews = scrollHandler.layoutRowFromTop(recycler, rowStart, top, left, right, true)

            val firstChild = rowViews.firstOrNull() ?: break
            val lastChild = rowViews.lastOrNull() ?: break

            if (nonStickyItemPositions.topRight == -1) {
                nonStickyItemPositions.topRight = getPosition(lastChild)
            }

            // Rows stop once one starts below the visible bottom, unless layoutEveryRows forces
            // every row to be laid out (and vertical scrolling is then disabled).
            val reachedContentBoundary = !layoutEveryRows && lastChild.top > contentBottom

            outerBreaking = reachedContentBoundary ||
                getPosition(lastChild) >= (itemCount - 1) ||
                (layoutEveryRows && rowStart + spanCount > itemCount - 1)

            // The last row laid out records the bottom corners used for scrolling and for the
            // consistency checks.
            if (reachedContentBoundary || outerBreaking) {
                nonStickyItemPositions.bottomLeft = getPosition(firstChild)
                nonStickyItemPositions.bottomRight = getPosition(lastChild)
            }

            top = lastChild.bottom
            rowStart += spanCount
        } while (outerBreaking.not() && rowStart <= itemCount - 1)
    }

    private fun layoutLeftStickyColumns(
        stickyLookup: StatsItemStickyLookup?,
        recycler: Recycler,
        stickyViewsBottom: Int
    ): Int {
        var left = contentStart

        stickyLookup?.numberOfLeftStickyColumns?.let { numColumnsTotal ->
            if (numColumnsTotal == 0) return@layoutLeftStickyColumns left

            // The last cell of the left sticky block in the first non-sticky row is cached; for
            // example with spanCount 5, 2 sticky rows and 2 left columns it is 1 + 5 * 2 = 11,
            // giving positions 10..11.
            val lastPos = leftStickyColumnItemPositions.topRight ?: ((numColumnsTotal - 1) + spanCount * stickyLookup.numberOfStickyRows).also {
                leftStickyColumnItemPositions.topRight = it
            }

            (lastPos - numColumnsTotal + 1..lastPos).forEach { currentPos ->
                scrollHandler.layoutColumnFromLeft(recycler, currentPos, currentNonStickyItemsBoxEdges.top ?: stickyViewsBottom, left)
                    .lastOrNull()
                    ?.let { child ->
                        left = child.right
                        leftStickyColumnItemPositions.bottomRight = getPosition(child)
                    } ?: return left
            }
        }

        return left
    }

    private fun layoutRightStickyColumns(
        stickyLookup: StatsItemStickyLookup?,
        recycler: Recycler,
        stickyViewsBottom: Int
    ): Int {
        var right = contentEnd

        stickyLookup?.numberOfRightStickyColumns?.let { numColumnsTotal ->
            if (numColumnsTotal == 0) return@layoutRightStickyColumns right

            // For example with spanCount 5, 2 sticky rows and 1 right column the first position is
            // 5 * 3 - 1 = 14, the last cell of the first body row.
            val firstPos = rightStickyColumnItemPositions.topLeft ?: (spanCount * (stickyLookup.numberOfStickyRows + 1) - numColumnsTotal).also {
                rightStickyColumnItemPositions.topLeft = it
            }

            (numColumnsTotal + firstPos - 1 downTo firstPos).forEach { currentPos ->
                scrollHandler.layoutColumnFromRight(recycler, currentPos, currentNonStickyItemsBoxEdges.top ?: stickyViewsBottom, right)
                    .lastOrNull()
                    ?.let { child ->
                        right = child.left
                        rightStickyColumnItemPositions.bottomLeft = getPosition(child)
                    } ?: return right
            }
        }

        return right
    }

    private fun layoutStickyRows(
        stickyLookup: StatsItemStickyLookup?,
        recycler: Recycler,
        stickyColumnsRight: Int,
        rightStickyColumnLeft: Int
    ): Int {
        var bottom = contentTop

        stickyLookup?.numberOfStickyRows?.let { numRowsTotal ->
            if (numRowsTotal == 0) return@layoutStickyRows bottom

            // Points at the first non-left-sticky cell of the last sticky row; for example with
            // spanCount 5, 3 sticky rows and 1 left column it is 5 * 2 + 1 = 11, and the first
            // row's start below is 1.
            val lastRowFirstPos = stickyRowsItemPositions.bottomLeft ?: (spanCount * (numRowsTotal - 1) + stickyLookup.numberOfLeftStickyColumns).also {
                stickyRowsItemPositions.bottomLeft = it
            }
            val firstRowFirstPos = lastRowFirstPos - spanCount * (numRowsTotal - 1)

            (firstRowFirstPos..lastRowFirstPos step spanCount).forEach { currentFirstPos ->
                val left = currentNonStickyItemsBoxEdges.left ?: stickyColumnsRight
                val right = currentNonStickyItemsBoxEdges.right ?: rightStickyColumnLeft
                scrollHandler.layoutRowFromTop(recycler, currentFirstPos, bottom, left, right, true)
                    .lastOrNull()
                    ?.let { child ->
                        bottom = child.bottom
                        stickyRowsItemPositions.bottomRight = getPosition(child)
                    } ?: return bottom
            }
        }

        return bottom
    }

    private fun layoutTopStickyRows(stickyLookup: StatsItemStickyLookup?, recycler: Recycler): Int {
        var bottom = contentTop

        multiLet(stickyLookup?.numberOfStickyRows, stickyLookup?.numberOfRightStickyColumns) { numberOfRows, numberOfColumns ->
            layoutStickyRowEnds(recycler, bottom, numberOfRows, numberOfColumns)
        }

        multiLet(stickyLookup?.numberOfStickyRows, stickyLookup?.numberOfLeftStickyColumns) { numberOfRows, numberOfColumns ->
            bottom = layoutLeftStickyColumnRows(recycler, bottom, numberOfRows, numberOfColumns)
        }

        return bottom
    }

    private fun layoutStickyRowEnds(recycler: Recycler, top: Int, stickyRowCount: Int, rightColumnCount: Int) {
        // The top-right corner cells are skipped when either count is zero; they do not move the
        // returned bottom edge, which comes from the left corner only.
        if (stickyRowCount == 0 || rightColumnCount == 0) return

        (1..stickyRowCount).forEach { row ->
            val rowLastPosition = row * spanCount - 1
            scrollHandler.layoutRowFromTop(recycler, rowLastPosition, top, null, null, false, rightColumnCount)
        }
    }

    private fun layoutLeftStickyColumnRows(recycler: Recycler, top: Int, stickyRowCount: Int, leftColumnCount: Int): Int {
        if (stickyRowCount == 0 || leftColumnCount == 0) return top

        var bottom = top
        (0..<stickyRowCount).forEach { row ->
            val rowFirstPosition = row * spanCount
            val layoutViews = scrollHandler.layoutRowFromTop(recycler, rowFirstPosition, bottom, null, null, true, leftColumnCount)

            // A row that produced no views ends the block at the last bottom reached.
            val child = layoutViews.lastOrNull() ?: return@layoutLeftStickyColumnRows bottom
            bottom = child.bottom
        }

        return bottom
    }

    /**
     * Indices equal to or below the removed one are untouched; for example removing index 2 turns
     * stored indices 3 and 4 into 2 and 3.
     */
    private fun shiftChildIndicesAfterRemoval(removedIndex: Int) {
        adapterPositionToChildIndex.replaceAll { _, childIndex ->
            if (childIndex > removedIndex) {
                childIndex - 1
            } else {
                childIndex
            }
        }
    }

    /**
     * Clearing the cached anchors makes the next layout recompute all sticky and body start
     * positions from the lookups and from zero scroll.
     */
    private fun resetLayoutState() {
        currentNonStickyItemsBoxEdges.top = null
        currentNonStickyItemsBoxEdges.left = null
        currentNonStickyItemsBoxEdges.right = null

        leftStickyColumnItemPositions.topRight = null
        rightStickyColumnItemPositions.topLeft = null
        stickyRowsItemPositions.bottomLeft = null

        nonStickyItemPositions.topLeft = -1
        nonStickyItemPositions.topRight = -1

        horizontalScrollOffset = 0
        verticalScrollOffset = 0

        // Zeroing the remembered size keeps the reset condition true until onLayoutCompleted
        // stores the new size.
        lastWidth = 0
        lastHeight = 0

        columnsPosition = mutableMapOf()
    }

    private fun scrollByOrientation(recycler: Recycler, dx: Int, orientation: Int): Int {
        // With no children or no distance nothing can move, so 0 is reported and the offsets stay
        // unchanged.
        if (childCount != 0 && dx != 0) {
            val scrolled = scrollHandler.scroll(recycler, dx, orientation)
            // The handler reports movement in content direction; the sign is flipped so the result
            // matches the dx RecyclerView asked for.
            return scrolled * -1
        }

        return 0
    }

    private fun applyElevation(view: View, useScrollElevation: Boolean, stickyColumnElevation: Float, scrollColumnElevation: Float) {
        var elevation = stickyColumnElevation

        if (!useScrollElevation) {
            if (view.outlineProvider != null) {
                view.outlineProvider = null
            }
        } else {
            if (view.outlineProvider != ViewOutlineProvider.BACKGROUND) {
                view.outlineProvider = ViewOutlineProvider.BACKGROUND
            }
            elevation = scrollColumnElevation
        }

        view.elevation = elevation
    }

    private fun applyHorizontalScrollElevation(view: View, stickyColumnElevation: Float, scrollingElevation: Float) {
        applyElevation(view, isHorizontallyScrolled(), stickyColumnElevation, scrollingElevation)
    }

    private fun applyBackgroundElevation(view: View, scrollColumnElevation: Float) {
        setBackgroundElevation(view, scrollColumnElevation)
    }

    private fun applyElevationWithOffset(view: View, useScrollElevation: Boolean, stickyColumnElevation: Float, scrollColumnElevation: Float) {
        // The extra half unit lifts corner cells above the sticky column and row cells they
        // overlap while scrolling.
        applyElevation(view, useScrollElevation, stickyColumnElevation, scrollColumnElevation + 0.5f)
    }

    private fun resetElevation(view: View) {
        setBackgroundElevation(view, 0f)
    }

    private fun setBackgroundElevation(view: View, backgroundElevation: Float) {
        if (view.outlineProvider != ViewOutlineProvider.BACKGROUND) {
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
        }

        view.elevation = backgroundElevation
    }

    /**
     * Any nonzero horizontal offset counts as scrolled, turning on the left sticky shadow.
     */
    private fun isHorizontallyScrolled(): Boolean = horizontalScrollOffset != 0

    /**
     * With no right sticky columns or the neighbouring body view off screen, the right side is
     * treated as still scrollable, so its shadow stays on.
     */
    private fun canScrollRightStickyColumns(): Boolean {
        rightStickyColumnItemPositions.topLeft?.let { topLeft ->
            findViewByPosition(topLeft - 1)?.let {
                return scrollHandler.canScrollHorizontalForward(it)
            }
        }
        return true
    }

    private fun updateStickyElevations() {
        children.forEach { view ->
            applyStickyElevation(getPosition(view))
        }
    }

    private fun applyStickyElevation(adapterPosition: Int) {
        // Falls back to 3dp when no elevation was given.
        val stickyColumnElevation = stickyColumnElevation ?: 3f.dpToPx

        findViewByPosition(adapterPosition)?.let { view ->
            val stickyType = getStickyType(adapterPosition)
            when (stickyType) {
                StatsTableItemStickyType.COLUMN_ROW_LEFT -> applyElevationWithOffset(
                    view,
                    isHorizontallyScrolled(),
                    stickyColumnElevation,
                    computeLeftStickyElevation(stickyColumnElevation)
                )

                StatsTableItemStickyType.COLUMN_ROW_RIGHT -> applyElevationWithOffset(
                    view,
                    canScrollRightStickyColumns(),
                    stickyColumnElevation,
                    computeRightStickyElevation(stickyColumnElevation)
                )

                StatsTableItemStickyType.COLUMN_LEFT -> applyBackgroundElevation(view, computeLeftStickyElevation(stickyColumnElevation))

                StatsTableItemStickyType.COLUMN_RIGHT -> applyBackgroundElevation(view, computeRightStickyElevation(stickyColumnElevation))

                StatsTableItemStickyType.ROW -> applyHorizontalScrollElevation(view, stickyColumnElevation, computeLeftStickyElevation(stickyColumnElevation))

                StatsTableItemStickyType.NONE -> resetElevation(view)
            }
        }
    }

    private fun checkStickyRowsBounds(stickyRowsBottomRight: Int, stickyRowsBottomLeft: Int) {
        // Each bottom corner of the sticky rows must sit in the same column as the matching body
        // corner, so their position difference must be a multiple of spanCount.
        if ((nonStickyItemPositions.bottomLeft - stickyRowsBottomLeft) % spanCount != 0 ||
            (nonStickyItemPositions.bottomRight - stickyRowsBottomRight) % spanCount != 0
        ) {
            logger.e { "Inconsistent sticky rows bounds detected: bottomRight: $stickyRowsBottomRight, bottomLeft: $stickyRowsBottomLeft" }
        }
    }

    private fun checkLeftStickyColumnsBounds(leftStickyColumnsBottomRight: Int, leftStickyColumnsTopRight: Int) {
        if ((leftStickyColumnsBottomRight - leftStickyColumnsTopRight) % spanCount != 0) {
            logger.e { "Inconsistent left sticky columns bounds detected: bottomRight: $leftStickyColumnsBottomRight, topRight: $leftStickyColumnsTopRight" }
        }
    }

    private fun checkRightStickyColumnsBounds(rightStickyColumnsBottomLeft: Int, rightstickyColumnsTopLeft: Int) {
        if ((rightStickyColumnsBottomLeft - rightstickyColumnsTopLeft) % spanCount != 0) {
            logger.e { "Inconsistent right sticky columns bounds detected: bottomLeft: $rightStickyColumnsBottomLeft, topLeft: $rightstickyColumnsTopLeft" }
        }
    }

    companion object
}
