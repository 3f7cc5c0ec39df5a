package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.DivisionStandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.DivisionStandingsResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Division standings table: builds one resolved configuration from the app-level division
 * standings configuration and the sport, and passes it to the base as a single-item list, so the
 * section selector stays hidden.
 */
class DivisionStandingsStatsTableWidgetViewModelImpl(
    type: WidgetViewModelType,
    private val params: WidgetParams<DivisionStandingsResponse, DivisionStandingsWidget>,
    internalListener: WidgetsInternalListener,
    sportType: Sport,
    statsTableWidgetUseCase: StatsTableWidgetUseCase<DivisionStandingsResponse>,
    leagueDatacrunchId: String,
    configurationUseCase: ConfigurationUseCase,
    statsTableViewModelFactory: StatsTableViewModelFactory,
    private val sortOptions: StatsSortOptions,
    brand: Brand,
    statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
    statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration = statisticsTableConfigurationUseCase.resolveConfiguration(configurationUseCase.divisionStandingsWidgetConfiguration.statsTableConfiguration, sportType, null)
) : BaseStatsTableWidgetViewModel<DivisionStandingsResponse, DivisionStandingsWidget>(WidgetViewModelType.DIVISION_STANDINGS, params, statsTableWidgetUseCase, listOf(statisticsTableResolvedConfiguration), internalListener),
    StatisticsViewModelListener {

    /**
     * Division title and delimiter rows come from the response; when data is null both fall back
     * to empty values.
     */
    override val statsTableViewModel: StatsTableViewModel = statsTableViewModelFactory.createStatsTableViewModel(
        statsTableWidgetUseCase,
        StatsTableParams(
            data = data,
            sportType = sportType,
            statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
            listener = this,
            columnWidth = COLUMN_WIDTH,
            leagueDatacrunchId = leagueDatacrunchId,
            delimitersIndexes = data?.delimitersIndexes.orEmpty(),
            title = data?.division?.label?.get(brand).orEmpty(),
            logoType = params.logoType
        ),
        shouldHideContent
    )

    override val type: WidgetViewModelType = type

    /**
     * Two instances match only when logo type and sort options agree and their data states hold
     * the same data, so a sort or logo change makes the list item differ.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is DivisionStandingsStatsTableWidgetViewModelImpl -> false
            params.logoType != other.params.logoType -> false
            other.sortOptions != sortOptions -> false
            else -> haveTheSameData(dataState, other.dataState)
        }
    }
}
