package com.zenvazo.grandpool.usecase.viewdata

/**
 * NotSet marks the absence of an ad, so callers need no nullable type.
 */
sealed interface GPAdViewData: GPViewData {
    data class Value(
        val identifier: String,
        val adUnitID: String,
        val slotName: String
    ) : GPAdViewData

    data object NotSet : GPAdViewData
}
