@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the NoEventOddsValue object. The file suppresses visibility errors
 * because ObjectSerializer is internal to kotlinx.serialization.
 */
internal class NoEventOddsValueSerializerProvider private constructor() :
    () -> KSerializer<GameStatusEvent.SealedEventOdds.NoEventOddsValue> {
    companion object {
        val instance = NoEventOddsValueSerializerProvider()
    }

    /**
     * The serial name string must match the one used inside the SealedEventOdds serializer, or the
     * two will not agree on the type.
     */
    override fun invoke(): KSerializer<GameStatusEvent.SealedEventOdds.NoEventOddsValue> =
        ObjectSerializer(
            "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedEventOdds.NoEventOddsValue",
            GameStatusEvent.SealedEventOdds.NoEventOddsValue
        )
}
