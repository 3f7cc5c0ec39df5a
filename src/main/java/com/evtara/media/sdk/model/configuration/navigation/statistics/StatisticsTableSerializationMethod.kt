package com.evtara.media.sdk.model.configuration.navigation.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default, so a payload that omits them decodes as the DEFAULT type with an empty
 * tableName; java.io.Serializable also lets instances be passed through Java serialization.
 */
@Serializable
data class StatisticsTableSerializationMethod(
    val type: Type = Type.DEFAULT,
    val tableName: String = "",
) : java.io.Serializable {
    /**
     * Constants decode only from the SerialName strings, not the Kotlin constant names.
     */
    @Serializable
    enum class Type {
        @SerialName("Default")
        DEFAULT,

        @SerialName("WildCard")
        WILDCARD,

        @SerialName("CupGroup")
        CUP_GROUP,

        @SerialName("PlayerList")
        PLAYER_LIST,

        @SerialName("CompetitorList")
        COMPETITOR_LIST,
    }
}
