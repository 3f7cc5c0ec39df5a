package com.evtara.media.sdk.viewmodel.iap.change

/**
 * Receives the new SKU once a plan change finishes, so analytics can record it.
 */
interface IAPPlanChangeAnalyticsListener {
    fun onModifyPlanCompleted(newSku: String)
}
