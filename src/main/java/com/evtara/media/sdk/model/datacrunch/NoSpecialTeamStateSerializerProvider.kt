@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the NoSpecialTeamState object. The file suppression allows use of
 * the library's internal ObjectSerializer.
 */
internal class NoSpecialTeamStateSerializerProvider private constructor() :
    () -> KSerializer<GameStatusEvent.SealedSpecialTeamState.NoSpecialTeamState> {
    companion object {
        val instance = NoSpecialTeamStateSerializerProvider()
    }

    /**
     * This serial name has to stay identical to the one registered in
     * SealedSpecialTeamStateSerializerProvider.
     */
    override fun invoke(): KSerializer<GameStatusEvent.SealedSpecialTeamState.NoSpecialTeamState> =
        ObjectSerializer(
            "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedSpecialTeamState.NoSpecialTeamState",
            GameStatusEvent.SealedSpecialTeamState.NoSpecialTeamState
        )
}
