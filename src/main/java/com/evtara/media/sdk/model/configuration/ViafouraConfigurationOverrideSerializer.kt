package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

/**
 * Serializer that handles applying overrides to Viafoura configuration
 * */
internal class ViafouraConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
): OverrideSerializer<ViafouraConfiguration>(platform, formFactor) {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "ViafouraConfigurationOverrideSerializer",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): ViafouraConfiguration {
        // Only a JSON decoder works here: any other decoder fails the cast, and a JSON value that
        // is not an object makes jsonObject throw.
        val jsonObject = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        // A missing key reads as null, which the constructor call below replaces with the default.
        val commentsEnabled = jsonObject.deserializePrimitiveBool("commentsEnabled")
        val siteDomain = jsonObject.deserializePrimitiveString("siteDomain")
        val loginUrl = jsonObject.deserializePrimitiveString("loginUrl")
        val commentsUrl = jsonObject.deserializePrimitiveString("commentsUrl")

        // Get the default values
        val default = ViafouraConfiguration()

        // Absent keys keep the defaults, so {"siteDomain":"a"} yields commentsEnabled false,
        // siteDomain "a" and null URLs.
        return ViafouraConfiguration(
            commentsEnabled = commentsEnabled ?: default.commentsEnabled,
            siteDomain = siteDomain ?: default.siteDomain,
            loginUrl = loginUrl ?: default.loginUrl,
            commentsUrl = commentsUrl ?: default.commentsUrl
        )
    }

    override fun serialize(encoder: Encoder, value: ViafouraConfiguration) {
        // Encoding uses the plugin-generated serializer, so every field is written, defaults
        // included.
        encoder.encodeSerializableValue(ViafouraConfiguration.serializer(), value)
    }
}
