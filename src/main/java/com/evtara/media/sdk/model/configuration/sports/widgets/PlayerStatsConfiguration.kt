package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when title or stats are absent.
 */
@Serializable
data class PlayerStatsConfiguration(
    val title: String = "",
    val stats: List<PlayerStats> = emptyList(),
) : java.io.Serializable {
    /**
     * Both fields lack defaults, so decoding fails when either is missing.
     */
    @Serializable
    data class PlayerStats(
        val title: String,
        val valueKey: String,
    ) : java.io.Serializable
}
