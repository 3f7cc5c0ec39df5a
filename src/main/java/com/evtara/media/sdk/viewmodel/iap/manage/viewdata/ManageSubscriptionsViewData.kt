package com.evtara.media.sdk.viewmodel.iap.manage.viewdata

/**
 * Pairs the BDU and IAP plan sections so the screen renders both from one value.
 */
data class ManageSubscriptionsViewData(
    val manageBDUViewData: ManageBDUViewData,
    val manageIAPPlansViewData: ManageIAPPlansViewData
) {
    companion object {
        /**
         * Combines both sections' loading placeholders.
         */
        val LOADING_VIEW_DATA = ManageSubscriptionsViewData(
            ManageBDUViewData.LOADING_VIEW_DATA,
            ManageIAPPlansViewData.LOADING_VIEW_DATA
        )
    }
}
