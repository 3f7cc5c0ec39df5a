@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the NoResult object. It is built with ObjectSerializer, which is
 * internal to the library, hence the suppression.
 */
internal class NoResultSerializerProvider private constructor() :
    () -> KSerializer<GameStatusEvent.SealedResult.NoResult> {
    companion object {
        val instance = NoResultSerializerProvider()
    }

    /**
     * The serial name must equal the NoResult entry in SealedResultSerializerProvider.
     */
    override fun invoke(): KSerializer<GameStatusEvent.SealedResult.NoResult> =
        ObjectSerializer(
            "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedResult.NoResult",
            GameStatusEvent.SealedResult.NoResult
        )
}
