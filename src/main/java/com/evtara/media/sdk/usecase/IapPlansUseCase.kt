package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

/**
 * Provides the text and plan data for the in-app purchase plans screen.
 */
interface IapPlansUseCase {
    fun getSubtitle(): Publisher<String>
    fun getLegalDescription(): Publisher<String>
    /**
     * The plan count comes from configuration, separately from the loaded plan list.
     */
    fun getConfigPlanCount(subscriptionFilter: IAPSubscriptionFilter): Publisher<Int>
    /**
     * Plans are wrapped in a DataState, so loading and error states reach the caller.
     */
    fun getPlans(
        selectedPlanCollectionName: String,
        subscriptionFilter: IAPSubscriptionFilter
    ): Publisher<DataState<List<IapPlanViewData>, Throwable>>
}
