package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.Serializable

/**
 * Both ratings default to null, so either may be absent.
 */
@Serializable
data class JasperMaturityRatings(
    val agvotClassificationRating: String? = null,
    val qfrClassificationRating: String? = null,
)
