package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsFilterConfiguration
import com.evtara.media.sdk.model.domain.FiltersCollection
import com.evtara.media.sdk.viewmodel.statistics.filter.FilterOptions
import com.evtara.media.sdk.viewmodel.statistics.filter.TypedFilterOption
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import org.reactivestreams.Publisher

interface StatsFiltersUseCase {
    /**
     * Emits null when the current stats give no filters to show.
     */
    fun createStatsFilters(
        currentStats: Publisher<StatsTableViewData<StatsTableItemViewData>>
    ): Publisher<FiltersCollection?>

    /**
     * statisticsFilterConfiguration may be null, so options must still be typed without a
     * configuration.
     */
    fun getTypedFilterOptions(
        statisticsFilterConfiguration: StatisticsFilterConfiguration?,
        filterOptions: FilterOptions
    ): List<TypedFilterOption>
}
