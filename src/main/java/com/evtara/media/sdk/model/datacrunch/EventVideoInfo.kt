package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.brand.Brand

sealed class EventVideoInfo {

    object NotSet : EventVideoInfo()

    /**
     * Implements both kotlinx and java.io Serializable, so every property type must support both
     * forms of serialization.
     */
    @kotlinx.serialization.Serializable
    data class Value(
        val id: String,
        val videoId: Int,
        val title: String,
        val description: String? = null,
        val channel: String? = null,
        val thumbnailUrl: String? = null,
        val brand: String,
        val type: String? = null,
        val tags: List<String> = emptyList(),
        val resourceCodes: List<String> = emptyList(),
        val contentPackageIds: List<Int> = emptyList(),
        val live: Boolean,
        val requireAuth: Boolean,
        val venueId: Int? = null,
        val availability: VideoAvailability = VideoAvailability.UNKNOWN
    ): EventVideoInfo(), java.io.Serializable {
        /**
         * Looks up type in typeByName. A null or unrecognized type, for example "clip", resolves
         * to UNKNOWN, so this getter never throws.
         */
        val videoType: VideoType
            get() = typeByName[type] ?: VideoType.UNKNOWN

        companion object {
            /**
             * Because the map has a null key, a missing type maps to UNKNOWN without needing a
             * separate null check.
             */
            private val typeByName = mapOf(
                "stream" to VideoType.STREAM,
                "highlight" to VideoType.HIGHLIGHT,
                null to VideoType.UNKNOWN
            )
        }
    }

    enum class VideoType {
        STREAM,
        HIGHLIGHT,
        UNKNOWN
    }

    enum class VideoAvailability {
        AVAILABLE,
        UNAVAILABLE,
        UNKNOWN
    }

    companion object {
        // Builds a fixed live stream entry for the given brand.
        fun getLiveEventVideo(brand: Brand): Value {
            // Every call returns an entry with the same videoId and an empty id and title. Only
            // brand and resourceCodes vary with the brand.
            return Value(
                id = "",
                videoId = 394535,
                title = "",
                description = null,
                channel = null,
                thumbnailUrl = null,

                brand = brand.code,
                type = "stream",

                tags = listOf(),
                resourceCodes = listOfNotNull(brand.productSkuValues.firstOrNull()),
                contentPackageIds = listOf(),

                live = true,
                requireAuth = true,
                venueId = -1,
                availability = VideoAvailability.AVAILABLE
            )
        }
    }
}
