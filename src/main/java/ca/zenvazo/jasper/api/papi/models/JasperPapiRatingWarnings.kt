package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

/**
 * Default null lets decoding succeed when the payload omits the code field.
 */
@Serializable
data class JasperPapiRatingWarnings(
    val code: String? = null
)
