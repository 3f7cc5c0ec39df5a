package com.evtara.media.um.model

import com.evtara.media.um.serialization.OptionalInstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Dates default to null and may be absent when decoding; only productSku is required.
 */
@Serializable
public data class SubscriptionItem(
    @Serializable(with = OptionalInstantSerializer::class)
    public val expirationDate: Instant? = null,
    public val productSku: String,
    @Serializable(with = OptionalInstantSerializer::class)
    public val purchaseDate: Instant? = null
)
