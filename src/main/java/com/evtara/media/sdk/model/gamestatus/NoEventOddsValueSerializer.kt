@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evtara.media.sdk.model.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Creates the serializer for the NoEventOddsValue singleton.
internal object NoEventOddsValueSerializer : () -> KSerializer<Any> {
    /**
     * The serial name must match the one used for this object inside SealedEventOddsSerializer, or
     * the two serializers describe different types.
     */
    override fun invoke(): KSerializer<Any> = ObjectSerializer(
        "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedEventOdds.NoEventOddsValue",
        GameStatusEvent.SealedEventOdds.NoEventOddsValue,
        emptyArray(),
    )
}
