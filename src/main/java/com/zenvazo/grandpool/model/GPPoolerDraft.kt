package com.zenvazo.grandpool.model

import kotlinx.serialization.Serializable

/**
 * Draft defaults to empty, and its values may be null.
 */
@Serializable
data class GPPoolerDraft(
    val accountId: String,
    val isUserPick: Boolean,
    val draft: Map<Int, Int?> = emptyMap()
)
