package com.evtara.media.um.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account claim of the access token.
 */
@Serializable
data class Account(
    @SerialName("needs_consolidation") val consolidationRequired: Boolean = false
)

/**
 * Reads the needs_consolidation claim; it is false when the claim is absent.
 */
val Account.needsConsolidation: Boolean
    get() = consolidationRequired
