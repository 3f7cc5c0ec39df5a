@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.evtara.media.sdk.model.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Creates the polymorphic serializer for the SealedResult hierarchy.
internal object SealedResultSerializer : () -> KSerializer<Any> {
    /**
     * Subclasses and serializers pair up by position; keep both arrays in the same order. The
     * unchecked cast relies on callers passing only SealedResult values.
     */
    override fun invoke(): KSerializer<Any> = SealedClassSerializer(
        "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedResult",
        GameStatusEvent.SealedResult::class,
        arrayOf(
            GameStatusEvent.SealedResult.Result::class,
            GameStatusEvent.SealedResult.NoResult::class,
        ),
        arrayOf(
            GameStatusEvent.SealedResult.Result.serializer(),
            ObjectSerializer(
                "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedResult.NoResult",
                GameStatusEvent.SealedResult.NoResult,
                emptyArray(),
            ),
        ),
        emptyArray(),
    ) as KSerializer<Any>
}
