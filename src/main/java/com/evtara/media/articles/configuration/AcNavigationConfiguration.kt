package com.evtara.media.articles.configuration

/**
 * Keyed by Regex patterns. The empty default maps no pattern to a deep link.
 */
data class AcNavigationConfiguration(
    val regexToDeepLinks: Map<Regex, String> = emptyMap()
)
