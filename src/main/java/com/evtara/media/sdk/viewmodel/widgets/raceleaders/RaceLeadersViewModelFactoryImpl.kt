package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

/**
 * Registered as a single instance; it holds only the I18N reference, so sharing it across widgets
 * keeps no per-widget state.
 */
@Single
internal class RaceLeadersViewModelFactoryImpl(private val i18N: I18N) : RaceLeadersViewModelFactory {

    override fun createRaceLeadersChartViewModel(data: RaceLeaderChartData): RaceLeaderChartViewModel =
        RaceLeaderChartViewModelImpl(i18N, data)

    override fun createRaceLeadersItemViewModel(data: RaceLeaderItemData, isDarkerRow: Boolean): RaceLeaderItemViewModel =
        RaceLeaderItemViewModelImpl(isDarkerRow, data)
}
