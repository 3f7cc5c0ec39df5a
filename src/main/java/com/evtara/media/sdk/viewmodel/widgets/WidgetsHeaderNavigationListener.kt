package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData

/**
 * Navigation needed by widget headers: web pages, universal links and the betting confirmation
 * dialog.
 */
interface WidgetsHeaderNavigationListener {
    fun navigateToWebPage(url: String)

    /**
     * packageName may be null.
     */
    fun navigateToUniversalLink(
        universalLink: String,
        packageName: String?,
    )

    fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData)
}
