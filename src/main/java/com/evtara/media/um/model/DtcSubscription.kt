package com.evtara.media.um.model

import kotlinx.datetime.Clock

/**
 * A direct-to-consumer subscription: its pass, store items and entitlements.
 */
class DtcSubscription(
    pass: DTCPass,
    manageSubscriptionAction: ManageSubscriptionAction,
    subscriptions: List<String>,
    subscriptionItems: List<SubscriptionItem>,
    subscriptionIds: List<String>
) : UmSubscription(manageSubscriptionAction, subscriptionItems, subscriptions, subscriptionIds) {
    /**
     * isExpired reads only the item expiration dates, never this pass. An empty item list counts
     * as not expired.
     */
    val dtcPass: DTCPass = pass

    /**
     * True when every item has an expiration date and all of them are past.
     */
    val isExpired: Boolean
        get() = items.isNotEmpty() && items.all { item -> item.expirationDate?.let { it < Clock.System.now() } == true }
}

/**
 * A subscription held through a TV provider: only its entitlements are known.
 */
class BduSubscription(subscriptions: List<String>) : UmSubscription(allEntitlements = subscriptions)
