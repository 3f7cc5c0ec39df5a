package com.zenvazo.grandpool.model.performer

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

@Serializable
abstract class GPPerformer {
    abstract val type: String
    abstract val id: Int

    open val points: Points = Points()

    protected open val rawDistinction: String? = null

    /**
     * Only the exact strings "top" and "bottom" map to HOT and COLD; null, other casing or any
     * other value gives NONE.
     */
    open val distinction: Distinction
        get() = when(rawDistinction) {
            "top" -> Distinction.HOT
            "bottom" -> Distinction.COLD
            else -> Distinction.NONE
        }

    @Serializable
    data class Points(
        val projection: Int? = null,
        val change: Int? = null,
        val total: Int? = null,
        val period: Int? = null
    )

    enum class Distinction {
        COLD,
        HOT,
        NONE
    }

    companion object {
        val serializer = PolymorphicSerializer(GPPerformer::class)

        /**
         * Built once on first use; a JSON instance must be configured with this module, or
         * decoding through serializer fails for the registered subclasses.
         */
        val serializerModule: SerializersModule by lazy {
            SerializersModule {
                polymorphic(GPPerformer::class) {
                    subclass(PlayerPerformer::class, PlayerPerformer.serializer())
                    subclass(TeamPerformer::class, TeamPerformer.serializer())
                    subclass(UnknownPerformer::class, UnknownPerformer.serializer())

                    // Any unregistered type name falls back to the unknown performer
                    polymorphicDefaultDeserializer(GPPerformer::class) {
                        UnknownPerformer.serializer()
                    }
                }
            }
        }
    }
}
