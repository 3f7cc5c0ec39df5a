package com.evtara.media.sdk.model.configuration.scoreboard

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import kotlinx.serialization.Serializable

/**
 * Pairs one game event with its league; both fields must stay Java-serializable.
 */
@Serializable
data class ScoreboardEvent(
    val league: TeamEntity.League,
    val event: SealedGameEventStatus
) : java.io.Serializable
