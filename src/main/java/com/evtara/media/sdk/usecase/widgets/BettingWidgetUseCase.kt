package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.BettingInfoResponse

/**
 * Builds widget data from a non-null response, using the league's datacrunch id and the chosen
 * logo type.
 */
interface BettingWidgetUseCase {
    fun createBettingData(bettingInfoResponse: BettingInfoResponse,
                          leagueDatacrunchId: String,
                          logoType: LogoType): BettingWidgetData
}
