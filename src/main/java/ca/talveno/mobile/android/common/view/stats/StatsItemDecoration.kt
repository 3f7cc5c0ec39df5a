package ca.talveno.mobile.android.common.view.stats

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.statsLayoutManager
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOrder
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableSortViewData
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.dralanor.coffeeshop.extensions.resDrawable
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class StatsItemDecoration(
    context: Context,
    private val data: StatsTableViewData<*>
) : RecyclerView.ItemDecoration() {
    private val headerDivider = context.resDrawable(R.drawable.stats_header_divider)!!
    private val delimiterDivider = context.resDrawable(R.drawable.stats_delimiter)!!
    private val descendingArrowRight = ClipDrawable(
        context.resDrawable(R.drawable.triangle_down)!!,
        Gravity.END,
        ClipDrawable.HORIZONTAL
    )

    private val descendingArrowLeft = ClipDrawable(
        context.resDrawable(R.drawable.triangle_down)!!,
        Gravity.START,
        ClipDrawable.HORIZONTAL
    )

    private val ascendingArrowRight = ClipDrawable(
        context.resDrawable(R.drawable.triangle_up)!!,
        Gravity.END,
        ClipDrawable.HORIZONTAL
    )
    private val ascendingArrowLeft = ClipDrawable(
        context.resDrawable(R.drawable.triangle_up)!!,
        Gravity.START,
        ClipDrawable.HORIZONTAL
    )

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawDelimiters(canvas, parent, data)
        // Delimiters are drawn before this check, so they still show in tables with no sticky
        // rows.
        if (parent.childCount == 0 || data.numberOfStickyRows == 0) {
            return
        }
        parent.children.firstOrNull { child ->
            val lastStickyRowIndex = data.numberOfStickyRows - 1
            // Adapter positions map to rows by integer division by spanCount; only a laid-out
            // child of the last sticky row can anchor the header divider.
            child.layoutParams.toAdapterPosition() / data.spanCount == lastStickyRowIndex
        }?.also { row ->
            canvas.save()
            drawRowDivider(headerDivider, row, parent, canvas)
            canvas.restore()
        }
    }

    private fun ViewGroup.LayoutParams.toAdapterPosition(): Int {
        return (this as RecyclerView.LayoutParams).bindingAdapterPosition
    }

    private fun drawRowDivider(
        divider: Drawable,
        row: View,
        parent: RecyclerView,
        canvas: Canvas,
    ) {
        // The divider is centred on the row's bottom edge, half above it and half below.
        val dividerTop = row.bottom - divider.intrinsicHeight / 2
        val dividerBottom = dividerTop + divider.intrinsicHeight

        drawLine(divider, dividerTop, dividerBottom, parent, canvas)
        drawSortArrow(parent, dividerTop, dividerBottom, canvas)
    }

    private fun drawDelimiters(canvas: Canvas, parent: RecyclerView, data: StatsTableViewData<*>) {
        for (index in data.delimitersIndexes) {
            parent.children.firstOrNull { child ->
                child.layoutParams.toAdapterPosition() / data.spanCount == index + 1
            }?.also { row ->
                canvas.save()
                val top = row.bottom - delimiterDivider.intrinsicHeight / 2
                val bottom = top + delimiterDivider.intrinsicHeight
                drawLine(delimiterDivider, top, bottom, parent, canvas)
                canvas.restore()
            }
        }
    }

    private fun drawLine(
        line: Drawable,
        lineTop: Int,
        lineBottom: Int,
        parent: RecyclerView,
        canvas: Canvas
    ) {
        val statsLayoutManager = parent.layoutManager as? StatsLayoutManager
        val contentWidth = statsLayoutManager?.let { it.calculateContentWidth() }
        val lineLeft: Int
        val lineRight: Int
        // Without a StatsLayoutManager, or when the content is wider than the parent, the line
        // spans the parent between its paddings.
        if (statsLayoutManager != null && contentWidth != null &&
            statsLayoutManager.contentWidthFitsInParent(contentWidth)
        ) {
            // When the content fits inside the parent, the line only spans the content
            lineLeft = statsLayoutManager.contentStart
            lineRight = statsLayoutManager.contentEnd
        } else {
            lineLeft = parent.paddingStart
            lineRight = parent.width - parent.paddingEnd
        }
        line.setBounds(lineLeft, lineTop, lineRight, lineBottom)
        line.draw(canvas)
    }

    private fun drawSortArrow(
        parent: RecyclerView,
        dividerTop: Int,
        dividerBottom: Int,
        canvas: Canvas
    ) {
        val sortViewData = data.sortViewData ?: return
        val statsLayoutManager = parent.statsLayoutManager ?: return
        val sortedColumn = statsLayoutManager.findViewByPosition(sortViewData.selectedColumnIndex)
            ?: return
        val arrow = if (sortViewData.sortOrder == StatsSortOrder.DESCENDING) {
            descendingArrowRight
        } else {
            ascendingArrowRight
        }
        // translationX is included because the column's drawn position can differ from its
        // laid-out left; the arrow is centred on the column as drawn.
        val arrowLeft = (sortedColumn.left + sortedColumn.translationX + sortedColumn.width / 2 -
            arrow.intrinsicWidth / 2).roundToInt()
        val arrowRight = arrowLeft + arrow.intrinsicWidth
        val leveledArrow = applyArrowLevel(
            sortViewData,
            statsLayoutManager,
            arrow,
            arrowLeft,
            arrowRight
        )
        // A descending arrow hangs just below the divider and an ascending arrow sits just above
        // it.
        leveledArrow.setBounds(
            arrowLeft,
            if (sortViewData.sortOrder == StatsSortOrder.DESCENDING) {
                dividerBottom
            } else {
                dividerTop - leveledArrow.intrinsicHeight
            },
            arrowRight,
            if (sortViewData.sortOrder == StatsSortOrder.DESCENDING) {
                dividerBottom + leveledArrow.intrinsicHeight
            } else {
                dividerTop
            }
        )
        leveledArrow.draw(canvas)
    }

    private fun applyArrowLevel(
        sortViewData: StatsTableSortViewData,
        statsLayoutManager: StatsLayoutManager,
        arrow: ClipDrawable,
        arrowLeft: Int,
        arrowRight: Int
    ): ClipDrawable {
        // The same ClipDrawable instances are reused across frames, so the level is reset to fully
        // shown before any early return.
        arrow.level = 10000
        if (data.numberOfLeftStickyColumns == 0 && data.numberOfRightStickyColumns == 0) {
            return arrow
        }
        val selectedColumnIndex = sortViewData.selectedColumnIndex
        // A sorted column inside a sticky region never scrolls under another sticky column, so its
        // arrow is not clipped.
        if (selectedColumnIndex < data.numberOfLeftStickyColumns ||
            selectedColumnIndex >= data.spanCount - data.numberOfRightStickyColumns
        ) {
            return arrow
        }
        var clippedArrow = arrow
        var visibilityFraction = -1f
        if (data.numberOfLeftStickyColumns != 0) {
            val lastLeftSticky = statsLayoutManager
                .findViewByPosition(data.numberOfLeftStickyColumns - 1)
            // Share of the arrow to the right of the last left sticky column's right edge; with a
            // right edge of 120, arrowLeft 110 and width 20, the fraction is 0.5. If that column
            // is not laid out, the arrow stays whole.
            visibilityFraction = lastLeftSticky?.let {
                (it.right - arrowLeft).toFloat() / arrow.intrinsicWidth
            } ?: 1f
        }
        // A negative fraction means the arrow lies wholly left of the last left sticky column's
        // right edge, so the right sticky side is checked next with the start-anchored arrow.
        if (visibilityFraction < 0f && data.numberOfRightStickyColumns != 0) {
            statsLayoutManager
                .findViewByPosition(data.spanCount - data.numberOfRightStickyColumns)
                ?.also {
                val rightArrow = if (sortViewData.sortOrder == StatsSortOrder.DESCENDING) {
                    descendingArrowLeft
                } else {
                    ascendingArrowLeft
                }
                clippedArrow = rightArrow
                visibilityFraction = (arrowRight - it.left).toFloat() / rightArrow.intrinsicWidth
            }
        }
        // The raw fraction can go below 0 or above 1 when the arrow is fully hidden or fully clear
        // of a sticky column; clamping keeps the level within 0..10000.
        visibilityFraction = visibilityFraction.coerceIn(0f, 1f)
        // ClipDrawable level 10000 shows the whole arrow and 0 hides it, so the level is the
        // hidden share; a fraction of 0.25 gives level 7500 and keeps a quarter of the arrow.
        clippedArrow.level = ((1 - visibilityFraction) * 10_000).roundToInt()
        return clippedArrow
    }
}
