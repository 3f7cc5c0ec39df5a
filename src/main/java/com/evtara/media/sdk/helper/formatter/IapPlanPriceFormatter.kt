package com.evtara.media.sdk.helper.formatter

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.appendIfNotEmpty
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.prependIfNotEmpty
import com.evtara.media.um.model.InAppPurchasePeriodUnit
import com.evtara.media.um.model.InAppPurchaseProductSubscriptionPeriod
import com.dralanor.trikot.kword.I18N

object IapPlanPriceFormatter {
    fun formatBillingCycle(
        i18N: I18N,
        subscriptionPeriod: InAppPurchaseProductSubscriptionPeriod?,
        includeTax: Boolean,
        useAbbreviation: Boolean = false,
        taxInUppercase: Boolean = false,
        accessibility: Boolean = false,
        withBulletPoint: Boolean = false,
        hideBillingCycle: Boolean = false,
        wrapInParentheses: Boolean = false,
        hideTextLabel: Boolean = false,
    ): String {
        if (hideBillingCycle) return ""
        // A null subscription period yields "", so neither the separator nor the tax suffix is
        // added.
        val formattedPeriod = subscriptionPeriod?.let { subscriptionPeriodData ->
            val periodUnmaskedText = when (subscriptionPeriodData.unit) {
                InAppPurchasePeriodUnit.DAY ->
                    i18N.get(
                        if (useAbbreviation) {
                            KWordTranslation.IAP_PLAN_BILLING_CYCLE_DAY_ABBREVIATED
                        } else {
                            KWordTranslation.IAP_PLAN_BILLING_CYCLE_DAY
                        },
                    )
                InAppPurchasePeriodUnit.WEEK ->
                    i18N.get(
                        if (useAbbreviation) {
                            KWordTranslation.IAP_PLAN_BILLING_CYCLE_WEEK_ABBREVIATED
                        } else {
                            KWordTranslation.IAP_PLAN_BILLING_CYCLE_WEEK
                        },
                    )
                InAppPurchasePeriodUnit.MONTH ->
                    i18N.get(
                        if (useAbbreviation) {
                            KWordTranslation.IAP_PLAN_BILLING_CYCLE_MONTH_ABBREVIATED
                        } else {
                            KWordTranslation.IAP_PLAN_BILLING_CYCLE_MONTH
                        },
                    )
                InAppPurchasePeriodUnit.YEAR ->
                    i18N.get(
                        if (useAbbreviation) {
                            KWordTranslation.IAP_PLAN_BILLING_CYCLE_YEAR_ABBREVIATED
                        } else {
                            KWordTranslation.IAP_PLAN_BILLING_CYCLE_YEAR
                        },
                    )
            }

            // The count is shown only when it is above 1, and fractional counts are truncated.
            // Example: 3 months gives "3" followed by the month text, while 1 month gives the
            // month text alone.
            val periodWithUnits = subscriptionPeriodData.numberOfUnits.takeIf {
                it.toInt() > 1
            }?.let { numberOfUnits ->
                "${numberOfUnits.toInt()}$periodUnmaskedText"
            }

            periodWithUnits.orDefault(periodUnmaskedText)
        } ?: ""

        // The separator and tax suffix are added only when formattedPeriod is not empty. Example:
        // "/" + "month" + " plus tax" gives "/month plus tax".
        val formattedFullBillingCycle = formattedPeriod.prependIfNotEmpty(
            if (accessibility || withBulletPoint) "${if (withBulletPoint) " •" else ""} ${i18N.get(KWordTranslation.IAP_PLAN_BILLING_CYCLE_PER)} " else "/",
        ).appendIfNotEmpty(
            (if (includeTax && !hideTextLabel) " ${i18N.get(KWordTranslation.IAP_PLAN_BILLING_CYCLE_PLUS_TAX)}" else "").let {
                // Only the tax suffix is uppercased; the period text keeps its case.
                if (taxInUppercase) it.uppercase() else it
            },
        )

        return if (wrapInParentheses && formattedFullBillingCycle.isNotEmpty()) "($formattedFullBillingCycle)" else formattedFullBillingCycle
    }
}
