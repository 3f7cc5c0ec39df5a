package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Id defaults to null, so decoding succeeds without it.
 */
@Serializable
data class CapiChannelAffiliateContent(
    @SerialName("Id")
    val id: String? = null
)
