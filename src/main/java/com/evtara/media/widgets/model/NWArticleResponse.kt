package com.evtara.media.widgets.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only "title" and "type" are required; the rest default to null when absent. The raw "id" is kept
 * as idInternal so id can be derived, e.g. "a.b.c" gives "a.b".
 */
@Serializable
data class NWArticleResponse(
    @SerialName("id") val idInternal: String? = null,
    val title: String,
    val type: String,
    val publishingDate: String? = null,
    val images: List<Image>? = null
) {
    // First two dot-separated parts of idInternal
    @Transient
    val id: String? = idInternal?.split(".")?.take(2)?.joinToString(".")

    @Serializable
    data class Image(
        val type: String,
        val url: String
    )
}
