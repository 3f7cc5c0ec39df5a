package com.evtara.media.sdk.viewmodel.iap

import kotlinx.serialization.Serializable

/**
 * Sealed so a filter is always one of these three cases, and serializable so a filter can be
 * carried as serialized data. With no argument, OtherPlans compares by product SKU against an
 * empty entitlement list.
 */
@Serializable
sealed interface IAPSubscriptionFilter {
    /**
     * A flag to show both current plan and a list of other plans.
     * Typically, devices that already have a plan will have the current plan shown at the top of the list,
     * and then all other plans shown after it.
     */
    @Serializable
    object AllPlans : IAPSubscriptionFilter

    /**
     * A flag to show only the current plan.
     * If the user does not have an active plan, NO PLANS will be shown
     */
    @Serializable
    object CurrentPlan : IAPSubscriptionFilter

    /**
     * Reverse of [CurrentPlan], a flag to show all other plans excluding the current one.
     * If user doesn't have an active plan, then all plans will be shown
     * @property filterBy Key from which the list to compare with user's properties
     * @property entitlements List of entitlements to compare with user's entitlements against
     */
    @Serializable
    data class OtherPlans(
        val filterBy: FilterKey = FilterKey.PRODUCT_SKU,
        val entitlements: List<String>? = listOf(),
    ) : IAPSubscriptionFilter {

        /**
         * Serialized by constant name, so renaming a constant changes the serialized form and
         * breaks reading of data stored under the old name.
         */
        @Serializable
        enum class FilterKey {

            /**
             * Filter with [IAPPlanInfo.CurrentPlan.productSku] only.
             */
            PRODUCT_SKU,

            /**
             * Filter with [IAPPlanInfo.CurrentPlan.entitlements] only.
             */
            ENTITLEMENTS,

            /**
             * Filter with combination of [IAPPlanInfo.CurrentPlan.productSku] and
             * [IAPPlanInfo.CurrentPlan.entitlements].
             */
            PRODUCT_SKU_AND_ENTITLEMENTS,
        }
    }
}
