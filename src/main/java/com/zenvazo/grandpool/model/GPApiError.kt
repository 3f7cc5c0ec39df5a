package com.zenvazo.grandpool.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a 400 answer from the game's API.
 */
@Serializable
data class GPApiError(
    @SerialName("error_code") val errorCode: Int,
    val message: String? = null,
)
