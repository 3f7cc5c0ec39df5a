package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a payload missing "Required" or "Resources" still decodes.
 */
@Serializable
data class CapiAuthentication(
    @SerialName("Required") val isRequired: Boolean? = null,
    @SerialName("Resources") val resources: List<CapiResource>? = null
) {
    /**
     * ResourceCode has no default, so decoding fails when an entry lacks it.
     */
    @Serializable
    data class CapiResource(
        @SerialName("ResourceCode") val resourceCode: String
    )
}
