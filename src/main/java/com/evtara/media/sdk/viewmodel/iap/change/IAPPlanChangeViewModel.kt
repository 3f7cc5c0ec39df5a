package com.evtara.media.sdk.viewmodel.iap.change

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.iap.BaseIAPPlanViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Plan-change screen: a header for the current plan, a loading state, and an embedded
 * plan-selection view model.
 */
interface IAPPlanChangeViewModel : BaseIAPPlanViewModel {
    val changePlanHeaderViewModel: IAPPlanChangeHeaderViewModel
    val currentPlanLabel: LabelViewModel
    val loading: LoadingViewModel
    val planSelectionViewModel: IAPPlanSelectionViewModel
}
