package com.evtara.media.articles.configuration

/**
 * Either field may be null, and both are null by default.
 */
data class AcReportAnErrorConfiguration(
    val defaultUrl: String? = null,
    val sectionUrls: Map<String, String>? = null
)
