package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerStatsConfiguration
import com.dralanor.trikot.viewmodels.text.RichText

interface PlayerDetailsUseCase {

    /**
     * Returns null when no stat configuration applies.
     */
    fun formattedStatForPlayer(
        stats: Map<String, String>,
        playerStatsConfiguration: PlayerStatsConfiguration.PlayerStats?
    ):
        String?

    fun richTextStatsForPlayer(
        stats: Map<String, String>,
        playerStatsConfigurations: List<PlayerStatsConfiguration.PlayerStats>,
        maxNumberOfStats: Int
    ): List<RichText>
}
