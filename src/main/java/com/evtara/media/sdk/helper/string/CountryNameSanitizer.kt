package com.evtara.media.sdk.helper.string

internal object CountryNameSanitizer {
    /**
     * Only spaces become hyphens; other whitespace and punctuation are kept.
     */
    fun sanitize(countryName: String): String =
        countryName.replace(" ", "-").lowercase()
}
