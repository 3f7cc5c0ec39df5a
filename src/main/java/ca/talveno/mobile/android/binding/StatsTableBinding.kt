package ca.talveno.mobile.android.binding

import android.view.View
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.common.view.stats.ColumnPosition
import ca.talveno.mobile.android.common.view.stats.StatsAdapter
import ca.talveno.mobile.android.common.view.stats.StatsItemDecoration
import ca.talveno.mobile.android.common.view.stats.StatsItemSizeLookup
import ca.talveno.mobile.android.common.view.stats.StatsItemStickyLookup
import ca.talveno.mobile.android.common.view.stats.StatsLayoutManager
import ca.talveno.mobile.android.common.view.stats.StatsRecyclerView
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemStickyType
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.removeAllItemDecorators
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

@BindingAdapter("viewData")
fun bindStatsTable(
    recyclerView: StatsRecyclerView,
    statsTableViewData: StatsTableViewData<StatsTableItemViewData>,
) {
    // Stops any fling before new data is applied, so scrolling does not carry on over a table
    // whose size has changed.
    recyclerView.stopScroll()
    // Clears old decorations first; otherwise each rebind would add another decoration drawn on
    // top of the last.
    recyclerView.removeAllItemDecorators()

    recyclerView.addItemDecoration(StatsItemDecoration(recyclerView.context, statsTableViewData))

    (recyclerView.layoutManager as? StatsLayoutManager)?.let {
        it.spanCount = statsTableViewData.spanCount
        it.fillWidthColumnIndex = statsTableViewData.fillWidthColumnIndex
        // Widths and heights come from the view data in dp and are turned into pixels here for the
        // layout manager.
        it.sizeLookup =
            object : StatsItemSizeLookup {
                override fun getItemWidth(adapterPosition: Int): Int = statsTableViewData.getItemWidth(adapterPosition).dpToPx

                override fun getItemHeight(adapterPosition: Int): Int = statsTableViewData.getItemHeight(adapterPosition).dpToPx
            }
        it.stickyLookup =
            object : StatsItemStickyLookup {
                override val numberOfStickyRows: Int get() = statsTableViewData.numberOfStickyRows

                override fun getFirstStickyItemTypePosition(stickyType: StatsTableItemStickyType): Int? =
                    statsTableViewData.getFirstItemPositionOfStickyType(stickyType)

                override val numberOfLeftStickyColumns: Int get() = statsTableViewData.numberOfLeftStickyColumns

                override val numberOfRightStickyColumns: Int get() = statsTableViewData.numberOfRightStickyColumns

                override fun getItemStickyType(adapterPosition: Int): StatsTableItemStickyType = statsTableViewData.getStickyType(adapterPosition)
            }
        // Runs after the lookups are set, since the scroll reads the layout manager's size lookup.
        scrollToSelectedColumn(recyclerView, statsTableViewData, it)
    }

    (recyclerView.adapter as? StatsAdapter)?.data = statsTableViewData
}

@BindingAdapter(
    "view_model",
    "lifecycleOwnerWrapper",
)
fun bindStatsTable(
    recyclerView: StatsRecyclerView,
    viewModel: StatsTableViewModel,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
) {
    recyclerView.bindViewModel(viewModel, lifecycleOwnerWrapper)
    bindStatsTable(recyclerView, viewModel.data)
}

/**
 * Used when the selected column has no known position: adds the widths of the columns after the
 * last positioned one up to the selected one. Last column 3 ends at 500, columns 4 and 5 are 100
 * wide each, view width 400: offset is 700 - 400 = 300.
 */
private fun computeOffsetFromLastColumn(
    selectedColumnIndex: Int,
    targetRight: Int,
    lastColumn: Pair<Int, ColumnPosition>,
    sizeLookup: StatsItemSizeLookup,
): Int {
    var columnsWidth = lastColumn.second.right
    for (index in lastColumn.first + 1..selectedColumnIndex) {
        val columnWidth = sizeLookup.getItemWidth(index)
        columnsWidth += columnWidth
    }
    return columnsWidth - targetRight
}

/**
 * Scroll needed to bring the column's right edge to the view's right edge.
 */
private fun computeOffsetFromColumn(
    selectedColumnPosition: ColumnPosition,
    targetRight: Int,
): Int = selectedColumnPosition.right - targetRight

private fun computeScrollOffset(
    selectedColumnPosition: ColumnPosition?,
    selectedColumnIndex: Int,
    targetRight: Int,
    lastColumn: Pair<Int, ColumnPosition>,
    sizeLookup: StatsItemSizeLookup,
): Int =
    selectedColumnPosition?.let {
        computeOffsetFromColumn(it, targetRight)
    } ?: run {
        computeOffsetFromLastColumn(selectedColumnIndex, targetRight, lastColumn, sizeLookup)
    }

private fun scrollToSelectedColumn(
    recyclerView: StatsRecyclerView,
    statsTableViewData: StatsTableViewData<StatsTableItemViewData>,
    statsLayoutManager: StatsLayoutManager,
) {
    // Auto-scroll can be switched off on the view, and then the table keeps its scroll position.
    if (recyclerView.autoScrollToSelectedColumn.not()) return

    statsTableViewData.sortViewData?.selectedColumnIndex?.let { selectedColumnIndex ->
        statsLayoutManager.sizeLookup?.let { sizeLookup ->
            scrollToColumnWhenLaidOut(recyclerView, statsLayoutManager, selectedColumnIndex, sizeLookup)
        }
    }
}

private fun scrollToColumnWhenLaidOut(
    view: StatsRecyclerView,
    manager: StatsLayoutManager,
    selectedColumnIndex: Int,
    sizeLookup: StatsItemSizeLookup,
) {
    // Column positions are known only after layout, so the scroll waits for the next layout pass
    // when one is pending.
    if (view.isLaidOut && !view.isLayoutRequested) {
        val columnPosition = manager.columnsPosition[selectedColumnIndex]
        val viewWidth = view.width
        // Scrolls only when the selected column is not laid out or ends past the right edge; a
        // fully visible column causes no scroll.
        if (columnPosition == null || columnPosition.right > viewWidth) {
            // With no known column positions there is nothing to measure from, so no scroll
            // happens.
            manager.columnsPosition.maxByOrNull { it.key }?.let {
                val offsetX =
                    computeScrollOffset(
                        columnPosition,
                        selectedColumnIndex,
                        viewWidth,
                        it.toPair(),
                        sizeLookup,
                    )
                view.scrollBy(offsetX, 0)
            }
        }
    } else {
        view.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed at once so the scroll runs on the first layout only, not on every
                    // later one.
                    view.removeOnLayoutChangeListener(this)

                    val columnPosition = manager.columnsPosition[selectedColumnIndex]
                    val viewWidth = view.width
                    if (columnPosition == null || columnPosition.right > viewWidth) {
                        manager.columnsPosition.maxByOrNull { it.key }?.let {
                            val offsetX =
                                computeScrollOffset(
                                    columnPosition,
                                    selectedColumnIndex,
                                    viewWidth,
                                    it.toPair(),
                                    sizeLookup,
                                )
                            view.scrollBy(offsetX, 0)
                        }
                    }
                }
            },
        )
    }
}
