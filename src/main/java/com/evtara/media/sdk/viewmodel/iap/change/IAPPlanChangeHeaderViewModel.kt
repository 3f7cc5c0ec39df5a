package com.evtara.media.sdk.viewmodel.iap.change

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Header labels and logo shown on the plan-change screen for the current subscription.
 */
interface IAPPlanChangeHeaderViewModel : ViewModel {
    val additionalText : LabelViewModel
    val billingCycle : LabelViewModel
    val logo : ImageViewModel
    val price : LabelViewModel
    val renewalInformation : LabelViewModel
    val subscriptionName : LabelViewModel
}
