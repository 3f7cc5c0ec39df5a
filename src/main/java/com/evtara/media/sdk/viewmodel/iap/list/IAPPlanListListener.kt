package com.evtara.media.sdk.viewmodel.iap.list

/**
 * Callbacks for plan list items; createAccount receives data already serialized to a string.
 */
interface IAPPlanListListener {
    fun navigateToCreateAccount(serializedData: String)
    fun navigateToAvailablePlans()
    fun navigateToStorePlan()
}
