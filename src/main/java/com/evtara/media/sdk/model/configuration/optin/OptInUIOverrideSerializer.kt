package com.evtara.media.sdk.model.configuration.optin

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
import kotlinx.serialization.json.jsonObject

class OptInUIOverrideSerializer(platform: ConfigOverridePlatform,
                                    formFactor: ConfigOverrideFormFactor
): OverrideSerializer<OptInUI>(platform, formFactor) {
    /**
     * Every nested serializer is built with the same platform and form factor, so overrides are
     * resolved consistently throughout the tree.
     */
    override fun deserialize(decoder: Decoder): OptInUI {
        val jsonDecoder = (decoder as JsonDecoder)
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
        val logo = deserializeJsonObject(
            jsonObject,
            "logo",
            jsonDecoder.json,
            OptInUILogoOverrideSerializer(platform, formFactor)
        )

        val toolbar = deserializeJsonObject(
            jsonObject,
            "toolbar",
            jsonDecoder.json,
            OptInColorOverrideSerializer(platform, formFactor)
        )

        // The key is lowercase "statusbar", matching the OptInUI property name rather than the
        // local variable's casing.
        val statusBar = deserializeJsonObject(
            jsonObject,
            "statusbar",
            jsonDecoder.json,
            OptInColorOverrideSerializer(platform, formFactor)
        )

        val window = deserializeJsonObject(
            jsonObject,
            "window",
            jsonDecoder.json,
            OptInColorOverrideSerializer(platform, formFactor)
        )

        val optInButton = deserializeJsonObject(
            jsonObject,
            "optInButton",
            jsonDecoder.json,
            OptInUIButtonOverrideSerializer(platform, formFactor)
        )

        val optOutButton = deserializeJsonObject(
            jsonObject,
            "optOutButton",
            jsonDecoder.json,
            OptInUIButtonOverrideSerializer(platform, formFactor)
        )

        val html = deserializeJsonObject(
            jsonObject,
            "html",
            jsonDecoder.json,
            OptInUIHtmlOverrideSerializer(platform, formFactor)
        )

        // A default OptInUI is built only to borrow its logo; logo is the one optional section.
        val defaultUi =  OptInUI()
        // All sections other than logo are required: if any is absent or unparsable the whole
        // OptInUI is rejected, rather than mixing defaults with partial config.
        return OptInUI(
            logo = logo ?: defaultUi.logo,
            toolbar = toolbar ?: throw SerializationException(),
            statusbar = statusBar ?: throw SerializationException(),
            window = window ?: throw SerializationException(),
            optInButton = optInButton ?: throw SerializationException(),
            optOutButton = optOutButton ?: throw SerializationException(),
            html = html ?: throw SerializationException()
        )
    }

    /**
     * Serialization ignores platform and form factor and writes the resolved values through the
     * generated serializer.
     */
    override fun serialize(encoder: Encoder, value: OptInUI) {
        encoder.encodeSerializableValue(OptInUI.serializer(), value)
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OptInUIOverrideSerializer", PrimitiveKind.STRING)
}
