package com.evtara.media.articles.configuration

/**
 * baseUrl defaults to an empty string, so a default instance carries no usable address until one
 * is supplied.
 */
data class AcArcxpApiConfiguration(
    val baseUrl: String = "",
)
