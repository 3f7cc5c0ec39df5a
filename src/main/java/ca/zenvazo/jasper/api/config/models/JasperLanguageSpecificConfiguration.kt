package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ca.zenvazo.jasper.api.capi.models.JasperLanguage

/**
 * Uses keys "en" and "fr"; a missing language decodes as null.
 */
@Serializable
data class JasperLanguageSpecificConfiguration(
    @SerialName("en") val english: String? = null,
    @SerialName("fr") val french: String? = null,
)

public operator fun JasperLanguageSpecificConfiguration.get(language: JasperLanguage): String? =
    when (language) {
        JasperLanguage.EN -> english
        JasperLanguage.FR -> french
    }

/**
 * A null receiver yields other unchanged. Otherwise each language from other wins when non-null,
 * and the receiver's value fills the gaps, e.g. (en "A", fr "B") merged with (null, "C") gives
 * ("A", "C").
 */
public fun JasperLanguageSpecificConfiguration?.mergeWith(other: JasperLanguageSpecificConfiguration): JasperLanguageSpecificConfiguration =
    if (this == null) {
        other
    } else {
        JasperLanguageSpecificConfiguration(
            english = other.english ?: english,
            french = other.french ?: french,
        )
    }
