package com.evtara.media.sdk.model.configuration.inapppurchase

import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.configuration.SubscriptionPlan
import com.evtara.media.sdk.model.configuration.SubscriptionPlanCollection
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoded by InAppPurchaseConfigurationOverrideSerializer, which fills each absent field from the
 * constructor defaults.
 */
@OverrideSerializer
@Serializable
data class InAppPurchaseConfiguration(
    val includeTaxLabel: Boolean = false,
    val legalDescription: LocalizeText? = null,
    val subtitle: LocalizeText? = null,
    val downgradeDialog: DowngradeDialogConfiguration? = null,
    val subscriptionPlanCollections: List<SubscriptionPlanCollection> = listOf(),
) {
    /**
     * All subscription plans of every collection, flattened into one list
     */
    @Transient
    val subscriptionPlans: List<SubscriptionPlan.Value> =
        subscriptionPlanCollections.mapNotNull { it.subscriptionPlans }.flatten()
}
