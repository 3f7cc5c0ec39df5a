package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.common.SportsPilotNavigationDelegate
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData

/**
 * Navigation targets the futures screen can open, adding to the shared sports navigation;
 * packageName may be null for universal links.
 */
interface BettingFuturesViewModelNavigationDelegate: SportsPilotNavigationDelegate {
    fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData)
    fun navigateToSportsTemplate(sportIdentifier: SportIdentifier)
    fun navigateToUniversalLink(universalLink: String, packageName: String?)
}
