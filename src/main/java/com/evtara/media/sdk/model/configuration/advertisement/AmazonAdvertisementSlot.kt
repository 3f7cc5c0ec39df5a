package com.evtara.media.sdk.model.configuration.advertisement

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

/**
 * Describes an Amazon advertisement slot.
 *
 * @property slotUUID The slot UUID.
 * @property width Width of the advertisement, -1 when not set.
 * @property height Height of the advertisement, -1 when not set.
 */
@KSerializable
data class AmazonAdvertisementSlot(
    val slotUUID: String?,
    val width: Int = -1,
    val height: Int = -1
) : Serializable
