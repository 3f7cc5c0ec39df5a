package com.evtara.media.sdk.viewmodel.statistics.advancedstatistics

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel

internal class AdvancedStatisticsViewModelControllerImpl(
    advancedStatisticsNavigationData: AdvancedStatisticsNavigationData,
    viewModelFactory: ViewModelFactory,
    statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
) : AdvancedStatisticsViewModelController() {
    /**
     * Built during construction, so the factory receives this, twice, before the object finishes
     * initialising. Table configurations are resolved once here, not on each access.
     */
    override val viewModel: StatisticsViewModel = viewModelFactory.createAdvancedStatisticsViewModel(
        advancedStatisticsNavigationData,
        this,
        statisticsTableConfigurationUseCase.resolveConfigurations(
            advancedStatisticsNavigationData.advancedStatisticsTableConfiguration.tables,
        ),
        this,
    )
}
