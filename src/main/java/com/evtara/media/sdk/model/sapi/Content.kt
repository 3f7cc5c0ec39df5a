package com.evtara.media.sdk.model.sapi

import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import korlibs.time.fromSeconds
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only title is required when decoding; a missing content_id gives null and missing packages give
 * an empty list.
 */
@Serializable
data class Content(
    val title: String,
    @SerialName("content_id")
    val contentId: Int? = null,
    @SerialName("packages")
    val contentPackages: List<ContentPackage> = emptyList()
) : SapiSearchable {

    @Serializable
    data class ContentPackage(
        val images: List<Image> = emptyList(),
        val playback: List<Playback> = emptyList(),
    )

    @Serializable
    data class Image(
        val url: String? = null,
        @SerialName("image_type")
        val imageType: String? = null,
    ) {
        /**
         * Computed once at construction from imageType; matching is exact and case-sensitive, so a
         * null or differently cased type gives false.
         */
        val isThumbnail: Boolean = imageType == IMAGE_TYPE_THUMBNAIL

        private companion object {
            const val IMAGE_TYPE_THUMBNAIL = "thumbnail"
        }
    }

    @Serializable
    data class Playback(
        @Serializable(with = DateTimeTzDeserializer::class)
        @SerialName("schedule_start_time")
        val scheduleStartTime: DateTimeTz? = null,
        @SerialName("duration")
        val rawDuration: String? = null
    ) {
        // Duration in seconds parsed from rawDuration; null when missing or not a number
        @Transient
        val duration: TimeSpan? = rawDuration?.toIntOrNull()?.let { TimeSpan.fromSeconds(it) }
    }
}
