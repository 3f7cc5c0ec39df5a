package com.evtara.media.um.model.request

import kotlinx.serialization.Serializable

/**
 * receiptData has no default, so decoding JSON without that key fails.
 */
@Serializable
data class AppleRestorePurchaseBody(
    val receiptData: String
)
