package com.evtara.media.sdk.helper.string

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.replace

class StringTemplate(private val template: String) {
    private val placeholders: Sequence<String>

    companion object {
        // Non-greedy, so "{a}{b}" yields two placeholders rather than one spanning both.
        private val placeholderRegex = Regex("""\{.*?\}""")

        private fun getMatchValue(match: MatchResult) = match.value

        private fun toKeyValuePair(
            function: (String) -> String?,
            template: StringTemplate,
            placeholder: String
        ) = placeholder to function(template.extractKey(placeholder))
    }

    init {
        // Lazy sequence: it is re-evaluated against the template on each replaceAll call.
        placeholders = placeholderRegex.findAll(template).map(Companion::getMatchValue)
    }

    private fun extractKey(placeholder: String) =
        placeholder.substringAfter("{").substringBefore("}")

    fun replaceAll(
        defaultIfMissing: String? = null,
        mapper: (String) -> String?
    ): String {
        // Duplicate placeholders collapse into one key; mapper is still called per occurrence and
        // the last result wins.
        val placeholdersToValuesMap =
            placeholders
                .associate {
                    toKeyValuePair(mapper, this, it)
                }

        // When every lookup misses, the whole result is the default instead of a partly filled
        // template; with no placeholders at all this also returns the default.
        if (placeholdersToValuesMap.values.all { it == null } && defaultIfMissing != null)
            return defaultIfMissing

        // Missing values are replaced with the default, or with "" when none is given.
        return template.replace(placeholdersToValuesMap.mapValues { it.value.orDefault(defaultIfMissing ?: "") })
    }
}
