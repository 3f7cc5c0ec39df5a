package com.zenvazo.grandpool.viewmodel.dialog

import kotlinx.serialization.Serializable

/**
 * What a dialog route shows. The id comes back as the navigation id of the dialog's result.
 */
@Serializable
data class GPDialogData(
    val id: String,
    val title: String,
    val message: String? = null,
    val buttons: List<GPDialogButton>,
    val poolerData: GPDialogPoolerData? = null,
    val tradeData: GPTradeRepresentationData? = null,
)
