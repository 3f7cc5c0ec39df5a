package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import kotlinx.serialization.Serializable

/**
 * Default empty list lets payloads without "events" still deserialize.
 */
@Serializable
data class RacingTournamentResponse(
    val events: List<SealedGameEventStatus.GameStatusEvent> = emptyList()
)
