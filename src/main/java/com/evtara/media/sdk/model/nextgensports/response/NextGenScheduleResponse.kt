package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import kotlinx.serialization.Serializable

/**
 * A missing "events" field decodes to an empty map instead of failing.
 */
@Serializable
data class NextGenScheduleResponse(
    val events: Map<String, Map<String, List<SealedGameEventStatus.NextGenGameStatus>>> = mapOf(),
)
