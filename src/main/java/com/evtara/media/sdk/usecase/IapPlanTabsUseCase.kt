package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.viewdata.TabViewData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter

import org.reactivestreams.Publisher

/**
 * Supplies the plan tabs for the given subscription filter.
 */
interface IapPlanTabsUseCase {
    fun getPlanTabList(subscriptionFilter: IAPSubscriptionFilter): Publisher<List<TabViewData>>
}
