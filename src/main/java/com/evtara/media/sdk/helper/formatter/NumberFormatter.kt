package com.evtara.media.sdk.helper.formatter

import java.text.NumberFormat
import java.util.Locale

class NumberFormatter {
    fun formatCurrency(value: Double, localeIdentifier: String? = null): String {
        // Without an identifier, the formatter uses the JVM default locale and that locale's
        // currency.
        var currencyFormatter = localeIdentifier?.let {
            NumberFormat.getCurrencyInstance(Locale.forLanguageTag(it))
        } ?: NumberFormat.getCurrencyInstance()
        return currencyFormatter.format(value)
    }

    /**
     * The currency follows the locale's country, so only the "en-US" default guarantees USD.
     */
    fun formatUSDCurrency(
        value: Double,
        localeIdentifier: String? = null,
        excludeFractions: Boolean = true,
    ): String {
        var currencyFormatter =
            NumberFormat.getCurrencyInstance(Locale.forLanguageTag(localeIdentifier ?: "en-US"))

        // When fractions are excluded, the value is rounded with HALF_EVEN. Example: 12.5 becomes
        // $12.
        if (excludeFractions) {
            currencyFormatter.maximumFractionDigits = 0
        }

        return currencyFormatter.format(value)
    }
}
