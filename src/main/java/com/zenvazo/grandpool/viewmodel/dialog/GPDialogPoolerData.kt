package com.zenvazo.grandpool.viewmodel.dialog

import com.zenvazo.grandpool.usecase.viewdata.GPPersonViewData

import kotlinx.serialization.Serializable

/**
 * Serializable so it can be encoded with kotlinx.serialization; GPPersonViewData must be
 * serializable too.
 */
@Serializable
data class GPDialogPoolerData(
    val poolerId: Int,
    val personViewData: GPPersonViewData
)
