package com.zenvazo.grandpool.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * nbPoolers is null when the answer leaves out nb_poolers.
 */
@Serializable
data class GPSearchGroup(
    val id: Int,
    val name: String,
    @SerialName("is_public") val isPublic: Boolean,
    @SerialName("nb_poolers") val nbPoolers: Int? = null,
)
