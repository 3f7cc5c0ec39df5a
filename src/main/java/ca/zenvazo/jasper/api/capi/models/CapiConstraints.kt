package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property without a default is required when decoding, so a payload missing Authentication,
 * Security, Geo or Blackouts fails to deserialize.
 */
@Serializable
data class CapiConstraints(
    @SerialName("Authentication")
    val authentication: CapiAuthentication,
    @SerialName("Security")
    val security: CapiSecurity,
    @SerialName("Geo")
    val geo: CapiGeo,
    @SerialName("Blackouts")
    val blackouts: CapiBlackouts
) {
    @Serializable
    data class CapiSecurity(
        @SerialName("Type")
        val type: String? = null
    )

    @Serializable
    data class CapiGeo(
        @SerialName("Allowed")
        val allowed: Boolean
    )

    /**
     * Image defaults to null, so it may be absent from the payload.
     */
    @Serializable
    data class CapiBlackouts(
        @SerialName("Allowed")
        val allowed: Boolean,
        @SerialName("Image")
        val image: CapiImage? = null
    )
}
