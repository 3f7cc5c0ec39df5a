package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerStatsConfiguration.PlayerStats
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.widgets.PlayerDetailsUseCase
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.koin.core.annotation.Single

@Single
internal class PlayerDetailsUseCaseImpl : PlayerDetailsUseCase {
    override fun formattedStatForPlayer(
        stats: Map<String, String>,
        playerStatsConfiguration: PlayerStats?
    ): String? {
        // Null when there is no configuration or the stat is absent, e.g. title "PTS" and value
        // "12" give "PTS: 12".
        return playerStatsConfiguration?.let { config ->
            stats[config.valueKey]?.let { playerStatValue ->
                "${config.title}: $playerStatValue"
            }
        }
    }

    override fun richTextStatsForPlayer(
        stats: Map<String, String>,
        playerStatsConfigurations: List<PlayerStats>,
        maxNumberOfStats: Int
    ): List<RichText> {
        // Stats missing from the map are dropped before the limit, so maxNumberOfStats counts only
        // shown stats, in configuration order.
        return playerStatsConfigurations.map {
            stats[it.valueKey] to formattedStatForPlayer(stats, it)
        }.mapNotNull {
            val stat = it.first
            val formattedStat = it.second

            if (stat != null && formattedStat != null) {
                RichText(
                    text = formattedStat,
                    ranges = listOf(
                        RichTextRange(
                            range = formattedStat.rangeOf(stat),
                            transform = TextAppearanceResourceTransform(
                                ZenvaZoTextAppearanceResource.PLAYER_DETAILS_STAT
                            )
                        )
                    )
                )
            } else {
                null
            }
        }.take(maxNumberOfStats)
    }
}
