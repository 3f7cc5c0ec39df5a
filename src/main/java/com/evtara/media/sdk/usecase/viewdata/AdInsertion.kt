package com.evtara.media.sdk.usecase.viewdata

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be omitted from serialized input.
 */
@Serializable
data class AdInsertion(val slotName: String,
                       val firstIndex: Int = 0,
                       val repeatFrequency: Int? = null,
                       val tagOverride: String? = null)
