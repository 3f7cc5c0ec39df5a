package com.evtara.media.um.model.request

import kotlinx.serialization.Serializable

/**
 * Renaming receiptData changes the serialized key this request body sends.
 */
@Serializable
data class AppleVerifyPurchaseBody(
    val receiptData: String
)
