package com.zenvazo.grandpool.configuration.advertisement

import kotlin.math.abs
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

@Serializable
sealed interface GPAdPlacementConfiguration {
    val slotName: String
    val tagOverride: String?
    val type: Type

    @Serializable
    @SerialName(Fixed.TYPE_NAME)
    data class Fixed(
        override val slotName: String,
        override val tagOverride: String?
    ) : GPAdPlacementConfiguration {
        /**
         * Not read from the payload; the subclass alone fixes the type, so it cannot disagree with
         * the discriminator.
         */
        @Transient
        override val type: Type = Type.FIXED

        companion object {
            /**
             * Used both as the polymorphic discriminator and as the Type enum's serial name, so
             * the two stay equal.
             */
            const val TYPE_NAME = "fixed"
        }
    }

    @Serializable
    @SerialName(Inserted.TYPE_NAME)
    data class Inserted(
        override val slotName: String,
        override val tagOverride: String?,
        @SerialName("firstIndex") val firstIndexRaw: Int,
        @SerialName("repeatFrequency") val repeatFrequencyRaw: Int?
    ) : GPAdPlacementConfiguration {
        @Transient
        override val type: Type = Type.INSERTED

        /**
         * A negative index is read as its magnitude, so -3 and 3 both give 3.
         */
        @Transient
        val firstIndex: Int = abs(firstIndexRaw)

        // A frequency of zero means the placement does not repeat
        @Transient
        val repeatFrequency: Int? = repeatFrequencyRaw
            ?.takeIf { it != 0 }
            ?.let { abs(it) }

        companion object {
            const val TYPE_NAME = "inserted"
        }
    }

    @Serializable
    @SerialName(Unknown.TYPE_NAME)
    class Unknown(
        override val slotName: String = "",
        override val tagOverride: String? = null
    ) : GPAdPlacementConfiguration {
        @Transient
        override val type: Type = Type.UNKNOWN

        companion object {
            const val TYPE_NAME = "unknown"
        }
    }

    @Serializable
    enum class Type {
        @SerialName(Fixed.TYPE_NAME)
        FIXED,

        @SerialName(Inserted.TYPE_NAME)
        INSERTED,

        @SerialName(Unknown.TYPE_NAME)
        UNKNOWN
    }

    companion object {
        /**
         * Decoding through this serializer needs serializerModule installed in the format, or no
         * subclass can be resolved.
         */
        val serializer: PolymorphicSerializer<GPAdPlacementConfiguration> = PolymorphicSerializer(GPAdPlacementConfiguration::class)
        val serializerModule: SerializersModule by lazy {
            SerializersModule {
                polymorphic(GPAdPlacementConfiguration::class) {
                    subclass(Fixed::class)
                    subclass(Inserted::class)
                }
                // Any type discriminator not registered above, including "unknown" itself, falls
                // through to this lambda, so decoding never fails on a new placement type.
                polymorphicDefaultDeserializer(GPAdPlacementConfiguration::class) { defaultDeserializer(it) }
            }
        }

        // Placements of an unrecognised type are read as Unknown
        private fun defaultDeserializer(subClassName: String?): DeserializationStrategy<GPAdPlacementConfiguration>? {
            // The subclass name is ignored; every unmatched type decodes as Unknown, whose
            // defaults let it parse even without slotName or tagOverride.
            return Unknown.serializer()
        }
    }
}
