package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse

/**
 * Turns one win probability response into graph, per-team and clock text data for the given
 * league.
 */
interface WinProbabilityWidgetUseCase {
    /**
     * Each point pairs its coordinates with the play it came from, if any.
     */
    fun crunchGraphData(
        winProbabilityResponse: WinProbabilityResponse,
        leagueDataCrunchId: String
    ): WinProbabilityGraphData

    fun crunchTeamProbabilityDetailsData(
        winProbabilityResponse: WinProbabilityResponse,
        leagueDataCrunchId: String
    ): TeamsWinProbabilityData

    fun getClockDetails(
        pointClockData: TeamsWinProbabilityData.PointClockData,
        winProbabilityResponse: WinProbabilityResponse,
        leagueDataCrunchId: String
    ): String

    fun getPeriodAsString(
        period: Int,
        winProbabilityResponse: WinProbabilityResponse,
        leagueDataCrunchId: String
    ): String
}
