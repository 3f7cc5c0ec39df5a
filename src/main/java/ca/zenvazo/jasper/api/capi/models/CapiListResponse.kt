package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire envelope whose "Items" array is unwrapped into a bare list by CapiListResponseSerializer.
 */
@Serializable
internal data class CapiListResponse<T>(
    @SerialName("Items")
    val items: List<T>
)
