package com.evtara.media.sdk.viewmodel.iap.list

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Details of the current plan, with actions to change or cancel it.
 */
interface IAPPlanDetailsViewModel : VMDViewModel {
    val subscriptionPricing: VMDTextViewModel
    val subscriptionDuration: VMDTextViewModel
    val changePlanButton: VMDButtonViewModel<VMDTextContent>
    val cancelPlanButton: VMDButtonViewModel<VMDTextContent>
}
