package com.evtara.media.sdk.model.configuration.inapppurchase

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable

@Serializable
data class DowngradeDialogConfiguration(val title: LocalizeText? = null,
                                        val descriptionHTML: LocalizeText? = null,
                                        val negativeButtonText: LocalizeText? = null,
                                        val positiveButtonText: LocalizeText? = null) {
    /**
     * Tokens in braces that the dialog text may contain, to be replaced with plan, subscription,
     * date or price values.
     */
    companion object {
        const val CURRENT_PLAN_PRODUCT_NAME_PLACEHOLDER = "{current_plan_product_name}"
        const val CURRENT_SUBSCRIPTION_NAME_PLACEHOLDER = "{current_subscription_name}"
        const val CURRENT_SUBSCRIPTION_RENEW_DATE_PLACEHOLDER =
            "{current_subscription_renew_date}"
        const val SELECTED_PLAN_PRODUCT_NAME_PLACEHOLDER = "{selected_plan_product_name}"
        const val SELECTED_SUBSCRIPTION_NAME_PLACEHOLDER = "{selected_subscription_name}"
        const val SELECTED_SUBSCRIPTION_PRICE_PLACEHOLDER =
            "{selected_subscription_price}"
    }
}
