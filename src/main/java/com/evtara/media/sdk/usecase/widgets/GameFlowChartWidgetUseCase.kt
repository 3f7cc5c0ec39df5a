package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.CompetitorScoringChances
import com.evtara.media.sdk.model.datacrunch.response.EventScoringChancesResponse
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewData
import com.dralanor.trikot.datasources.DataState

/**
 * Builds the game-flow chart widget's data from a scoring-chances response. Every input may be
 * null, so callers can pass data before it loads.
 */
interface GameFlowChartWidgetUseCase {
    fun getTabs(
        leagueDataCrunchId: String,
        data: EventScoringChancesResponse?,
        brand: Brand,
        logoType: LogoType
    ): List<WidgetTabsViewModel.Tab>

    /**
     * selectedTab is nullable, so this has to handle the case where no tab is chosen.
     */
    fun getScoringChances(
        leagueDataCrunchId: String,
        data: EventScoringChancesResponse?,
        selectedTab: String?
    ): CompetitorScoringChances?

    fun isValid(dataState: DataState<EventScoringChancesResponse, Throwable>): Boolean
    /**
     * Builds the chart for the data that is not selected, based on the current selection.
     */
    fun getUnselectedChartData(
        data: EventScoringChancesResponse?,
        selectedData: CompetitorScoringChances?
    ): GameFlowChartData

    fun scoringChancesToChartData(
        competitorData: CompetitorScoringChances?,
        totalTime: Int?,
        minutes: Int?,
        isSelected: Boolean
    ): GameFlowChartData

    fun scoringChancesToNotablePlays(
        competitorScoringChances: CompetitorScoringChances?,
        logoType: LogoType
    ): List<NotablePlayViewData>

    /**
     * isAxisX picks which axis the data is built for. Both time values may be null.
     */
    fun getAxisDataWithTime(currentMinutes: Int?, totalTime: Int?, isAxisX: Boolean): ChartAxisViewData
}
