package com.evtara.media.sdk.model.sapi

import com.evtara.media.sdk.extensions.replace
import korlibs.time.DateTimeTz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Article(
    val id: String,
    val title: String,
    @SerialName("published_date")
    @Serializable(with = DateTimeTzDeserializer::class)
    val publishedDate: DateTimeTz? = null,
    val images: List<Image> = emptyList()
) : SapiSearchable {
    @Serializable
    data class Image(

        @SerialName("source_url")
        val sourceUrl: String? = null,

        val description: String? = null
    ) {
        /**
         * Derived once from sourceUrl and never serialized; e.g. ".../derivatives/default/x.jpg"
         * becomes ".../derivatives/landscape_240/x.jpg". Stays null when sourceUrl is null.
         */
        @Transient
        val thumbnailUrl: String? = sourceUrl?.replace(
            arrayOf(SOURCE_URL_ORIGINAL_SIZE to THUMBNAIL_URL_SIZE),
            ignoreCase = true
        )

        private companion object {
            @Deprecated("Fixed.")
            const val SOURCE_URL_ORIGINAL_SIZE = "/derivatives/default"

            @Deprecated("Fixed.")
            const val THUMBNAIL_URL_SIZE = "/derivatives/landscape_240"
        }
    }
}
