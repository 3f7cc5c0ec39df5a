@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies a polymorphic serializer for SealedEventOdds that covers three subclasses.
 */
internal class SealedEventOddsSerializerProvider private constructor() :
    () -> KSerializer<GameStatusEvent.SealedEventOdds> {
    companion object {
        val instance = SealedEventOddsSerializerProvider()
    }

    /**
     * The subclass array and the serializer array are matched by index, so both must keep the same
     * length and order. Adding a subclass means adding to both.
     */
    override fun invoke(): KSerializer<GameStatusEvent.SealedEventOdds> =
        SealedClassSerializer(
            "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedEventOdds",
            GameStatusEvent.SealedEventOdds::class,
            arrayOf(
                GameStatusEvent.SealedEventOdds.EventOddsValue::class,
                GameStatusEvent.SealedEventOdds.EventOddsLinkedValue::class,
                GameStatusEvent.SealedEventOdds.NoEventOddsValue::class
            ),
            arrayOf(
                GameStatusEvent.SealedEventOdds.EventOddsValue.serializer(),
                GameStatusEvent.SealedEventOdds.EventOddsLinkedValue.serializer(),
                ObjectSerializer(
                    "com.evtara.media.sdk.model.datacrunch.GameStatusEvent.SealedEventOdds.NoEventOddsValue",
                    GameStatusEvent.SealedEventOdds.NoEventOddsValue
                )
            )
        )
}
