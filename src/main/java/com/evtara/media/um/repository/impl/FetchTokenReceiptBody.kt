package com.evtara.media.um.repository.impl

import kotlinx.serialization.Serializable

/**
 * Serialized as the request body; renaming receiptData changes the JSON key sent.
 */
@Serializable
internal data class FetchTokenReceiptBody(
    val receiptData: String
)
