package com.zenvazo.grandpool.viewmodel.dialog

import kotlinx.serialization.Serializable

/**
 * Both URLs are required. Decoding fails if either field is missing.
 */
@Serializable
data class GPTradeRepresentationData(
    val fromImageUrl: String,
    val toImageUrl: String,
)
