package com.evtara.media.sdk.viewmodel.eventdetails

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.Transient

private const val CONTRAST_LIGHT = "1"

@Serializable
data class GameStatusNavigationData(
    val leagueDatacrunchId: String,
    val eventId: String,
    val contrast: String = "0",
    val forceLive: Boolean = false,
) {
    /**
     * Derived once at construction and left out of serialization. Only "1", in any letter case,
     * means light, so the default "0" gives false.
     */
    @Transient
    val lightContrast: Boolean = contrast.equals(CONTRAST_LIGHT, true)

    companion object {
        // Exposes the generated serializer to Java callers
        @JvmStatic
        fun serializerForJava(): SerializationStrategy<GameStatusNavigationData> = serializer()
    }
}
