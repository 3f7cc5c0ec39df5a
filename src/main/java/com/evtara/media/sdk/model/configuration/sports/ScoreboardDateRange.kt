package com.evtara.media.sdk.model.configuration.sports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ScoreboardDateRange {
    /**
     * These lowercase names are the serialized values; renaming them breaks decoding of stored or
     * received configuration.
     */
    @SerialName("day")
    DAY,

    @SerialName("week")
    WEEK
}
