package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOrder

internal object StatsTableOrderingHelper {

    private val defaultSortOrder = StatsSortOrder.DESCENDING

    /**
     * Returns null instead of -1 when no resolved column matches the configured default sort id.
     */
    private fun findDefaultSortColumnIndex(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration
    ) = statisticsTableResolvedConfiguration.resolvedColumns.indexOfFirst {
        it.id == statisticsTableResolvedConfiguration.statisticsTableConfiguration.defaultSort
    }.takeIf { it >= 0 }

    /**
     * Matching is case-insensitive, so "ASC" and "asc" both parse; any other value, or null,
     * yields null.
     */
    private fun parseSortOrder(order: String?) = when (order?.lowercase()) {
        "Asc".lowercase() -> StatsSortOrder.ASCENDING
        "Desc".lowercase() -> StatsSortOrder.DESCENDING
        else -> null
    }

    /**
     * Tries the explicit column id, then the configured default column, and returns NotSet only
     * when neither maps to an index.
     */
    fun getDefaultSortOptions(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        columnIdToColumnIndex: Map<String, Int>,
        columnId: String? = null
    ): StatsSortOptions {
        // Use the column id passed as parameter
        columnId?.let {
            val selectedColumnIndex = columnIdToColumnIndex[columnId]
            // An id missing from the map falls through to the configured default instead of
            // failing.
            selectedColumnIndex?.let {
                val defaultSortOptions = StatsSortOptions.Value(
                    selectedColumnIndex,
                    getDefaultSortOrder(
                        selectedColumnIndex,
                        columnIdToColumnIndex,
                        statisticsTableResolvedConfiguration
                    )
                )
                return defaultSortOptions
            }
        }

        // Use the resolved configuration default column id
        val selectedColumnIndex = findDefaultSortColumnIndex(statisticsTableResolvedConfiguration)
        selectedColumnIndex?.let {
            val defaultSortOptions = StatsSortOptions.Value(
                selectedColumnIndex,
                getDefaultSortOrder(
                    selectedColumnIndex,
                    columnIdToColumnIndex,
                    statisticsTableResolvedConfiguration
                )
            )
            return defaultSortOptions
        }

        // Use a not set value
        return StatsSortOptions.NotSet
    }

    /**
     * Takes the order from the first sorting id present in the map, else the column's own order,
     * else the configured default order, else descending.
     */
    fun getDefaultSortOrder(
        columnIndex: Int,
        columnIdToColumnIndex: Map<String, Int>,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration
    ): StatsSortOrder {
        statisticsTableResolvedConfiguration.resolvedColumns.getOrNull(columnIndex)?.let {
            // Only the first sorting id found in the map counts; later ids are ignored.
            val columnId = it.sortingIds.find {
                columnIdToColumnIndex[it] != null
            }
            columnId?.let {
                columnIdToColumnIndex[it]?.let { sortOrderColumnIndex ->
                    val resolvedColumn =
                        statisticsTableResolvedConfiguration.resolvedColumns[sortOrderColumnIndex]
                    return resolvedColumn.order
                }
            }
            return it.order
        }

        // Default column not found
        return parseSortOrder(statisticsTableResolvedConfiguration.statisticsTableConfiguration.defaultOrder)
            ?: defaultSortOrder
    }
}
