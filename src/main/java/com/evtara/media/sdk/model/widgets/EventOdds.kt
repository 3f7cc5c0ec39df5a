package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.common.EnumValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventOdds(
    @SerialName("lineType")
    private val rawLineType: String,
    val favoriteCompetitorId: Int,
    val favoritePoints: String,
    private val favoriteMoney: Float,
    private val homeMoney: Float,
    private val awayMoney: Float,
    val total: String
) {
    /**
     * Each value is the lowercase string matched against the serialized lineType; UNKNOWN is the
     * fallback.
     */
    enum class LineType(override val value: String): EnumValue<String> {
        OPENING("opening"),
        CURRENT("current"),
        CLOSING("closing"),
        UNKNOWN("unknown")
    }
    init {
        // Resolves the line type from the raw value, case-insensitively
        var lineType = LineType.UNKNOWN
        for(type in LineType.values()) {
            if(this.rawLineType.equals(type.value, ignoreCase = true)) {
                lineType = type
                // Entry values are distinct, so the first match is the only one.
                break
            }
        }
    }
}
