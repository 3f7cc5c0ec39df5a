package com.evtara.media.sdk.model.configuration.search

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
 * Decodes a partial search configuration and fills every key that is absent or unreadable from a
 * default SearchConfiguration, so an override only needs the keys it changes.
 */
class SearchConfigurationOverrideSerializer(platform: ConfigOverridePlatform, formFactor: ConfigOverrideFormFactor) : OverrideSerializer<SearchConfiguration>(platform, formFactor) {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SearchConfigurationOverrideSerializer", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): SearchConfiguration {
        // Only works with the JSON format; any other decoder fails this cast with a
        // ClassCastException.
        val jsonDecoder = decoder as JsonDecoder
        val jsonElement = jsonDecoder.decodeJsonElement().jsonObject

        // A missing or non-list "categories" value becomes null here and falls back to the default
        // categories.
        val categories = deserializeJsonArray(jsonElement, "categories", jsonDecoder.json, SearchConfiguration.SearchCategory.serializer()) as? List<SearchConfiguration.SearchCategory>
        // The nested object goes through its own override serializer with the same platform and
        // form factor, so missing suggestion fields also fall back one by one.
        val suggestions = deserializeJsonObject(
            jsonElement,
            "suggestions",
            jsonDecoder.json,
            SearchConfigurationSearchSuggestionsOverrideSerializer(this.platform, this.formFactor)
        )

        val default = SearchConfiguration()
        return SearchConfiguration(
            categories ?: default.categories,
            suggestions ?: default.suggestions
        )
    }

    override fun serialize(encoder: Encoder, value: SearchConfiguration) {
        encoder.encodeSerializableValue(SearchConfiguration.serializer(), value)
    }
}
