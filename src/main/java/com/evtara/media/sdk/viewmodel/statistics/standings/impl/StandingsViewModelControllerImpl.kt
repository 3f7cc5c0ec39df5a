package com.evtara.media.sdk.viewmodel.statistics.standings.impl

import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.StandingsUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.statistics.StatisticsNavigationData
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel
import com.evtara.media.sdk.viewmodel.statistics.standings.StandingsViewModelController
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N

/**
 * Builds the standings view model once, at construction, from the navigation data and the shared
 * use cases; the controller passes itself as both listener and theme provider.
 */
class StandingsViewModelControllerImpl(statsUseCase: StatsUseCase,
                                       standingsUseCase: StandingsUseCase,
                                       navigationData: StatisticsNavigationData,
                                       backgroundDispatchQueue: TrikotDispatchQueue,
                                       i18N: I18N,
                                       errorUseCase: ErrorUseCase,
                                       analyticsUseCase: AnalyticsUseCase,
                                       emptyViewModelFactory: EmptyViewModelFactory,
                                       statsTableFactory: StatsTableFactory,
                                       statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase) : StandingsViewModelController() {

    /**
     * Table configurations are resolved here, eagerly, so the view model only ever receives
     * resolved ones; a missing league id falls back to an empty string rather than null.
     */
    override val viewModel: StatisticsViewModel = StandingsViewModelImpl(statsUseCase = statsUseCase,
            standingsUseCase = standingsUseCase,
            statisticsTableResolvedConfigurations = statisticsTableConfigurationUseCase.resolveConfigurations(navigationData.statisticsTableConfigurations),
            backgroundDispatchQueue = backgroundDispatchQueue,
            i18N = i18N,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            statsTableFactory = statsTableFactory,
            emptyViewModelFactory = emptyViewModelFactory,
            statisticsListener = this,
            sportType = navigationData.sportType,
            leagueDatacrunchId = navigationData.leagueDataCrunchId
                    ?: "",
            themeProvider = this)
}
