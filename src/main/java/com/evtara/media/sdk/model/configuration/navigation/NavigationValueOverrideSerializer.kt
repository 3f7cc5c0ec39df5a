package com.evtara.media.sdk.model.configuration.navigation

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import com.evtara.media.sdk.model.configuration.navigation.menu.NavigationMenuOverrideSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

internal class NavigationValueOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<Navigation.Value>(platform, formFactor) {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "NavigationValueOverrideSerializer",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): Navigation.Value {
        // Only JSON input is supported; any other decoder throws ClassCastException here.
        val jsonDecoder = decoder as JsonDecoder
        return jsonDecoder.decodeJsonElement().jsonObject.let {
            // The menu is read with the platform- and form-factor-aware serializer. A null result
            // fails decoding below instead of falling back to the default menu.
            val menu = it.deserializeJsonObject(
                key = "menu",
                json = jsonDecoder.json,
                serializer = NavigationMenuOverrideSerializer(platform, formFactor)
            )
            // A default instance is built here but not used.
            Navigation.Value()
            Navigation.Value(
                menu = menu ?: throw SerializationException()
            )
        }
    }

    /**
     * Encoding uses the generated serializer, so platform and formFactor play no part in the
     * output.
     */
    override fun serialize(encoder: Encoder, value: Navigation.Value) {
        encoder.encodeSerializableValue(Navigation.Value.serializer(), value)
    }
}
