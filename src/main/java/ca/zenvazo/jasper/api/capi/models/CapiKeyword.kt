package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A keyword
 *
 * ## Example
 *
 * A keyword:
 *
 * ```json
 * {
 *   "Id": "merungofeedingtigers",
 *   "Name": "How to make merungue feed to tigers",
 *   "Count": 99
 * }
 * ```
 */
@Serializable
data class CapiKeyword(
    /**
     * Keyword ID
     */
    @SerialName("Id")
    val id: String? = null,
    
    /**
     * Name of the keyword
     */
    @SerialName("Name")
    val name: String? = null,
    
    /**
     * Keyword count
     */
    @SerialName("Count")
    val count: Int? = null
)
