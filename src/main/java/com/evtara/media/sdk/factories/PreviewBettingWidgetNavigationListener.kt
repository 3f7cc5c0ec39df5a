package com.evtara.media.sdk.factories

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData

/**
 * Every navigation request is ignored, so widgets using this listener can be shown without any
 * navigation target.
 */
public class PreviewBettingWidgetNavigationListener : BettingWidgetNavigationListener {

    /**
     * Intentionally empty, like the other methods of this listener.
     */
    override fun navigateToBetSlip() {}

    override fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData) {}

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {}

    override fun navigateToUniversalLink(universalLink: String, packageName: String?) {}

    override fun navigateToWebPage(url: String) {}
}
