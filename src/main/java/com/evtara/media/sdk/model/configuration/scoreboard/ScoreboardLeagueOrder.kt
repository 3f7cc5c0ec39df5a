package com.evtara.media.sdk.model.configuration.scoreboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps the "leaguesOrder" key; with no default, decoding fails when the key is absent.
 */
@Serializable
data class ScoreboardLeagueOrder(
    @SerialName("leaguesOrder")val leaguesOrder: List<String>
) : java.io.Serializable
