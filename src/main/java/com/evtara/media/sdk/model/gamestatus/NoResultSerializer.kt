@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evtara.media.sdk.model.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Creates the serializer for the NoResult singleton.
internal object NoResultSerializer : () -> KSerializer<Any> {
    /**
     * The serial name must match the NoResult entry in SealedResultSerializer so both describe one
     * type.
     */
    override fun invoke(): KSerializer<Any> = ObjectSerializer(
        "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedResult.NoResult",
        GameStatusEvent.SealedResult.NoResult,
        emptyArray(),
    )
}
