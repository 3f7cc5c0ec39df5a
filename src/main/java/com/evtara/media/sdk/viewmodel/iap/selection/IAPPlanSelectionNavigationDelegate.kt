package com.evtara.media.sdk.viewmodel.iap.selection

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.um.model.Token

/**
 * Navigation contract for plan selection, extending the shared base delegate.
 */
interface IAPPlanSelectionNavigationDelegate : BaseNavigationDelegate {
    /**
     * Token may be null when the screen closes without a token value.
     */
    fun closePlanSelection(token: Token.Value?)
    fun navigateToEmailVerification(navigationData: String)
    fun navigateToDowngradeDialog(navigationData: String)
    fun navigateToAccountLinking(navigationData: String)
    fun navigateToWebView(navigationData: String)
}
