package com.evtara.media.um.model

/**
 * nativeProduct is typed Any, so callers must cast it back to the platform's own product type.
 * Price is read with priceLocaleIdentifier.
 */
data class InAppPurchaseProduct(
    val nativeProduct: Any,
    val sku: String,
    val price: Double,
    val priceLocaleIdentifier: String,
    val title: String,
    val description: String,
    val subscriptionGroupIdentifier: String?,
    val subscriptionPeriod: InAppPurchaseProductSubscriptionPeriod?
)
