package ca.zenvazo.jasper.api.rte.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is capitalized "Items"; a lowercase "items" key won't match.
 */
@Serializable
internal data class RteListResponse<T : Any>(
    @SerialName("Items")
    val items: List<T>
)
