package com.evtara.media.sdk.viewmodel.scoreboard.scores

import kotlin.jvm.JvmStatic
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy

/**
 * url is optional and defaults to null, while leagueDatacrunchId must always be supplied.
 */
@Serializable
public data class ScoresNavigationData(
    val url: String? = null,
    val leagueDatacrunchId: String,
) {
    companion object {
        /**
         * Exposes the generated serializer as a static method so Java callers can encode this
         * data.
         */
        @JvmStatic
        fun serializerForJava(): SerializationStrategy<ScoresNavigationData> = serializer()
    }
}
