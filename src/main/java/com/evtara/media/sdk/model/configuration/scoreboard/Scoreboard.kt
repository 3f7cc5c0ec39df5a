package com.evtara.media.sdk.model.configuration.scoreboard

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import kotlinx.serialization.Serializable

/**
 * TeamEntity.League is the map key type, so it must be serializable for this class to serialize.
 */
@Serializable
/**
 * Scoreboard user profile feature.
 *
 * @param favouriteTeamsEvents records of the favourite teams
 * @param leagues records of all the leagues for current date
 */
data class Scoreboard(
    val favouriteTeamsEvents : List<ScoreboardEvent>,
    val leagues : Map<TeamEntity.League,List<ScoreboardEvent>>
) : java.io.Serializable
