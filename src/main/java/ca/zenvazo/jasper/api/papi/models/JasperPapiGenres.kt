package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys name and frenchGenre fill en and fr; missing keys stay null.
 */
@Serializable
data class JasperPapiGenres(
    @SerialName("name")
    val en: String? = null,
    @SerialName("frenchGenre")
    val fr: String? = null
)
