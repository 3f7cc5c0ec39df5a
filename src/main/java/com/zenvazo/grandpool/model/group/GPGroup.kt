package com.zenvazo.grandpool.model.group

import com.zenvazo.grandpool.model.Pooler

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing "standing" and "nb_poolers" decode as null and missing "poolers" as empty, while "admin"
 * is required.
 */
@Serializable
data class GPGroup(
    val id: Int,
    val name: String,
    @SerialName("is_public") val isPublic: Boolean,
    val standing: GPGroupStanding? = null,
    val admin: GPGroupAdmin,
    val poolers: List<Pooler> = emptyList(),
    @SerialName("nb_poolers") val nbPoolers: Int? = null,
)
