package com.evtara.media.sdk.viewmodel.scoreboard

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy

@Serializable
data class ScoreboardNavigationData(
    val url: String? = null
) {
    companion object {
        /**
         * Java callers cannot reach the generated serializer() companion function directly, so
         * this static wrapper exposes it to them.
         */
        @JvmStatic
        fun serializerForJava(): SerializationStrategy<ScoreboardNavigationData> = serializer()
    }
}
