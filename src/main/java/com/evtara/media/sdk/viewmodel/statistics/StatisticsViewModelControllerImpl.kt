package com.evtara.media.sdk.viewmodel.statistics

import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.usecase.StatsFiltersUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N

/**
 * Controller that builds its own StatisticsViewModelImpl from the navigation data and exposes it
 * as the view model; it passes itself in as both view model controller and action listener.
 */
internal class StatisticsViewModelControllerImpl constructor(
    statsUseCase: StatsUseCase,
    statsFiltersUseCase: StatsFiltersUseCase,
    statisticsNavigationData: StatisticsNavigationData,
    backgroundDispatchQueue: TrikotDispatchQueue,
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    emptyViewModelFactory: EmptyViewModelFactory,
    statsTableFactory: StatsTableFactory,
    statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase
) : StatisticsViewModelController() {

    /**
     * Built during construction, so `this` is handed out before the subclass finishes
     * initializing; cancellableManager comes from the base class and must already exist here.
     */
    private val viewModelImpl = StatisticsViewModelImpl(
        statsUseCase = statsUseCase,
        statsFiltersUseCase = statsFiltersUseCase,
        statisticsTableResolvedConfigurations = statisticsTableConfigurationUseCase.resolveConfigurations(
            statisticsNavigationData.statisticsTableConfigurations
        ),
        backgroundDispatchQueue = backgroundDispatchQueue,
        i18N = i18N,
        errorUseCase = errorUseCase,
        analyticsUseCase = analyticsUseCase,
        statisticsListener = this,
        statsTableFactory = statsTableFactory,
        emptyViewModelFactory = emptyViewModelFactory,
        sportType = statisticsNavigationData.sportType,
        leagueDatacrunchId = statisticsNavigationData.leagueDataCrunchId,
        teamDatacrunchId = statisticsNavigationData.teamDataCrunchId,
        tableNavigationData = statisticsNavigationData.tableNavigationData,
        cancellableManager = cancellableManager,
        themeProvider = this
    )

    /**
     * Declared with the concrete type so callers get StatisticsViewModelImpl rather than the base
     * view model type.
     */
    override val viewModel: StatisticsViewModelImpl = viewModelImpl

    public override fun onReady() {
        super.onReady()

        // Runs after super.onReady() so the base controller is ready before the view model starts
        // its work.
        viewModelImpl.onReady()
    }
}
