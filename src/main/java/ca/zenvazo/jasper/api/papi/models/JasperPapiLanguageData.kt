package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so partial language entries still decode.
 */
@Serializable
/**
 * Language data
 * @param languageId Id of the language.
 * @param description Description of the language.
 * @param shortDescription Short description of the language.
 */
data class JasperPapiLanguageData(
    val languageId: String? = null,
    val description: String? = null,
    val shortDescription: String? = null
)
