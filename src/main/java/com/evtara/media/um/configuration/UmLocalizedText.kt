package com.evtara.media.um.configuration

/**
 * Both languages are required, with no fallback when one is blank.
 */
data class UmLocalizedText(
    val en: String,
    val fr: String
)
