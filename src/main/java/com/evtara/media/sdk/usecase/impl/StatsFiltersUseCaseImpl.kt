package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsFilterConfiguration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.FiltersCollection
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.usecase.StatsFiltersUseCase
import com.evtara.media.sdk.viewmodel.statistics.filter.FilterOptions
import com.evtara.media.sdk.viewmodel.statistics.filter.TypedFilterOption
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class StatsFiltersUseCaseImpl(
    private val configurationRepository: ConfigurationRepository
) : StatsFiltersUseCase {

    private fun observeConfiguration() = configurationRepository.configuration

    private fun createFiltersCollection(
        pair: Pair<StatsTableViewData<StatsTableItemViewData>, Configuration>
    ): FiltersCollection {
        val (data, configuration) = pair
        return toFiltersCollection(
            filters = data.statisticsTableResolvedConfiguration.statisticsTableConfiguration.filters,
            configuration = configuration,
            statistics = data.parsedStats.rawData
        )
    }

    private fun toFilterOptions(
        filterItem: StatisticsFilterConfiguration.FilterItem
    ): List<FiltersCollection.FilterOption> = filterItem.options.map {
        FiltersCollection.FilterOption(it.title, it.value)
    }

    private fun toFilterItem(
        filterItem: StatisticsFilterConfiguration.FilterItem,
        configuration: Configuration,
        statistics: List<Statistics>
    ): FiltersCollection.FilterItem = FiltersCollection.FilterItem(
        filterItem.field,
        buildOptions(filterItem, configuration, statistics)
    )

    private fun toGroup(
        group: StatisticsFilterConfiguration.Group,
        configuration: Configuration,
        statistics: List<Statistics>
    ): FiltersCollection.Group = FiltersCollection.Group(
        group.title,
        group.filters.map { toFilterItem(it, configuration, statistics) }
    )

    private fun buildOptions(
        filterItem: StatisticsFilterConfiguration.FilterItem,
        configuration: Configuration,
        statistics: List<Statistics>
    ): List<FiltersCollection.FilterOption> {
        // A non-null selectAllTitle adds a sentinel option whose value "__select_all" is dropped
        // again by getTypedFilterOptions, so it never becomes a real filter.
        val selectAllOption = filterItem.selectAllTitle?.let { title ->
            FiltersCollection.FilterOption(title, "__select_all")
        }

        val dataSourceOptions = when (filterItem.dataSourceType) {
            StatisticsFilterConfiguration.DataSourceType.TEAM ->
                buildTeamOptions(filterItem, configuration, statistics)
            StatisticsFilterConfiguration.DataSourceType.OPTIONS ->
                toFilterOptions(filterItem)
        }

        // The select-all option, when present, always comes first, ahead of the data-source
        // options.
        return listOfNotNull(selectAllOption) + dataSourceOptions
    }

    private fun toFiltersCollection(
        filters: StatisticsFilterConfiguration?,
        configuration: Configuration,
        statistics: List<Statistics>
    ) = FiltersCollection(
        filters?.groups?.map { toGroup(it, configuration, statistics) } ?: emptyList()
    )

    /**
     * Team options come only from teams that actually appear in the current statistics rows, so a
     * filter never offers a team with no data.
     */
    private fun buildTeamOptions(
        filterItem: StatisticsFilterConfiguration.FilterItem,
        configuration: Configuration,
        statistics: List<Statistics>
    ): List<FiltersCollection.FilterOption> = statistics
        .asSequence()
        .mapNotNull { extractStatValue(filterItem, it) }
        .distinct()
        .mapNotNull { cmsIdentifier -> findTeamByCmsId(configuration, cmsIdentifier) }
        .map { it.toTeamFilterOption() }
        .sortedBy { it.title }
        .toList()

    private fun extractStatValue(
        filterItem: StatisticsFilterConfiguration.FilterItem,
        it: Statistics
    ) = it.allStats[filterItem.field]

    private fun findTeamByCmsId(
        configuration: Configuration,
        cmsIdentifier: String
    ): Pair<String, TeamEntity.Team>? {
        return configuration.teams.asSequence()
            .filter {
                // A team without a datacrunch identifier is matched by its own id instead.
                val datacrunchId = it.cmsIdentifiers?.datacrunch ?: it.id
                datacrunchId == cmsIdentifier
            }
            .firstOrNull()?.let { team -> cmsIdentifier to team }
    }

    private fun Pair<String, TeamEntity.Team>.toTeamFilterOption(): FiltersCollection.FilterOption {
        val (cmsIdentifier, team) = this
        return FiltersCollection.FilterOption(team.fullName, cmsIdentifier)
    }

    override fun createStatsFilters(
        currentStats: Publisher<StatsTableViewData<StatsTableItemViewData>>
    ): Publisher<FiltersCollection?> = currentStats.safeCombine(observeConfiguration())
        .map { createFiltersCollection(it) }

    override fun getTypedFilterOptions(
        statisticsFilterConfiguration: StatisticsFilterConfiguration?,
        filterOptions: FilterOptions
    ): List<TypedFilterOption> {
        // Fields are looked up in configuration order; if two filter items share a field, the
        // first one is used.
        val filterItemsByField = statisticsFilterConfiguration?.groups?.let { groups ->
            val allFilters = mutableListOf<StatisticsFilterConfiguration.FilterItem>()
            groups.forEach { group ->
                allFilters.addAll(group.filters)
            }
            allFilters.map { it.field to it }
        }

        // "Select all" choices are not real filters
        val filteredOptions = filterOptions.entries.filter { it.value != "__select_all" }

        // Options whose field has no configured filter item, or all options when the configuration
        // is null, are dropped.
        val typedOptions = filteredOptions.mapNotNull { (field, value) ->
            val filterItem = filterItemsByField?.firstOrNull { it.first == field }?.second
            filterItem?.let {
                TypedFilterOption(
                    field,
                    value,
                    it
                )
            }
        }

        return typedOptions
    }
}
