package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.RaceLeadersResponse
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderChartData
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemData

/**
 * Turns a race leaders response into chart data and item rows; each method takes a null response.
 */
interface RaceLeadersWidgetUseCase {
    fun createChartData(data: RaceLeadersResponse?): RaceLeaderChartData
    fun createRaceLeadersItemsData(data: RaceLeadersResponse?, logoType: LogoType): List<RaceLeaderItemData>
    /**
     * Lets callers check the response before building chart or item data.
     */
    fun isContentValid(raceLeadersResponse: RaceLeadersResponse?): Boolean
}
