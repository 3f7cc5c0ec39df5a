package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded with kotlinx.serialization; awayCompetitor and homeCompetitor map to away and home. The
 * four next/previous fields may be absent, falling back to null or an empty map.
 */
@Serializable
data class AtBatResponse(
    val balls: Int,
    val strikes: Int,
    val outs: Int,
    @SerialName("awayCompetitor")
    val away: Competitor,
    @SerialName("homeCompetitor")
    val home: Competitor,
    val pitcher: Player,
    val pitcherStats: Map<String, String>,
    val batter: Player,
    val batterStats: Map<String, String>,
    val nextBatter: Player? = null,
    val nextBatterStats: Map<String, String> = emptyMap(),
    val previousBatter: Player? = null,
    val previousBatterStats: Map<String, String> = emptyMap()
)
