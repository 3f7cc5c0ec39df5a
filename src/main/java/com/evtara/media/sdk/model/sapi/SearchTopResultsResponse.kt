package com.evtara.media.sdk.model.sapi

import kotlinx.serialization.Serializable

/**
 * The results key has no default, so it is required.
 */
@Serializable
data class SearchTopResultsResponse(
    val results: Results
) {
    /**
     * Each section defaults to null, so absent keys still decode.
     */
    @Serializable
    data class Results(
        val articles: SearchResponse<Article>? = null,
        val contents: SearchResponse<Content>? = null,
        val teams: SearchResponse<SapiSearchable>? = null
    )
}
