package com.evtara.media.um.dtc.subscribe

import kotlinx.serialization.Serializable

/**
 * Navigation data for a UM subscription plan.
 */
@Serializable
internal data class UmPlanNavigationData(
    private val sku: String,
    private val title: String,
    private val description: String,
    private val price: Double,
    private val context: UmSubscriptionContext
) {
    /**
     * Fields are private, so these getters are the only read access from outside the class.
     */
    public fun getSku(): String = sku
    public fun getTitle(): String = title
    public fun getDescription(): String = description
    public fun getPrice(): Double = price

    public companion object {
        /**
         * Placeholder plan with blank text fields, zero price and the SUBSCRIBE context.
         */
        public fun empty(): UmPlanNavigationData = UmPlanNavigationData(
            sku = "",
            title = "",
            description = "",
            price = 0.0,
            context = UmSubscriptionContext.SUBSCRIBE
        )
    }
}
