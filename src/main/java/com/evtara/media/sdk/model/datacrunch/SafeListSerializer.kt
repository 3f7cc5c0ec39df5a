package com.evtara.media.sdk.model.datacrunch

import co.touchlab.kermit.Logger
import com.evtara.media.sdk.extensions.withClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray

/**
 * Decodes a JSON array, dropping elements that fail to decode instead of failing the whole list.
 */
public open class SafeListSerializer<E : Any>(private val elementSerializer: KSerializer<E>) : KSerializer<List<E>> {

    private val logger = Logger.withClass(SafeListSerializer::class)

    private val listSerializer: KSerializer<List<E>> = ListSerializer(elementSerializer)
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<E> {
        // Only works with Json; any other decoder throws ClassCastException here.
        decoder as JsonDecoder
        val jsonArray = decoder.decodeJsonElement().jsonArray

        return jsonArray.mapNotNull {
            try {
                decoder.json.decodeFromJsonElement(elementSerializer, it)
            } catch (e: SerializationException) {
                logger.e(e) { "Failed to decode Json element. ${e.message}. Json element: $it" }
                null
            }
        }
    }

    /**
     * Encoding is not filtered and writes every element as a plain list.
     */
    override fun serialize(encoder: Encoder, value: List<E>) {
        listSerializer.serialize(encoder, value)
    }


}
