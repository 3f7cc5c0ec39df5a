package com.evtara.media.um.dialog

import kotlinx.serialization.Serializable

/**
 * actionId is required; hint defaults to null when absent from the serialized input.
 */
@Serializable
data class DialogInput(
    val actionId: String,
    val hint: String? = null,
)
