package com.evtara.media.sdk.helper.locale

import com.evtara.media.sdk.helper.formatter.LocaleIdentifier

internal object LocaleHelper {
    /**
     * Given the following parameters, a method that will return the appropriate translation based on the given locale identifier
     */
    fun getLocalizedString(
        localeIdentifier: LocaleIdentifier,
        englishString: String?,
        frenchString: String?
    ): String? {
        // Only FR_CA selects French; every other identifier falls back to English, even when that
        // string is null.
        return if (localeIdentifier == LocaleIdentifier.FR_CA) {
            frenchString
        } else {
            englishString
        }
    }

}
