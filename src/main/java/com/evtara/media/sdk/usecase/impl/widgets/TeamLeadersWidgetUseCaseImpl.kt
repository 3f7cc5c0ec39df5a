package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.widgets.TeamLeadersStatTypeConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenEventTeamLeadersResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.TeamLeadersStatData
import com.evtara.media.sdk.usecase.widgets.TeamLeadersWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single

@Single
class TeamLeadersWidgetUseCaseImpl(
    private val teamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val configurationUseCase: ConfigurationUseCase,
) : TeamLeadersWidgetUseCase {
    private fun createNavigationAction(
        identifier: PlayerIdentifier,
        listener: WidgetsListener,
    ) = ViewModelAction { navigateToPlayerDetails(listener, identifier, it) }

    private fun navigateToPlayerDetails(
        listener: WidgetsListener,
        identifier: PlayerIdentifier,
        it: Any?,
    ) {
        listener.navigateToPlayerDetails(identifier)
    }

    /**
     * Returns null when the team lacks the configured category or that category lacks the
     * configured value stat. The caller then drops the whole row.
     */
    private fun createPlayerStatData(
        leagueDatacrunchId: String,
        team: NextGenEventTeamLeadersResponse.Team,
        configuration: TeamLeadersStatTypeConfiguration,
        listener: WidgetsListener,
    ): TeamLeadersStatData.Player? {
        val category = team.categories[configuration.category] ?: return null
        val value = category.stats[configuration.value] ?: return null
        // Missing identity fields default to empty strings so a leader still renders, just without
        // a name or image.
        val playerId = category.stats["playerId"] ?: ""
        val firstName = category.stats["firstName"] ?: ""
        val lastName = category.stats["lastName"] ?: ""
        // Two key spellings are accepted for the SEO id; "seoIdentifier" wins when both are
        // present.
        val seoId = category.stats["seoIdentifier"] ?: category.stats["playerSeoIdentifier"] ?: ""
        val imageUrl = teamGameStatusUseCase.getPlayerImageUrl(seoId)
        val color = team.competitor.primaryColor.toColor()
        val displayName = teamGameStatusUseCase.formatPlayerName(firstName, lastName, false)
        val action =
            createNavigationAction(
                PlayerIdentifier(
                    playerId = playerId.toIntOrNull() ?: 0,
                    playerSeoId = seoId,
                    competitorId = team.competitor.competitorId,
                    leagueAbbreviation =
                        configurationUseCase.currentConfiguration
                            ?.getLeagueByDatacrunchId(leagueDatacrunchId)
                            ?.abbreviation,
                ),
                listener,
            )

        return TeamLeadersStatData.Player(
            imageUrl,
            color,
            value,
            displayName,
            action,
        )
    }

    /**
     * The first column is top when the home team is shown second and bottom otherwise.
     * getSecondTeamLeaders must stay its exact mirror, or both columns would show the same team.
     */
    private fun NextGenEventTeamLeadersResponse.getFirstTeamLeaders(leagueDatacrunchId: String) =
        if (teamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) {
            top
        } else {
            bottom
        }

    private fun NextGenEventTeamLeadersResponse.getSecondTeamLeaders(leagueDatacrunchId: String) =
        if (teamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) {
            bottom
        } else {
            top
        }

    /**
     * Keeps configuration order and emits a row only when both teams have the stat, so columns
     * never show a lone player.
     */
    override fun createStatsData(
        data: NextGenEventTeamLeadersResponse,
        config: List<TeamLeadersStatTypeConfiguration>,
        leagueDatacrunchId: String,
        widgetsListener: WidgetsListener,
    ) = config.mapNotNull { configuration ->
        val firstTeamPlayer =
            createPlayerStatData(
                leagueDatacrunchId = leagueDatacrunchId,
                team = data.getFirstTeamLeaders(leagueDatacrunchId),
                configuration = configuration,
                listener = widgetsListener,
            )

        if (firstTeamPlayer != null) {
            // The second team is looked up only after the first succeeds, saving work on rows that
            // will be dropped anyway.
            val secondTeamPlayer =
                createPlayerStatData(
                    leagueDatacrunchId = leagueDatacrunchId,
                    team = data.getSecondTeamLeaders(leagueDatacrunchId),
                    configuration = configuration,
                    listener = widgetsListener,
                )

            if (secondTeamPlayer != null) {
                return@mapNotNull TeamLeadersStatData(
                    title = configuration.title,
                    leftPlayer = firstTeamPlayer,
                    rightPlayer = secondTeamPlayer,
                )
            }
        }
        return@mapNotNull null
    }
}
