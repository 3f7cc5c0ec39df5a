package com.evtara.media.widgets.model

import kotlinx.serialization.Serializable

/**
 * Status and data are required, so decoding fails if either is absent.
 */
@Serializable
data class NWArticleNewsDataResponse(
    val status: String,
    val data: AppContents
) {
    @Serializable
    data class AppContents(val appcontent: List<Items>) {
        /**
         * Items without an items key decode with null rather than failing.
         */
        @Serializable
        data class Items(
            val items: List<NWArticleResponse>? = null
        )
    }
}
