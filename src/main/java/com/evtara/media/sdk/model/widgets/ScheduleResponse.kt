package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import kotlinx.serialization.Serializable

/**
 * A missing "events" field decodes to an empty list rather than failing deserialization.
 */
@Serializable
data class ScheduleResponse(
    val events: List<SealedGameEventStatus.GameStatusEvent> = emptyList()
)
