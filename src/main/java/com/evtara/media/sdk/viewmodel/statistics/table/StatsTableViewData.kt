package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.datacrunch.stats.ParsedExtraStatsBlock
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemStickyType

/**
 * Holds a table as row-major rows so that a flat list position maps to row position / spanCount
 * and column position % spanCount.
 */
data class StatsTableViewData<T>(
    val id: String = "0",
    val data: List<List<T>>,
    val title: String = "",
    val statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
    val parsedStats: ParsedStats,
    val defaultColumnWidth: Int,
    val defaultRowHeight: Int,
    val stickyRowHeight: Int,
    val numberOfStickyRows: Int = 0,
    val numberOfLeftStickyColumns: Int = 0,
    val numberOfRightStickyColumns: Int = 0,
    val sortViewData: StatsTableSortViewData? = null,
    val zebraRows: Boolean = true,
    val fillWidthColumnIndex: Int? = null,
    val extraStats: List<ParsedExtraStatsBlock> = emptyList(),
    val delimitersIndexes: List<Int> = emptyList()
) {
    /**
     * All rows are assumed to be as wide as the first. The width is 1 when there is no data, so
     * the modulo and division below never divide by zero.
     */
    val spanCount: Int = if (data.isEmpty()) 1 else data.first().size
    val itemCount: Int = spanCount * data.size
    private val rowCount: Int = data.size
    private val items = data.flatten()

    private fun isLeftStickyItem(position: Int): Boolean {
        val column = position % spanCount
        return column >= 0 && column < numberOfLeftStickyColumns
    }

    private fun isTopLeftStickyItem(position: Int): Boolean {
        val column = position % spanCount
        return column >= 0 && column < numberOfLeftStickyColumns &&
            position < numberOfStickyRows * spanCount
    }

    /**
     * If numberOfRightStickyColumns is 0, rightLimit equals spanCount and the range is empty.
     */
    private fun isRightStickyItem(position: Int): Boolean {
        val rightLimit = spanCount - numberOfRightStickyColumns
        val column = position % spanCount
        return column in rightLimit until spanCount
    }

    private fun isTopRightStickyItem(position: Int): Boolean {
        val rightLimit = spanCount - numberOfRightStickyColumns
        val column = position % spanCount
        return column in rightLimit until spanCount &&
            position < numberOfStickyRows * spanCount
    }

    private fun isStickyRow(position: Int): Boolean {
        return position < spanCount * numberOfStickyRows
    }

    /**
     * Scans in row-major order and returns null when no cell has the type, for example ROW when
     * numberOfStickyRows is 0.
     */
    fun getFirstItemPositionOfStickyType(stickyType: StatsTableItemStickyType): Int? {
        for (i in items.indices) {
            if (getStickyType(i) == stickyType) return i
        }
        return null
    }

    fun getItem(position: Int): T? {
        return items.getOrNull(position)
    }

    fun getItemHeight(position: Int): Int {
        return if (getRowIndex(position) < numberOfStickyRows) stickyRowHeight else defaultRowHeight
    }

    fun getItemWidth(position: Int): Int {
        val columnIndex = position % spanCount
        val column = statisticsTableResolvedConfiguration.resolvedColumns.getOrNull(columnIndex)
        return column?.width ?: defaultColumnWidth
    }

    fun getRowIndex(position: Int): Int = position / spanCount

    /**
     * The order of checks matters. Top corner cells match first, so a cell in both a sticky row
     * and a sticky column is a corner, not ROW or COLUMN_*.
     */
    fun getStickyType(position: Int): StatsTableItemStickyType {
        return when {
            isTopLeftStickyItem(position) -> StatsTableItemStickyType.COLUMN_ROW_LEFT
            isTopRightStickyItem(position) -> StatsTableItemStickyType.COLUMN_ROW_RIGHT
            isStickyRow(position) -> StatsTableItemStickyType.ROW
            isLeftStickyItem(position) -> StatsTableItemStickyType.COLUMN_LEFT
            isRightStickyItem(position) -> StatsTableItemStickyType.COLUMN_RIGHT
            else -> StatsTableItemStickyType.NONE
        }
    }

    // A shown total row is never darkened; with sticky rows the zebra parity follows their count.
    fun isDarkerRowItem(position: Int): Boolean {
        if (!zebraRows) return false
        val rowIndex = getRowIndex(position)
        val hasTotalRow = statisticsTableResolvedConfiguration.statisticsTableConfiguration.showTotal
        val isLastRow = rowIndex == rowCount - 1
        val hasStickyRows = numberOfStickyRows > 0

        val oddRow = rowIndex % 2 == 1
        // Parity shifts with the sticky count. With 1 sticky row, rows 2, 4 and so on are darker.
        // With 2, rows 3, 5 and so on are darker. Sticky rows themselves are never darker.
        val darkerRowsBecauseOfStickyRowsEvenIndex = rowIndex > numberOfStickyRows &&
            rowIndex % 2 == 1 - numberOfStickyRows % 2

        return if (hasTotalRow && isLastRow) {
            false
        } else {
            if (hasStickyRows) darkerRowsBecauseOfStickyRowsEvenIndex else oddRow
        }
    }

    fun isSelectedColumn(position: Int): Boolean {
        // Compares only the column, so every cell in the sorted column is selected.
        return sortViewData != null && (position % spanCount == sortViewData.selectedColumnIndex)
    }
}
