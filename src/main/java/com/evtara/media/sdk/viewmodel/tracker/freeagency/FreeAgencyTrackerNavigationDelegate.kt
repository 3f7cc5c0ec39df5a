package com.evtara.media.sdk.viewmodel.tracker.freeagency

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

/**
 * Screen-level navigation targets for the free agency tracker, beyond the base delegate's actions.
 */
public interface FreeAgencyTrackerNavigationDelegate :
    BaseVMDNavigationDelegate {
    public fun navigateToDeeplink(deeplink: String)
    public fun navigateToTeamDetails(teamEntity: TeamEntity)
    public fun navigateToWebPage(url: String)
}
