package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData

/**
 * Narrows the header listener with betting-specific destinations; team details and the bet slip
 * are added beyond the inherited ones.
 */
interface BettingWidgetNavigationListener : WidgetsHeaderNavigationListener {

    override fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData)
    override fun navigateToUniversalLink(universalLink: String, packageName: String?)
    override fun navigateToWebPage(url: String)
    fun navigateToTeamDetails(teamEntity: TeamEntity)
    fun navigateToBetSlip()
}
