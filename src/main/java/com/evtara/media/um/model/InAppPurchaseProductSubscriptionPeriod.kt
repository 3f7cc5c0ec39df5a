package com.evtara.media.um.model

/**
 * A period is a count of units, so 3 with a monthly unit means a three-month period.
 */
data class InAppPurchaseProductSubscriptionPeriod(
    val numberOfUnits: Int,
    val unit: InAppPurchasePeriodUnit
)
