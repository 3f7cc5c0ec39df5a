package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenComparativeStatsResponse

interface ComparativeStatsWidgetUseCase {
    fun createStatsData(
        data: NextGenComparativeStatsResponse,
        leagueDatacrunchId: String,
        sportType: Sport,
        statsType: String,
        logoType: LogoType
    ): ComparativeStatsData
    /**
     * Returns a new ComparativeStatsData shaped by count; the input is passed as a value, not
     * changed in place.
     */
    fun normalizeData(comparativeStatsData: ComparativeStatsData,count : Int): ComparativeStatsData
    /**
     * Callers check canTransformToExpectedGoals first so enough stats exist for the header.
     */
    fun createExpectedGoalsData(comparativeStatsData: ComparativeStatsData): ExpectedGoalsData
}
