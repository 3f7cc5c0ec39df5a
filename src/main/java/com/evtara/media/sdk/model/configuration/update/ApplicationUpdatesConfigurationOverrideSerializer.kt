package com.evtara.media.sdk.model.configuration.update

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Reads an [ApplicationUpdatesConfiguration] from a JSON object, decoding both
 * updates with an [ApplicationUpdateOverrideSerializer] for the same platform and form factor.
 */
class ApplicationUpdatesConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<ApplicationUpdatesConfiguration>(platform, formFactor) {
    
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "ApplicationUpdatesConfigurationOverrideSerializer",
            PrimitiveKind.STRING
        )
    
    override fun deserialize(decoder: Decoder): ApplicationUpdatesConfiguration {
        // Casting to JsonDecoder gives access to the raw element and to the Json instance passed
        // on below.
        decoder as JsonDecoder
        
        val element: JsonObject = decoder.decodeJsonElement().jsonObject
        
        // A fresh nested serializer with this serializer's platform and form factor means both
        // updates resolve overrides the same way as the parent. Passing decoder.json keeps the
        // caller's Json settings for the nested read.
        val forceUpdate =
            deserializeJsonObject(
                element,
                "forceUpdate",
                decoder.json,
                ApplicationUpdateOverrideSerializer(platform, formFactor)
            )
        
        val recommendedUpdate =
            deserializeJsonObject(
                element,
                "recommendedUpdate",
                decoder.json,
                ApplicationUpdateOverrideSerializer(platform, formFactor)
            )
        
        // Both values are nullable, so an absent field yields a null update here.
        return ApplicationUpdatesConfiguration(forceUpdate = forceUpdate, recommendedUpdate = recommendedUpdate)
    }
    
    override fun serialize(encoder: Encoder, value: ApplicationUpdatesConfiguration) {
        // Encoding ignores platform and form factor and writes the plain generated form.
        encoder.encodeSerializableValue(ApplicationUpdatesConfiguration.serializer(), value)
    }
    
}
