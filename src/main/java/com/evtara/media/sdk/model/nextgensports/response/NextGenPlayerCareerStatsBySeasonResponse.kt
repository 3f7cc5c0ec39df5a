package com.evtara.media.sdk.model.nextgensports.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * playerId and statsBySeason have no defaults, so decoding fails when either key is absent.
 */
@Serializable
data class NextGenPlayerCareerStatsBySeasonResponse (
    val category: String? = null,
    val playerId: Int,
    @SerialName("statsBySeason") private val internalStatsBySeason: List<Map<String, String?>>,
){
    /**
     * Derived once at construction, never serialized; null stat values become "-", e.g. {"goals":
     * null} reads as {"goals": "-"}.
     */
    @Transient
    val statsBySeason: List<Map<String, String>> = internalStatsBySeason.map { map ->
        map.mapValues { it.value ?: "-" }
    }
}
