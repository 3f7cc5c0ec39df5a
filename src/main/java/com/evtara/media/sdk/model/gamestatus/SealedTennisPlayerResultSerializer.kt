@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.evtara.media.sdk.model.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Creates the polymorphic serializer for the SealedTennisPlayerResult hierarchy.
internal object SealedTennisPlayerResultSerializer : () -> KSerializer<Any> {
    /**
     * Subclasses and serializers pair up by position; keep both arrays in the same order. The
     * unchecked cast relies on callers passing only SealedTennisPlayerResult values.
     */
    override fun invoke(): KSerializer<Any> = SealedClassSerializer(
        "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedTennisPlayerResult",
        GameStatusEvent.SealedTennisPlayerResult::class,
        arrayOf(
            GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult::class,
            GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult::class,
        ),
        arrayOf(
            GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult.serializer(),
            ObjectSerializer(
                "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult",
                GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult,
                emptyArray(),
            ),
        ),
        emptyArray(),
    ) as KSerializer<Any>
}
