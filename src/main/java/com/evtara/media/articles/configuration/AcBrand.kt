package com.evtara.media.articles.configuration

/**
 * Holds only the display name, which is required and has no default.
 */
data class AcBrand(
    val displayName: String,
)
