package com.evtara.media.sdk.model.viafoura

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys come from the JSON field names: "total_visible_content" and "is_hidden" are mapped
 * explicitly, while "settings" must match the property name.
 */
@Serializable
data class ViafouraCommentsSummary(
    @SerialName("total_visible_content")
    val totalVisibleContent: Int,
    val settings: Settings
) {
    @Serializable
    data class Settings(
        @SerialName("is_hidden")
        val isHidden: Boolean
    )
}
