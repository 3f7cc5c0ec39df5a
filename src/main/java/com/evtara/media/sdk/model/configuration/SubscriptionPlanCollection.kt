package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

/**
 * Decoding needs name; promotionalText may be left out and becomes null.
 */
@Serializable
data class SubscriptionPlanCollection(
    val name: LocalizeText,
    val subscriptionPlans: List<SubscriptionPlan.Value>?,
    val promotionalText: LocalizeText? = null,
)
