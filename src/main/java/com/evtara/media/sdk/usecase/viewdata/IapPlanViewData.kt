package com.evtara.media.sdk.usecase.viewdata

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.SubscriptionPlan
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.model.IAPPlan
import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.InAppPurchaseProductSubscriptionPeriod

/**
 * Display model for one in-app purchase plan. planName and productName both carry the subscription
 * plan's productName when built through build. tier and entitlements default to 0 and empty for
 * callers that construct the model directly.
 */
data class IapPlanViewData(
    val termsAndConditions: String?,
    val sku: String,
    val planName: String?,
    val logo: ZenvaZoImageResources,
    val subtitle: String?,
    val title: String,
    val bannerText: String?,
    val promotionalText1: String?,
    val promotionalText2: String?,
    val promotionalText3: String?,
    val description: String,
    val inclusionData: IapPlanInclusionData?,
    val price: Double,
    val priceLocaleIdentifier: String?,
    val subscriptionPeriod: InAppPurchaseProductSubscriptionPeriod?,
    val hidden: Boolean,
    val includeTaxLabel: Boolean,
    val tier: Int = 0,
    val productName: String? = null,
    val entitlements: List<String> = emptyList()
) {

    companion object {

        /**
         * Title keys are full store SKUs, and pairs of SKUs for the same period share one
         * translation entry. For example, both TSN 6M keys map to IAP_PLAN_TITLE_6_MONTHS.
         * Matching is exact, so a SKU not listed here has no entry.
         */
        private val titleTranslations: Map<String, KWordTranslation> = mapOf(
            "RDS.APPLE.RDS_RDS2_RDSIN_SBX.6M" to KWordTranslation.IAP_PLAN_TITLE_6_MONTHS,
            "RDS.APPLE.RDS_RDS2_RDSIN.6M" to KWordTranslation.IAP_PLAN_TITLE_6_MONTHS,
            "RDS.APPLE.RDS_RDS2_RDSIN_SBX.1M" to KWordTranslation.IAP_PLAN_TITLE_1_MONTH,
            "RDS.APPLE.RDS_RDS2_RDSIN.1M" to KWordTranslation.IAP_PLAN_TITLE_1_MONTH,
            "RDS.APPLE.RDS_RDS2_RDSIN_SBX.24H" to KWordTranslation.IAP_PLAN_TITLE_1_DAY,
            "RDS.APPLE.RDS_RDS2_RDSIN.24H" to KWordTranslation.IAP_PLAN_TITLE_1_DAY,
            "TSN.APPLE.TSN_TSN2_SBX.6M" to KWordTranslation.IAP_PLAN_TITLE_6_MONTHS,
            "TSN.APPLE.TSN_TSN2.6M" to KWordTranslation.IAP_PLAN_TITLE_6_MONTHS,
            "TSN.APPLE.TSN_TSN2_SBX.1M" to KWordTranslation.IAP_PLAN_TITLE_1_MONTH,
            "TSN.APPLE.TSN_TSN2.1M" to KWordTranslation.IAP_PLAN_TITLE_1_MONTH,
            "TSN.APPLE.TSN_TSN2_SBX.24H" to KWordTranslation.IAP_PLAN_TITLE_1_DAY,
            "TSN.APPLE.TSN_TSN2.24H" to KWordTranslation.IAP_PLAN_TITLE_1_DAY,
        )

        /**
         * Keyed by the same SKUs as titleTranslations. When a SKU is added or removed, both maps
         * need the same change so titles and descriptions stay paired.
         */
        private val descriptionTranslations: Map<String, KWordTranslation> = mapOf(
            "RDS.APPLE.RDS_RDS2_RDSIN_SBX.6M" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_6_MONTHS,
            "RDS.APPLE.RDS_RDS2_RDSIN.6M" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_6_MONTHS,
            "RDS.APPLE.RDS_RDS2_RDSIN_SBX.1M" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_1_MONTH,
            "RDS.APPLE.RDS_RDS2_RDSIN.1M" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_1_MONTH,
            "RDS.APPLE.RDS_RDS2_RDSIN_SBX.24H" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_1_DAY,
            "RDS.APPLE.RDS_RDS2_RDSIN.24H" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_1_DAY,
            "TSN.APPLE.TSN_TSN2_SBX.6M" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_6_MONTHS,
            "TSN.APPLE.TSN_TSN2.6M" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_6_MONTHS,
            "TSN.APPLE.TSN_TSN2_SBX.1M" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_1_MONTH,
            "TSN.APPLE.TSN_TSN2.1M" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_1_MONTH,
            "TSN.APPLE.TSN_TSN2_SBX.24H" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_1_DAY,
            "TSN.APPLE.TSN_TSN2.24H" to KWordTranslation.IAP_PLAN_DESCRIPTIONS_1_DAY,
        )

        /**
         * Assembles one view item from three sources: plan, the configured subscription plan, and
         * the store product details. The hidden and includeTaxLabel flags are passed through
         * unchanged.
         */
        fun build(
            plan: IAPPlan,
            productDetails: InAppPurchaseProduct,
            subscriptionPlan: SubscriptionPlan.Value,
            languageCode: String?,
            hidden: Boolean,
            includeTaxLabel: Boolean,
        ): IapPlanViewData {

            // A null language code falls back to English, so every translated field below resolves
            // against a concrete code.
            val safeLanguageCode = languageCode ?: Language.ENGLISH.code

            // Inside this block, bare names such as name, logo, productName and productTier
            // resolve to the subscriptionPlan fields, while the store SKU and entitlements are
            // read from plan, and price data from productDetails. If a same-named parameter or
            // field is added to build, it will shadow these names.
            return with(subscriptionPlan) {
                // Optional texts stay null when unset rather than becoming an empty translation.
                // Title and description are always translated because they are non-null here.
                IapPlanViewData(
                    termsAndConditions = termsAndConditions?.let { it.getTranslatedValue(safeLanguageCode) },
                    sku = plan.bundleStorePlanSku,
                    planName = productName,
                    logo = logo,
                    subtitle = subtitle?.let { it.getTranslatedValue(safeLanguageCode) },
                    title = name.getTranslatedValue(safeLanguageCode),
                    bannerText = bannerText?.let { it.getTranslatedValue(safeLanguageCode) },
                    promotionalText1 = promotionalText1?.let { it.getTranslatedValue(safeLanguageCode) },
                    promotionalText2 = promotionalText2?.let { it.getTranslatedValue(safeLanguageCode) },
                    promotionalText3 = promotionalText3?.let { it.getTranslatedValue(safeLanguageCode) },
                    description = description.getTranslatedValue(safeLanguageCode),
                    inclusionData = inclusion?.let { IapPlanInclusionData(it, safeLanguageCode) },
                    price = productDetails.price,
                    priceLocaleIdentifier = productDetails.priceLocaleIdentifier,
                    subscriptionPeriod = productDetails.subscriptionPeriod,
                    hidden = hidden,
                    includeTaxLabel = includeTaxLabel,
                    tier = productTier,
                    productName = productName,
                    entitlements = plan.entitlements,
                )
            }
        }

    }
}
