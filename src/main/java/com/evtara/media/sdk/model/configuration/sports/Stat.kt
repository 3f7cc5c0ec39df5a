package com.evtara.media.sdk.model.configuration.sports

/**
 * Pairs a stat's name with its data; both are required.
 */
data class Stat(
    val name: String,
    val statData: StatData
)
