package com.evtara.media.sdk.viewmodel.iap.manage.viewdata

import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

data class ChangePlanHeaderViewData(
    val logo: TrikotImageResource,
    val subscriptionName: String,
    val additionalText: String,
    val renewalInformation: String,
    val price: String,
    val billingCycle: String,
    val sku: String,
    val planRenewalDate: String
) {

    companion object {
        /**
         * Placeholder with empty text and no logo, for when no real plan header can be built; all
         * fields are blank rather than null.
         */
        val INVALID = ChangePlanHeaderViewData(
            logo = TrikotImageResource.none,
            subscriptionName = "",
            additionalText = "",
            renewalInformation = "",
            price = "",
            billingCycle = "",
            sku = "",
            planRenewalDate = ""
        )
    }
}
