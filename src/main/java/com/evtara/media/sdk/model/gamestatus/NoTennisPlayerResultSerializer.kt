@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evtara.media.sdk.model.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Creates the serializer for the NoTennisPlayerResult singleton.
internal object NoTennisPlayerResultSerializer : () -> KSerializer<Any> {
    /**
     * The serial name must match the NoTennisPlayerResult entry in
     * SealedTennisPlayerResultSerializer so both describe one type.
     */
    override fun invoke(): KSerializer<Any> = ObjectSerializer(
        "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult",
        GameStatusEvent.SealedTennisPlayerResult.NoTennisPlayerResult,
        emptyArray(),
    )
}
