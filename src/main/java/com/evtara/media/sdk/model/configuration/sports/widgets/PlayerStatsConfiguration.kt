package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when title or stats are absent.
 */
@Serializable
data class PlayerStatsConfiguration(
    val title: String = "",
    val stats: List<PlayerStats> = emptyList(),
) {
    /**
     * Both fields lack defaults, so decoding fails when either is missing.
     */
    @Serializable
    data class PlayerStats(
        val title: String,
        val valueKey: String,
    )
}
