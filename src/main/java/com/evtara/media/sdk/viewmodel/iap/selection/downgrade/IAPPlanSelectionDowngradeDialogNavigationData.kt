package com.evtara.media.sdk.viewmodel.iap.selection.downgrade

import com.evtara.media.sdk.serialization.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates missing keys; the renew date is read and
 * written through InstantSerializer.
 */
@Serializable
data class IAPPlanSelectionDowngradeDialogNavigationData(
    val currentPlanProductName: String = "",
    val currentPlanSubscriptionName: String = "",
    val newPlanProductName: String = "",
    val newPlanSubscriptionName: String = "",
    val newPlanPrice: Double = 0.0,
    val newPlanPriceLocaleIdentifier: String? = null,
    @Serializable(with = InstantSerializer::class)
    val currentPlanRenewDate: Instant? = null
)
