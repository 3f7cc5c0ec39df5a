package com.evtara.media.articles.configuration

/**
 * All three fields default to empty strings, so a default instance holds no real endpoint, key or
 * brand code.
 */
data class AcDiscoveryApiConfiguration(
    val baseUrl: String = "",
    val apiKey: String = "",
    val brandApiCode: String = "",
)
