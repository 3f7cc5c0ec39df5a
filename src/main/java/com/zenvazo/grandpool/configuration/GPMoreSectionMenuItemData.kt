package com.zenvazo.grandpool.configuration

import kotlinx.serialization.Serializable

/**
 * isVisible defaults to true, so entries without it decode as visible.
 */
@Serializable
data class GPMoreSectionMenuItemData(
    val id: String,
    val isVisible: Boolean = true
)
