package com.evtara.media.sdk.model.configuration.advertisement

import kotlinx.serialization.Serializable

/**
 * Both serialization forms apply; the null-defaulted fields may be missing from input.
 */
@Serializable
data class AdPlacement(
    val slotName: String,
    val firstIndex: Int,
    val repeatFrequency: Int?=null,
    val tagOverride: String?=null
):java.io.Serializable
