package com.evtara.media.sdk.viewmodel.statistics.roster.impl

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatisticsNavigationData
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel
import com.evtara.media.sdk.viewmodel.statistics.roster.RosterViewModelController

class RosterViewModelControllerImpl(
    viewModelFactory: ViewModelFactory,

    navigationData: StatisticsNavigationData,
    statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
) : RosterViewModelController() {
    /**
     * The view model is built once, at construction, from the resolved table configurations.
     */
    override val viewModel: StatisticsViewModel = statisticsTableConfigurationUseCase.resolveConfigurations(navigationData.statisticsTableConfigurations).let { statisticsTableResolvedConfigurations ->
        viewModelFactory.createRosterViewModel(
            statisticsTableResolvedConfigurations,

            sportType = navigationData.sportType,
            leagueDatacrunchId = navigationData.leagueDataCrunchId!!,
            teamDatacrunchId = navigationData.teamDataCrunchId!!,
            competitorId = navigationData.competitorId!!,
            statisticsListener = this,
            themeProvider = this
        )
    }
}
