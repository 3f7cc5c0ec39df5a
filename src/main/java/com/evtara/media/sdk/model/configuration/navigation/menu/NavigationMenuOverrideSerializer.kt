package com.evtara.media.sdk.model.configuration.navigation.menu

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

class NavigationMenuOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<NavigationMenu>(platform, formFactor) {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("NavigationMenuOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): NavigationMenu {
        // This cast throws ClassCastException for any non-JSON format. The JSON tree is needed to
        // look up keys by name.
        val jsonDecoder = decoder as JsonDecoder
        // A payload that is not a JSON object throws here, before any array is read.
        val json = jsonDecoder.decodeJsonElement().jsonObject

        // If the array cannot be read as a list, the safe cast turns it into null, and the missing
        // value is reported below.
        val bottomSections: List<MenuSection>? = deserializeJsonArray(json, "sections", jsonDecoder.json, MenuSection.serializer()) as? List<MenuSection>
        val topSections: List<MenuSection>? = deserializeJsonArray(json, "topSections", jsonDecoder.json, MenuSection.serializer()) as? List<MenuSection>

        NavigationMenu()

        // Each list must be present in the payload. A null list throws SerializationException
        // instead of falling back to the constructor defaults.
        return NavigationMenu(
            bottomSections = bottomSections ?: throw SerializationException(),
            topSections = topSections ?: throw SerializationException(),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: NavigationMenu,
    ) {
        // Encoding delegates to the generated serializer, so output uses the same "sections" key
        // that deserialize reads.
        encoder.encodeSerializableValue(NavigationMenu.serializer(), value)
    }
}
