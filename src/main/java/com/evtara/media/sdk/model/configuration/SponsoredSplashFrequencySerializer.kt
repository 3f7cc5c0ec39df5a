package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SponsoredSplashFrequencySerializer: KSerializer<SponsoredSplash.Frequency> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SponsoredSplashFrequency", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SponsoredSplash.Frequency {
        // Matching is case-insensitive: "ONCEPERDAY" and "oncePerDay" both give ONCE_PER_DAY.
        return when(decoder.decodeString().lowercase()){
            "oncePerDay".lowercase() -> SponsoredSplash.Frequency.ONCE_PER_DAY
            "everyXHours".lowercase() -> SponsoredSplash.Frequency.EVERY_X_HOURS
            "everyLaunch".lowercase() -> SponsoredSplash.Frequency.EVERY_LAUNCH
            else -> SponsoredSplash.Frequency.EVERY_LAUNCH
        }
    }

    override fun serialize(encoder: Encoder, value: SponsoredSplash.Frequency) {
        // Exhaustive over the enum, so adding a Frequency constant will not compile until it gets
        // a string here.
        val string = when (value) {
            SponsoredSplash.Frequency.EVERY_LAUNCH -> "everyLaunch"
            SponsoredSplash.Frequency.ONCE_PER_DAY -> "oncePerDay"
            SponsoredSplash.Frequency.EVERY_X_HOURS -> "everyXHours"
        }
        // Emits the camel-case spelling, which the reader above accepts back, so values
        // round-trip.
        encoder.encodeString(string)
    }
}
