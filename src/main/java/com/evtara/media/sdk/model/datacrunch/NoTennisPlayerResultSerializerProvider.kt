@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the NoTennisPlayerResult object. Visibility suppression is needed
 * for the library-internal ObjectSerializer.
 */
internal class NoTennisPlayerResultSerializerProvider private constructor() :
    () -> KSerializer<GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult> {
    companion object {
        val instance = NoTennisPlayerResultSerializerProvider()
    }

    /**
     * The serial name must match the NoTennisPlayerResult entry in
     * SealedTennisPlayerResultSerializerProvider.
     */
    override fun invoke(): KSerializer<GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult> =
        ObjectSerializer(
            "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult",
            GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult
        )
}
