package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.StartingLineupResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.PlayerDetailsUseCase
import com.evtara.media.sdk.usecase.widgets.StartingLineupWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.PlayerDetailsData
import com.dralanor.trikot.viewmodels.properties.Color
import org.koin.core.annotation.Single

@Single
internal class StartingLineupWidgetUseCaseImpl(
    private val teamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val playerDetailsUseCase: PlayerDetailsUseCase,
) : StartingLineupWidgetUseCase {
    /**
     * Builds the widget from the first starter only. A null lineup, or one with no starters, still
     * returns data with null player fields, Color.none and an empty stats map, so the view can
     * fall back to the configured empty text.
     */
    override fun createPlayerDetailsData(
        startingLineup: StartingLineupResponse.StartingLineup?,
        sportType: Sport,
        logoType: LogoType,
    ): PlayerDetailsData {
        val startingLineupWidgetConfiguration = configurationUseCase.getStartingLineupWidgetConfiguration(sportType)
        val player = startingLineup?.playerStatsByCategory?.starter?.firstOrNull()?.player
        // An empty map stands in for missing stats so both stat formatters run without null
        // checks.
        val stats = startingLineup?.playerStatsByCategory?.starter?.firstOrNull()?.stats ?: emptyMap()
        return PlayerDetailsData(
            emptyLabel = startingLineupWidgetConfiguration.emptyText,
            teamLogoUrl =
                startingLineup?.competitor?.let {
                    teamGameStatusUseCase.getTeamImageUrl(it, logoType = logoType)
                },
            playerImageUrl = player?.let { teamGameStatusUseCase.getPlayerImageUrl(it) },
            teamColor =
                startingLineup?.competitor?.primaryColor?.toColor()
                    ?: Color.none,
            playerName = player?.let { teamGameStatusUseCase.formatPlayerName(it) },
            playerHighlightedStat = playerDetailsUseCase.formattedStatForPlayer(stats, startingLineupWidgetConfiguration.highlightedStat),
            playerStats = playerDetailsUseCase.richTextStatsForPlayer(stats, startingLineupWidgetConfiguration.stats, 4),
        )
    }
}
