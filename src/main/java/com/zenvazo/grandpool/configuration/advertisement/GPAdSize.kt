package com.zenvazo.grandpool.configuration.advertisement

import kotlinx.serialization.Serializable

/**
 * A missing width or height decodes as -1 rather than 0.
 */
@Serializable
data class GPAdSize(
    val width: Int = -1,
    val height: Int = -1
)
