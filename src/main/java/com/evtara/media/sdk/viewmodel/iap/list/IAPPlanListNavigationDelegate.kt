package com.evtara.media.sdk.viewmodel.iap.list

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Mirrors IAPPlanListListener so item callbacks can be forwarded to navigation.
 */
interface IAPPlanListNavigationDelegate : BaseNavigationDelegate {
    fun navigateToCreateAccount(serializedData: String)
    fun navigateToAvailablePlans()
    fun navigateToStorePlan()
}
