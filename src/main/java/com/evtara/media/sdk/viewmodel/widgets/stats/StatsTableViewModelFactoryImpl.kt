package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModelImpl
import org.koin.core.annotation.Single

@Single
class StatsTableViewModelFactoryImpl(
    private val emptyViewModelFactory: EmptyViewModelFactory
) : StatsTableViewModelFactory {
    /**
     * The table is created hidden when hidden is true; the view data is computed once, here,
     * from the params.
     */
    override fun <T> createStatsTableViewModel(
        statsTableWidgetUseCase: StatsTableWidgetUseCase<T>,
        statsTableParams: StatsTableParams<T>,
        hidden: Boolean
    ): StatsTableViewModel = StatsTableViewModelImpl(
        data = statsTableWidgetUseCase.createStatsTableViewData(statsTableParams),
        hidden = hidden,
        separatorVisible = false,
        emptyViewModelFactory = emptyViewModelFactory
    )
}
