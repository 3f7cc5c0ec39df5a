package com.evtara.media.sdk.viewmodel.iap.selection

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emitted state, including pending and error, overwrites the view model's subscriptionData;
 * nothing is filtered here.
 */
class DataStateCollector(
    private val viewModel: IAPPlanSelectionViewModelImpl,
) : FlowCollector<DataState<out Any, Throwable?>> {

    override suspend fun emit(data: DataState<out Any, Throwable?>) {
        viewModel.subscriptionData = data
    }
}
