package com.evtara.media.sdk.usecase.analytics.provider

/**
 * Result of a flag decision. Only the flag and user ID are always present.
 */
data class OptimizelyDecisionForVariable(
    val flag: String,
    val variation: String?,
    val variable: String?,
    val value: String?,
    val userId: String
)
