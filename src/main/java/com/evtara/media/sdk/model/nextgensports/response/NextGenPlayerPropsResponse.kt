package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.nextgensports.EventStatus
import kotlinx.serialization.Serializable

/**
 * status is computed once at construction, so a null or unknown eventStatus yields null.
 */
@Serializable
data class NextGenPlayerPropsResponse(
    val eventId: Double,
    val eventStatus: String? = null,
    val type: String,
    val playerProps: List<NextGenPlayerProp>
) {
    // Status whose keys match eventStatus, ignoring case
    val status: EventStatus? = eventStatus?.let { ses ->
        EventStatus.values().firstOrNull {
            // If several constants share a key, the first in declaration order wins.
            it.keys.any { key -> key.equals(ses, ignoreCase = true) }
        }
    }
}
