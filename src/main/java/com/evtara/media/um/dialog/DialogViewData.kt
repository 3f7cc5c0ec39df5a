package com.evtara.media.um.dialog

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class UmDialogButton(
    val title: String,
    val actionId: String? = null
)

/**
 * A dialog sent to the screen as JSON.
 */
@Serializable
data class DialogViewData(
    val title: String? = null,
    val message: String? = null,
    val buttons: List<UmDialogButton> = emptyList(),
    val input: DialogInput? = null
) {
    /**
     * Default Json settings leave out properties equal to their defaults, such as an empty buttons
     * list.
     */
    fun toJson(): String = Json.encodeToString(serializer(), this)
}
