package com.zenvazo.grandpool.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only "type" and title are required; a missing url or contactEmailAddress decodes as null.
 * Encoding writes typeRaw back, so unrecognised ids survive a round trip.
 */
@Serializable
data class GPRuleInfoItemData(
    @SerialName("type") private val typeRaw: String,
    val title: String,
    val url: String? = null,
    val contactEmailAddress: String? = null
) {

    // Resolved from the raw serialized id; unmatched ids map to UNKNOWN
    @Transient
    val type: GPRulesInfoItemConfiguration = GPRulesInfoItemConfiguration.entries
        .firstOrNull { it.id == typeRaw } ?: GPRulesInfoItemConfiguration.UNKNOWN
}
