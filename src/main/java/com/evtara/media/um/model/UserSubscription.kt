package com.evtara.media.um.model

import kotlinx.serialization.Serializable

@Serializable
data class UserSubscription(
    val storeName: String,
    val subscriptionItems: List<SubscriptionItem> = listOf(),
    val subscriptionId: String? = null,
    val storeProductId: String? = null
) {
    /**
     * Case-insensitive match; Kotlin's lowercase() ignores locale, so "STORE" equals "store".
     */
    fun isIAP(iapStoreName: String): Boolean =
        iapStoreName.lowercase() == storeName.lowercase()
}
