package com.zenvazo.grandpool.viewmodel.dialog

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import kotlinx.serialization.Serializable

/**
 * Text of a dialog button and how it is drawn.
 */
@Serializable
data class GPDialogButtonContent(
    val id: String,
    val text: String,
    val style: GPDialogButtonStyle = GPDialogButtonStyle.FILL,
) : VMDContent
