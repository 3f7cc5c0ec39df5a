package com.evtara.media.sdk.usecase.viewdata

import com.evtara.media.sdk.model.configuration.SubscriptionPlan
import com.evtara.media.sdk.model.configuration.getTranslatedValue

data class IapPlanInclusionData(
    val inclusion: SubscriptionPlan.Value.Inclusion,
    val actualLanguage: String
) {
    /**
     * Computed once at construction, so a language change needs a new instance.
     */
    val prefix = inclusion.prefix.getTranslatedValue(actualLanguage)
    val logo = inclusion.logo
    val description = inclusion.description.getTranslatedValue(actualLanguage)
}
