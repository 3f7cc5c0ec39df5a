package com.evtara.media.sdk.model.configuration.article

import kotlinx.serialization.Serializable

/**
 * Settings handed to the articles module: its content API, the meta (social) API, the URL
 * patterns that open as deep links, and the article page's CSS.
 */
@Serializable
data class ArticleConfiguration(
    val baseUrl: String = "",
    val apiKey: String = "",
    val brandApiCode: String = "",
    val metaAppId: String = "",
    val metaClientToken: String = "",
    val patternToDeepLink: Map<String, String> = emptyMap(),
    val css: Css? = null,
    val autoPlayEnabled: Boolean? = null,
) : java.io.Serializable {

    /**
     * CSS per theme; either may be null, as may css itself when the configuration gives none.
     */
    @Serializable
    data class Css(
        val lightTheme: String? = null,
        val darkTheme: String? = null,
    ) : java.io.Serializable
}
