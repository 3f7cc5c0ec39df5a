package com.evtara.media.um.model

import com.evtara.media.um.brand.UmBrand

sealed class UmSubscription(
    open val manageSubscriptionAction: ManageSubscriptionAction = ManageSubscriptionAction.NoAction,
    open val items: List<SubscriptionItem> = emptyList(),
    open val allEntitlements: List<String> = emptyList(),
    open val subscriptionIds: List<String> = emptyList(),
) {
    /**
     * Keeps only skus listed in the brand's productSkus, sorted so results compare stably;
     * duplicates in allEntitlements are kept.
     */
    fun entitlements(brand: UmBrand): List<String> = allEntitlements.filter { sku ->
        brand.productSkus.contains(sku)
    }.sorted()
}
