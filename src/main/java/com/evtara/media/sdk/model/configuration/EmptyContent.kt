package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

/**
 * Text a page shows when it has nothing to list.
 */
@Serializable
data class EmptyContent(
    val heading: String? = null,
    val subheading: String? = null,
) : java.io.Serializable
