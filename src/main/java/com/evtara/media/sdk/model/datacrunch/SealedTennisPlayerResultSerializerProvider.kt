@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies a polymorphic serializer for SealedTennisPlayerResult with TennisPlayerResult and
 * NoTennisPlayerResult.
 */
internal class SealedTennisPlayerResultSerializerProvider private constructor() :
    () -> KSerializer<GameStatusEvent.SealedTennisPlayerResult> {
    companion object {
        val instance = SealedTennisPlayerResultSerializerProvider()
    }

    /**
     * Entries in the two arrays pair up by index, so both lists must change together and in the
     * same order.
     */
    override fun invoke(): KSerializer<GameStatusEvent.SealedTennisPlayerResult> =
        SealedClassSerializer(
            "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedTennisPlayerResult",
            GameStatusEvent.SealedTennisPlayerResult::class,
            arrayOf(
                GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult::class,
                GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult::class
            ),
            arrayOf(
                GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult.serializer(),
                ObjectSerializer(
                    "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult",
                    GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult
                ),
            )
        )
}
