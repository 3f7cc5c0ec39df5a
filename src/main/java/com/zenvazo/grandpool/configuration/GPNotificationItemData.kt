package com.zenvazo.grandpool.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * A notification preference of the more screen, by its "type": "email" or "push".
 */
@Serializable
abstract class GPNotificationItemData {
    abstract val title: String
    abstract val description: String

    @Serializable
    @SerialName("email")
    data class Email(override val title: String, override val description: String) : GPNotificationItemData()

    @Serializable
    @SerialName("push")
    data class Push(
        override val title: String,
        override val description: String,
        @SerialName("alert_topic") val alertTopic: String,
    ) : GPNotificationItemData()

    /** Any other type: left out of the list. */
    @Serializable
    @SerialName("unknown")
    data class Unknown(override val title: String = "", override val description: String = "") : GPNotificationItemData()

    companion object {
        val serializerModule: SerializersModule by lazy {
            SerializersModule {
                // Each subclass's SerialName is the "type" value that selects it, so a new type
                // also needs a subclass line here.
                polymorphic(GPNotificationItemData::class) {
                    subclass(Email::class, Email.serializer())
                    subclass(Push::class, Push.serializer())
                    subclass(Unknown::class, Unknown.serializer())
                    // A type with no subclass registered here decodes as Unknown instead of
                    // failing; Unknown's defaults let it decode without a title or description.
                    defaultDeserializer { Unknown.serializer() }
                }
            }
        }
    }
}
