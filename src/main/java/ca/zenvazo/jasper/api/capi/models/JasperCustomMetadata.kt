package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null, so a payload may omit any of them and still
 * deserialize.
 */
@Serializable
data class JasperCustomMetadata(
    val title: String? = null,
    val subtitle: String? = null,
    val maturityRatings: JasperMaturityRatings? = null,
    val description: String? = null,
    val broadcastDateTime: String? = null
)
