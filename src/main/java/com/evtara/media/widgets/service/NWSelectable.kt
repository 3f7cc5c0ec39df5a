package com.evtara.media.widgets.service

import kotlinx.serialization.Serializable

/**
 * Selectable entry; subtitle defaults to null when absent from input.
 */
@Serializable
data class NWSelectable(
    val identifier: String,
    val displayName: String,
    val subtitle: String? = null
)
