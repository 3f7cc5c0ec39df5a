package com.evtara.media.sdk.model.configuration.search

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

/**
 * Reads an override of the suggestions block, taking each field from the JSON when present and
 * from a default SearchSuggestions otherwise.
 */
class SearchConfigurationSearchSuggestionsOverrideSerializer(platform: ConfigOverridePlatform, formFactor: ConfigOverrideFormFactor) : OverrideSerializer<SearchConfiguration.SearchSuggestions>(platform, formFactor) {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SearchConfigurationSearchSuggestionsOverrideSerializer", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): SearchConfiguration.SearchSuggestions {
        val jsonDecoder = decoder as JsonDecoder
        val jsonElement = jsonDecoder.decodeJsonElement().jsonObject

        // Every read here yields null when its key is absent, and null means "keep the default",
        // so an explicit JSON null cannot clear a field.
        val enabled = deserializePrimitiveBool(jsonElement, "enabled")
        // Leagues and teams are replaced as whole lists, never merged with the default entries.
        val suggestedLeagues = deserializeJsonArray(jsonElement, "suggestedLeagues", jsonDecoder.json, String.serializer()) as? List<String>
        val suggestedTeams = deserializeJsonArray(jsonElement, "suggestedTeams", jsonDecoder.json, String.serializer()) as? List<String>
        val suggestedArticleQuery = deserializePrimitiveString(jsonElement, "suggestedArticleQuery")
        val suggestedVideoQuery = deserializePrimitiveString(jsonElement, "suggestedVideoQuery")
        val maxNumberOfQueriedItems = deserializePrimitiveInt(jsonElement, "maxNumberOfQueriedItems")

        // Defaults are built fresh on every call so each missing field matches what the
        // no-argument constructor gives.
        val default = SearchConfiguration.SearchSuggestions()
        // Arguments are positional and must stay in the constructor's parameter order.
        return SearchConfiguration.SearchSuggestions(
            enabled ?: default.enabled,
            suggestedLeagues ?: default.suggestedLeagues,
            suggestedTeams ?: default.suggestedTeams,
            suggestedArticleQuery ?: default.suggestedArticleQuery,
            suggestedVideoQuery ?: default.suggestedVideoQuery,
            maxNumberOfQueriedItems ?: default.maxNumberOfQueriedItems
        )
    }

    override fun serialize(encoder: Encoder, value: SearchConfiguration.SearchSuggestions) {
        encoder.encodeSerializableValue(SearchConfiguration.SearchSuggestions.serializer(), value)
    }
}
