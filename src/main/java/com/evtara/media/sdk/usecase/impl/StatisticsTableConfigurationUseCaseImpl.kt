package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import org.koin.core.annotation.Single

/**
 * Use case to resolve (flatten) a given StatisticsTableConfiguration, by complementing columns arrays.
 */
@Single
internal class StatisticsTableConfigurationUseCaseImpl(private val configurationUseCase: ConfigurationUseCase) : StatisticsTableConfigurationUseCase {

    companion object {
        /**
         * Key used both as the fallback sport key and as the fallback position name when no
         * specific entry matches.
         */
        private const val DEFAULT_ROW_INDEX = "default"
    }

    override fun resolveConfiguration(
        statisticsTableConfiguration: StatisticsTableConfiguration
    ): StatisticsTableResolvedConfiguration {
        return StatisticsTableResolvedConfiguration(
            statisticsTableConfiguration,
            resolveColumns(statisticsTableConfiguration)
        )
    }

    override fun resolveConfiguration(
        statisticsTableConfiguration: StatisticsTableConfiguration,
        sportType: Sport,
        playerPosition: String?
    ): StatisticsTableResolvedConfiguration {
        val resolvedColumns = resolveColumns(statisticsTableConfiguration)
        // With a player position, position-specific columns are used; without one, columns are
        // chosen by sport instead.
        val resolvedColumnByPosition = if (playerPosition != null) {
            resolveColumnsByPosition(getColumnsByPositionList(statisticsTableConfiguration, sportType), sportType, playerPosition)
        } else {
            resolveColumnsBySport(statisticsTableConfiguration.columnsBySport, sportType)
        }
        // Base columns come first and the sport or position columns are appended after them, so
        // duplicates are not removed.
        return StatisticsTableResolvedConfiguration(statisticsTableConfiguration, resolvedColumns + resolvedColumnByPosition)
    }

    override fun resolveConfiguration(
        statisticsTableConfiguration: StatisticsTableConfiguration,
        sportType: Sport,
        columnsBySport: Map<String, List<String>>
    ): StatisticsTableResolvedConfiguration {
        val resolvedColumns = resolveColumns(statisticsTableConfiguration)
        val resolvedColumnByPosition = resolveColumnsBySport(columnsBySport, sportType)
        return StatisticsTableResolvedConfiguration(statisticsTableConfiguration, resolvedColumns + resolvedColumnByPosition)
    }

    private fun resolveColumnsByPosition(
        columnsByPositionList: List<StatisticsTableConfiguration.ColumnsByPosition>,
        sportType: Sport,
        playerPosition: String
    ): List<StatisticsTableConfiguration.Column> {
        // An exact position match wins over a "default" position entry; when neither exists the
        // result is an empty list.
        return (
            columnsByPositionList.firstOrNull { columnsByPosition ->
                columnsByPosition.positions.contains(playerPosition)
            }?.columnIds ?: columnsByPositionList.firstOrNull { columnsByPosition ->
                columnsByPosition.positions.contains(DEFAULT_ROW_INDEX)
            }?.columnIds
            )?.mapNotNull { columnId ->
            configurationUseCase.getColumn(columnId, sportType)
        } ?: emptyList()
    }

    private fun getColumnsByPositionList(
        statisticsTableConfiguration: StatisticsTableConfiguration,
        sportType: Sport
    ): List<StatisticsTableConfiguration.ColumnsByPosition> {
        // Looks up the sport's custom key first, then the "default" key, and returns an empty list
        // when both are absent.
        return statisticsTableConfiguration.columnsByPosition[sportType.customKey] ?: statisticsTableConfiguration.columnsByPosition[DEFAULT_ROW_INDEX] ?: emptyList()
    }

    private fun resolveColumnsBySport(
        columnsBySport: Map<String, List<String>>,
        sportType: Sport
    ): List<StatisticsTableConfiguration.Column> {
        // Check if columnsBySport contains sport type and current SportType, else fallback to "default" Columns.
        return (columnsBySport[sportType.customKey]
            ?: columnsBySport[DEFAULT_ROW_INDEX])?.mapNotNull { columnId ->
            configurationUseCase.getColumn(columnId, sportType)
        } ?: emptyList()
    }

    private fun resolveColumns(statisticsTableConfiguration: StatisticsTableConfiguration): List<StatisticsTableConfiguration.Column> {
        // Explicit columns take priority; the template id is only consulted when columns is null,
        // so an empty list still wins over the template.
        return statisticsTableConfiguration.columns ?: (configurationUseCase.getStatisticsTableColumnsByTemplateId(statisticsTableConfiguration.columnsTemplate))
    }

    override fun resolveConfigurations(statisticsTableConfigurations: List<StatisticsTableConfiguration>): List<StatisticsTableResolvedConfiguration> {
        // Uses the overload without sport or position, so batch resolution only ever contains the
        // base columns.
        return statisticsTableConfigurations.map {
            resolveConfiguration(it)
        }
    }
}
