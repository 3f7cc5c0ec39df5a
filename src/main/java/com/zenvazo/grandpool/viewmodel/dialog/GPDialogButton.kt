package com.zenvazo.grandpool.viewmodel.dialog

import kotlinx.serialization.Serializable

/**
 * No defaults here, so decoding fails if either field is missing.
 */
@Serializable
data class GPDialogButton(
    val actionId: String,
    val content: GPDialogButtonContent,
)
