package com.evtara.media.sdk.model.configuration.update

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Reads an [ApplicationUpdate] from a JSON object for the given platform and form factor.
 * All three fields are required; a missing one fails with a [SerializationException].
 */
class ApplicationUpdateOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<ApplicationUpdate>(platform, formFactor) {
    
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ApplicationUpdateOverrideSerializer", PrimitiveKind.STRING)
    
    override fun deserialize(decoder: Decoder): ApplicationUpdate {
        // Only a JSON decoder is supported; any other format fails here with a ClassCastException.
        decoder as JsonDecoder
        
        // Fails if the input is a JSON array or primitive rather than an object.
        val element: JsonObject = decoder.decodeJsonElement().jsonObject
        
        // All three fields are read before any is checked, so a missing field only fails at
        // construction.
        val versionName = deserializePrimitiveString(element, "versionName")
        val updateTitle = deserializePrimitiveString(element, "updateTitle")
        val updateMessage = deserializePrimitiveString(element, "updateMessage")
        
        // The thrown exception carries no message, so it does not say which field was missing.
        return ApplicationUpdate(
            versionName = versionName ?: throw SerializationException(),
            updateTitle = updateTitle ?: throw SerializationException(),
            updateMessage = updateMessage ?: throw SerializationException()
        )
    }
    
    /**
     * Writes through the generated serializer, so platform and form factor play no part in output.
     */
    override fun serialize(encoder: Encoder, value: ApplicationUpdate) {
        encoder.encodeSerializableValue(ApplicationUpdate.serializer(), value)
    }
    
}
