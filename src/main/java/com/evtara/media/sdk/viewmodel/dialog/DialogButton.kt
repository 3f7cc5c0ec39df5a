package com.evtara.media.sdk.viewmodel.dialog

import kotlinx.serialization.Serializable

/**
 * A dialog button; actionId is handed back to the dialog's owner when the button is pressed.
 */
@Serializable
data class DialogButton(
    val title: String,
    val type: DialogButtonType = DialogButtonType.CONFIRM_NORMAL,
    val actionId: String? = null,
)

/**
 * Serializable, so each constant is encoded by its name. Renaming a constant breaks stored or
 * passed dialogs. DialogButton defaults to CONFIRM_NORMAL.
 */
@Serializable
enum class DialogButtonType {
    CANCEL,
    CONFIRM_NORMAL,
    CONFIRM_DESTRUCTIVE
}

/**
 * A text field in a dialog; its text comes back keyed by actionId.
 */
@Serializable
data class DialogInput(
    val actionId: String,
    val hint: String? = null,
    val text: String? = null,
    val type: DialogInputType = DialogInputType.TEXT,
)

/**
 * Encoded by constant name like DialogButtonType; DialogInput defaults to TEXT.
 */
@Serializable
enum class DialogInputType {
    TEXT,
    NUMBER
}
