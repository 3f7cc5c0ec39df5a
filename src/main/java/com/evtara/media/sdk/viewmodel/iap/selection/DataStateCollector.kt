package com.evtara.media.sdk.viewmodel.iap.selection

import com.evtara.media.sdk.usecase.iap.AggregatedSubscriptionData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emitted state, including pending and error, overwrites the view model's currentAggregatedSubscriptionData;
 * nothing is filtered here.
 */
class DataStateCollector(
    private val viewModel: IAPPlanSelectionViewModelImpl,
) : FlowCollector<DataState<AggregatedSubscriptionData, Throwable>> {

    override suspend fun emit(data: DataState<AggregatedSubscriptionData, Throwable>) {
        viewModel.currentAggregatedSubscriptionData = data
    }
}
