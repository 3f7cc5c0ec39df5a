package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "Code" has no default, so decoding fails when the key is absent.
 */
@Serializable
data class CapiRatingWarning(
    @SerialName("Code")
    val code: String
)
