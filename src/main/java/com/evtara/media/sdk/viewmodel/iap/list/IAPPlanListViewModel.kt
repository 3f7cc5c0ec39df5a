package com.evtara.media.sdk.viewmodel.iap.list

import com.evtara.media.sdk.viewmodel.iap.BaseIAPPlanViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Adds next, cancel and legal text to the shared plan screen.
 */
interface IAPPlanListViewModel : BaseIAPPlanViewModel {
    val nextButton: ButtonViewModel
    val cancelPlanButton: ButtonViewModel
    val legalDescription: LabelViewModel
}
