package com.evtara.media.sdk.viewmodel.eventdetails

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy

/**
 * eventTemplate defaults to GENERIC; competitor ids stay null unless the caller supplies them.
 */
@Serializable
data class LeagueEventDetailsNavigationData(
    val leagueDatacrunchId: String,
    val eventId: String,
    val eventTemplate: EventTemplates = EventTemplates.GENERIC,
    val homeCompetitorId: Int? = null,
    val awayCompetitorId: Int? = null
) {
    companion object {
        @JvmStatic
        fun serializerForJava(): SerializationStrategy<LeagueEventDetailsNavigationData> = serializer()
    }
}
