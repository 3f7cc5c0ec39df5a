@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies a polymorphic serializer for SealedResult with two subclasses, Result and NoResult.
 */
internal class SealedResultSerializerProvider private constructor() :
    () -> KSerializer<GameStatusEvent.SealedResult> {
    companion object {
        val instance = SealedResultSerializerProvider()
    }

    /**
     * The two arrays are paired by position. Reordering or extending one without the other sends a
     * subclass to the wrong serializer.
     */
    override fun invoke(): KSerializer<GameStatusEvent.SealedResult> =
        SealedClassSerializer(
            "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedResult",
            GameStatusEvent.SealedResult::class,
            arrayOf(
                GameStatusEvent.SealedResult.Result::class,
                GameStatusEvent.SealedResult.NoResult::class
            ),
            arrayOf(
                GameStatusEvent.SealedResult.Result.serializer(),
                ObjectSerializer(
                    "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedResult.NoResult",
                    GameStatusEvent.SealedResult.NoResult
                ),
            )
        )
}
