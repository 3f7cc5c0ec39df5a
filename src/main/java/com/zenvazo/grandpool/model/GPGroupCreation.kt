package com.zenvazo.grandpool.model

import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx; JSON keys follow property names exactly, so renaming breaks the
 * payload.
 */
@Serializable
data class GPGroupCreation(
    val adminId: Int,
    val name: String,
    val publicMode: Boolean
)
