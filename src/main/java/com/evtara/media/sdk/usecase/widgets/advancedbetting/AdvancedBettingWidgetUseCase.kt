package com.evtara.media.sdk.usecase.widgets.advancedbetting

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingInfoResponse
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.dralanor.trikot.datasources.DataState

/**
 * Builds the advanced betting widget from a response that may still be loading or failed.
 */
interface AdvancedBettingWidgetUseCase {
    /**
     * A null response is accepted, so callers need not unwrap it before checking.
     */
    fun isContentValid(
        bettingInfoResponse: NextGenBettingInfoResponse?
    ): Boolean

    /**
     * The bet slip button stays hidden unless a caller asks for it.
     */
    fun createAdvancedBettingWidgetViewData(
        selectedTabId: String?,
        selectedBets: Set<BetData>,
        bettingInfoResponse: DataState<NextGenBettingInfoResponse, Throwable>,
        leagueDatacrunchId: String,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration,
        userBettingData: UserBettingData,
        logoType: LogoType,
        showBetSlipButton: Boolean = false
    ): AdvancedBettingWidgetViewData
}
