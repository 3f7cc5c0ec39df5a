package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

/**
 * Navigation actions a trade tracker screen can request from its host.
 */
interface TradeTrackerNavigationDelegate : BaseVMDNavigationDelegate {
    fun navigateToDeeplink(deeplink: String)

    fun navigateToWebPage(url: String)

    fun navigateToTeamDetails(teamEntity: TeamEntity)
}
