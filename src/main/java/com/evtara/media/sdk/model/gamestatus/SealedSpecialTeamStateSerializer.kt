@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.evtara.media.sdk.model.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Creates the polymorphic serializer for the SealedSpecialTeamState hierarchy.
internal object SealedSpecialTeamStateSerializer : () -> KSerializer<Any> {
    /**
     * Subclasses and serializers pair up by position; keep both arrays in the same order. The
     * unchecked cast relies on callers passing only SealedSpecialTeamState values.
     */
    override fun invoke(): KSerializer<Any> = SealedClassSerializer(
        "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedSpecialTeamState",
        GameStatusEvent.SealedSpecialTeamState::class,
        arrayOf(
            GameStatusEvent.SealedSpecialTeamState.SpecialTeamState::class,
            GameStatusEvent.SealedSpecialTeamState.NoSpecialTeamState::class,
        ),
        arrayOf(
            GameStatusEvent.SealedSpecialTeamState.SpecialTeamState.serializer(),
            ObjectSerializer(
                "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedSpecialTeamState.NoSpecialTeamState",
                GameStatusEvent.SealedSpecialTeamState.NoSpecialTeamState,
                emptyArray(),
            ),
        ),
        emptyArray(),
    ) as KSerializer<Any>
}
