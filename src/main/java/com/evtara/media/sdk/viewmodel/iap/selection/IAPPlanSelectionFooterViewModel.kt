package com.evtara.media.sdk.viewmodel.iap.selection

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Footer of the plan selection screen: a total caption, the price and the billing cycle, each as
 * its own label.
 */
interface IAPPlanSelectionFooterViewModel : ViewModel {
    val totalLabel: LabelViewModel
    val price: LabelViewModel
    val billingCycle: LabelViewModel
}
