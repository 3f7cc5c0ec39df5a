package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingInfoResponse
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.usecase.widgets.advancedbetting.AdvancedBettingWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.dralanor.trikot.datasources.DataState

public class AdvancedBettingWidgetUseCasePreview : AdvancedBettingWidgetUseCase {
    /**
     * Accepts every response, null included, so content is always treated as valid.
     */
    override fun isContentValid(bettingInfoResponse: NextGenBettingInfoResponse?): Boolean = true

    /**
     * Ignores every argument, including the selected tab, bets and response state, and always
     * returns the loading view data.
     */
    override fun createAdvancedBettingWidgetViewData(
        selectedTabId: String?,
        selectedBets: Set<BetData>,
        bettingInfoResponse: DataState<NextGenBettingInfoResponse, Throwable>,
        leagueDatacrunchId: String,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration,
        userBettingData: UserBettingData,
        logoType: LogoType,
        showBetSlipButton: Boolean
    ): AdvancedBettingWidgetViewData = AdvancedBettingWidgetViewData.LOADING_VIEW_DATA
}
