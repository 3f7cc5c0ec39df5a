@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies a polymorphic serializer for SealedSpecialTeamState that covers SpecialTeamState and
 * NoSpecialTeamState.
 */
internal class SealedSpecialTeamStateSerializerProvider private constructor() :
    () -> KSerializer<GameStatusEvent.SealedSpecialTeamState> {
    companion object {
        val instance = SealedSpecialTeamStateSerializerProvider()
    }

    /**
     * The subclass and serializer arrays correspond index by index. The serial names written here
     * decide which subclass is picked during decoding.
     */
    override fun invoke(): KSerializer<GameStatusEvent.SealedSpecialTeamState> =
        SealedClassSerializer(
            "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedSpecialTeamState",
            GameStatusEvent.SealedSpecialTeamState::class,
            arrayOf(
                GameStatusEvent.SealedSpecialTeamState.SpecialTeamState::class,
                GameStatusEvent.SealedSpecialTeamState.NoSpecialTeamState::class
            ),
            arrayOf(
                GameStatusEvent.SealedSpecialTeamState.SpecialTeamState.serializer(),
                ObjectSerializer(
                    "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedSpecialTeamState.NoSpecialTeamState",
                    GameStatusEvent.SealedSpecialTeamState.NoSpecialTeamState
                ),
            )
        )
}
