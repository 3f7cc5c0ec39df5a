package com.evtara.media.sdk.usecase.iap

import com.evtara.media.sdk.model.configuration.SubscriptionPlan
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.UmSubscription

/**
 * Only the store product and configuration plan may be absent; the user-management subscription
 * and purchase configuration are always present.
 */
data class AggregatedSubscriptionData(
    val umSubscription: UmSubscription,
    val inAppPurchaseProduct: InAppPurchaseProduct?,
    val configurationPlan: SubscriptionPlan.Value?,
    val inAppPurchaseConfig: InAppPurchaseConfiguration
)
