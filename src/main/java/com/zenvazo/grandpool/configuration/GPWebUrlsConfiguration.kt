package com.zenvazo.grandpool.configuration

import kotlinx.serialization.Serializable

/**
 * A missing "rules" key decodes as null, so callers must handle null.
 */
@Serializable
data class GPWebUrlsConfiguration(
    val rules: String? = null
)
