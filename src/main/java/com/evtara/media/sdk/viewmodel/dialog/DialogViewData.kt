package com.evtara.media.sdk.viewmodel.dialog

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * All fields default, so a JSON object with any of them missing still decodes; buttons then
 * decodes to an empty list.
 */
@Serializable
data class DialogViewData(
        val title: String? = null,
        val message: String? = null,
        val buttons: List<DialogButton> = emptyList(),
        val input: DialogInput? = null
) {
    /**
     * Uses the default Json configuration, so properties still at their defaults are left out of
     * the output.
     */
    fun toJson(): String = Json.encodeToString(serializer(), this)
}
