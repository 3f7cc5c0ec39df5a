package com.evtara.media.sdk.usecase.widgets.playerprops

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerPropsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerPropsResponse
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsWidgetViewData
import com.dralanor.trikot.datasources.DataState

/**
 * Builds the player props widget view data from a response data state, the picker selection and
 * the selected bets, falling back to placeholder view data when configuration is missing.
 */
interface PlayerPropsWidgetUseCase {
    fun createPlayerPropsWidgetViewData(
        playerPropsResponse: DataState<NextGenPlayerPropsResponse, Throwable>,
        selectedPickerItem: Map<String, String>?,
        leagueDatacrunchId: String,
        playerPropsConfiguration: PlayerPropsConfiguration,
        selectedBetIds: Set<BetData>,
        logoType: LogoType,
        selectedPageIndex: Int,
        showBetSlipButton: Boolean = false
    ): PlayerPropsWidgetViewData
}
