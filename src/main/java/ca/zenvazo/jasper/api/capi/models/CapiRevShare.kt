package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "IsExclusive" decodes to null, which differs from false.
 */
@Serializable
data class CapiRevShare(
    @SerialName("RevShareCode")
    val revShareCode: String? = null,
    @SerialName("IsExclusive")
    val isExclusive: Boolean? = null
)
