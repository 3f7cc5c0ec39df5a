package com.evtara.media.sdk.model.configuration.scoreboard

import kotlinx.serialization.Serializable

/**
 * Collapsed state of the leagues in the scoreboard.
 *
 * @property leaguesState A map from league key to its collapsed flag.
 */
@Serializable
data class ScoreboardLeagueCollapsedState(
    val leaguesState: MutableMap<String, Boolean>
) : java.io.Serializable
