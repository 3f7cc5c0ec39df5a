package com.evtara.media.articles.configuration

/**
 * Disabled by default, with every link and report setting unset.
 */
data class AcTrustProjectConfiguration(
    val enabled: Boolean = false,
    val reportAnError: AcReportAnErrorConfiguration? = null,
    val editorialStandardsUrl: String? = null,
    val whyTrustUsUrl: String? = null,
)
