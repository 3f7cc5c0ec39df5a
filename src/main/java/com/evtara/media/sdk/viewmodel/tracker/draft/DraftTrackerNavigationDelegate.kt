package com.evtara.media.sdk.viewmodel.tracker.draft

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

interface DraftTrackerNavigationDelegate : BaseVMDNavigationDelegate {
    /**
     * Web pages and deeplinks take separate calls, so callers choose the route for each link.
     */
    fun navigateToWebPage(url: String)
    fun navigateToDeeplink(deeplink: String)
    fun navigateToTeamDetails(teamEntity: TeamEntity)
}
