package com.evtara.media.sdk.viewmodel.eventdetails

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy

/**
 * Carries only the league identifier and is serializable so it can be passed as navigation data.
 */
@Serializable
data class LeagueDetailsNavigationData(
    val leagueDatacrunchId: String
) {
    companion object {
        // Exposes the generated serializer to Java callers
        @JvmStatic
        fun serializerForJava(): SerializationStrategy<LeagueDetailsNavigationData> = serializer()
    }
}
