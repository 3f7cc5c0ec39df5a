package com.evtara.media.sdk.viewmodel.iap.selection

import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import kotlinx.coroutines.flow.FlowCollector

class PlanDataCollector(
    private val viewModel: IAPPlanSelectionViewModelImpl,
) : FlowCollector<IapPlanViewData?> {

    /**
     * A null value clears the selected plan, since it is assigned as is.
     */
    override suspend fun emit(value: IapPlanViewData?) {
        viewModel.currentSelectedPlan = value
    }
}
