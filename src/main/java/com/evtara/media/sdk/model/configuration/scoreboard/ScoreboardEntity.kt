package com.evtara.media.sdk.model.configuration.scoreboard

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import kotlinx.serialization.Serializable

/**
 * Game status events grouped by league key; nested types must also stay Java-serializable.
 */
@Serializable
data class ScoreboardEntity(
    val leagues: Map<String, List<SealedGameEventStatus.GameStatusEvent>>
) : java.io.Serializable
