package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule

@Serializable
sealed class RefreshPolicy {
    companion object {
        val serializerModule: SerializersModule by lazy {
            SerializersModule {
                // Registering this module in the Json instance is what makes unknown or absent
                // type discriminators decode as None instead of failing.
                polymorphicDefaultDeserializer(RefreshPolicy::class) { defaultDeserializer(it) }
            }
        }

        // Any unrecognised policy type is read as None.
        private fun defaultDeserializer(s: String?): DeserializationStrategy<RefreshPolicy> = None.serializer()
    }

    @Serializable
    @SerialName("none")
    object None : RefreshPolicy()

    /**
     * Values are whole seconds; nothing here checks that they are positive.
     */
    @Serializable
    @SerialName("intervalTimer")
    data class IntervalTimer(val intervalInSeconds: Long) : RefreshPolicy()

    /**
     * Both values are in seconds and are kept independent; no ordering between them is enforced.
     */
    @Serializable
    @SerialName("timedExpiration")
    data class TimedExpiration(
        val refreshFrequencyInSeconds: Long,
        val contentExpirationInSeconds: Long
    ) : RefreshPolicy()
}
