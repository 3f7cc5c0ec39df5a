@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.evtara.media.sdk.model.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Creates the polymorphic serializer for the SealedEventOdds hierarchy.
internal object SealedEventOddsSerializer : () -> KSerializer<Any> {
    /**
     * The subclass and serializer arrays are matched by index, so entries must be added or
     * reordered in both together. The cast to KSerializer<Any> is unchecked; callers must only
     * pass SealedEventOdds values.
     */
    override fun invoke(): KSerializer<Any> = SealedClassSerializer(
        "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedEventOdds",
        GameStatusEvent.SealedEventOdds::class,
        arrayOf(
            GameStatusEvent.SealedEventOdds.EventOddsValue::class,
            GameStatusEvent.SealedEventOdds.EventOddsLinkedValue::class,
            GameStatusEvent.SealedEventOdds.NoEventOddsValue::class,
        ),
        arrayOf(
            GameStatusEvent.SealedEventOdds.EventOddsValue.serializer(),
            GameStatusEvent.SealedEventOdds.EventOddsLinkedValue.serializer(),
            ObjectSerializer(
                "com.evtara.media.sdk.model.gamestatus.GameStatusEvent.SealedEventOdds.NoEventOddsValue",
                GameStatusEvent.SealedEventOdds.NoEventOddsValue,
                emptyArray(),
            ),
        ),
        emptyArray(),
    ) as KSerializer<Any>
}
