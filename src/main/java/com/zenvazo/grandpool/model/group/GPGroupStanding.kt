package com.zenvazo.grandpool.model.group

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so decoding succeeds when a key is absent.
 */
@Serializable
data class GPGroupStanding(
    val rank: Int? = null,
    val rankChange: Int? = null,
    val rankTotal: Int? = null,
    val pointsTotal: Int? = null,
    val pointsPeriod: Int? = null,
    val pointsChange: Int? = null,
)
