package com.evtara.media.sdk.helper

import com.evtara.media.sdk.helper.formatter.IapPlanPriceFormatter
import com.evtara.media.um.model.InAppPurchasePeriodUnit
import com.evtara.media.um.model.InAppPurchaseProductSubscriptionPeriod
import com.dralanor.trikot.kword.DefaultI18N
import org.junit.Assert.assertEquals
import org.junit.Test

/** The billing cycle text of the plan screens and the flags their callers pass. */
class IapPlanPriceFormatterTest {

    /**
     * Only three strings are defined, so each piece of the expected texts shows which key produced
     * it.
     */
    private val i18N = DefaultI18N().apply {
        changeLocaleStrings(
            mapOf(
                "iap_plan_billing_cycle_month" to "month",
                "iap_plan_billing_cycle_per" to "per",
                "iap_plan_billing_cycle_plus_tax" to "plus tax",
            )
        )
    }
    /**
     * A period of one month, rendered with the "month" string.
     */
    private val monthly = InAppPurchaseProductSubscriptionPeriod(1, InAppPurchasePeriodUnit.MONTH)

    private fun format(
        includeTax: Boolean = true,
        accessibility: Boolean = false,
        withBulletPoint: Boolean = false,
        hideBillingCycle: Boolean = false,
        wrapInParentheses: Boolean = false,
        hideTextLabel: Boolean = false,
    ) = IapPlanPriceFormatter.formatBillingCycle(
        i18N = i18N,
        subscriptionPeriod = monthly,
        includeTax = includeTax,
        accessibility = accessibility,
        withBulletPoint = withBulletPoint,
        hideBillingCycle = hideBillingCycle,
        wrapInParentheses = wrapInParentheses,
        hideTextLabel = hideTextLabel,
    )

    @Test
    fun cycleTextFollowsTheCallersFlags() {
        // By default the cycle follows a "/" and the tax text is appended.
        assertEquals("/month plus tax", format())
        // Accessibility spells the "/" as " per", and without includeTax there is no tax text.
        assertEquals(" per month", format(includeTax = false, accessibility = true))
        assertEquals(" • per month plus tax", format(withBulletPoint = true))
        assertEquals("(/month plus tax)", format(wrapInParentheses = true))
        // hideTextLabel drops the tax text but keeps the cycle inside the parentheses.
        assertEquals("(/month)", format(wrapInParentheses = true, hideTextLabel = true))
        // hideBillingCycle empties the whole text, tax included.
        assertEquals("", format(hideBillingCycle = true))
    }

    @Test
    fun noPeriodGivesNoText() {
        // A missing period gives no text even when parentheses are requested.
        assertEquals(
            "",
            IapPlanPriceFormatter.formatBillingCycle(i18N, null, includeTax = true, wrapInParentheses = true)
        )
    }
}
