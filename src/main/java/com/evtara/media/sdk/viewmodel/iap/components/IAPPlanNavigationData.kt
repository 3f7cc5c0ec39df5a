package com.evtara.media.sdk.viewmodel.iap.components

import kotlinx.serialization.Serializable

/**
 * Every field is required: with no defaults, decoding fails if any is missing.
 */
@Serializable
data class IAPPlanNavigationData(
    // Sku for the product
    val sku: String,

    // Displayed title of the plan
    val title: String,

    // Displayed description of the plan
    val description: String,

    // Price of the plan
    val price: Double,

    // Context of the sku
    val context: IAPSubscriptionContext
)
