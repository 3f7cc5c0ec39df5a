package com.zenvazo.grandpool.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of a search or standings answer.
 */
@Serializable
data class GPSearchResults<T>(
    val data: List<T> = emptyList(),
    @SerialName("total_items") val totalItems: Int = 0,
    val count: Int = 0,
    val limit: Int = 0,
    val offset: Int = 0,
)
