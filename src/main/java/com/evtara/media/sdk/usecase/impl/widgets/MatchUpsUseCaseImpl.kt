package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.MatchUpsConfiguration
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.EventOdds
import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.MatchUpsData
import com.evtara.media.sdk.usecase.widgets.MatchUpsUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single

/**
 * Single shared instance; all per-event data comes in through createMatchUpsData.
 */
@Single
class MatchUpsUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand,
    private val i18N: I18N
) : MatchUpsUseCase {

    override fun createMatchUpsData(
        data: MatchUpGamingResponse,
        sportType: Sport,
        listener: WidgetsListener,
        leagueDataCrunchId: String,
        logoType: LogoType
    ): MatchUpsData {
        val config = configurationUseCase.getMatchUpsConfiguration(sportType)
        // Some leagues list the home team second, so first and second refer to display order, not
        // home and away.
        val isHomeSecond = genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDataCrunchId)

        val firstTeam = if (isHomeSecond) data.eventMatchUpGamingStats.away else data.eventMatchUpGamingStats.home
        val secondTeam = if (isHomeSecond) data.eventMatchUpGamingStats.home else data.eventMatchUpGamingStats.away

        // If the first team's id differs from favoriteCompetitorId, the second team is taken as
        // the favourite, including when no favourite id matches either team.
        val favoriteTeam =
            if (firstTeam.competitor.competitorId ==
                data.eventOdds.favoriteCompetitorId
            ) {
                firstTeam
            } else {
                secondTeam
            }

        return MatchUpsData(
            firstTeamLogoUrl = imageProviderUseCase.getRemoteImageTeamUrl(firstTeam.competitor, 150, logoType),
            secondTeamLogoUrl = imageProviderUseCase.getRemoteImageTeamUrl(secondTeam.competitor, 150, logoType),
            stats = buildStats(config, firstTeam, secondTeam),
            currentLine = formatFavoriteLine(
                favouriteTeam = favoriteTeam,
                isFavouriteTeamHome = favoriteTeam.competitor.competitorId ==
                    data.eventMatchUpGamingStats.home.competitor.competitorId,
                eventOdds = data.eventOdds
            ),
            firstTeamAction = createTeamAction(firstTeam.competitor, listener),
            secondTeamAction = createTeamAction(secondTeam.competitor, listener)
        )
    }

    /**
     * Each configured stat may combine several values joined with "-", e.g. values [wins, losses]
     * with 10 and 4 give "10-4".
     */
    private fun buildStats(
        config: MatchUpsConfiguration.SportConfiguration,
        firstTeam: MatchUpGamingResponse.EventMatchUpGamingStats.Team,
        secondTeam: MatchUpGamingResponse.EventMatchUpGamingStats.Team
    ): List<MatchUpsData.MatchUpsItemData> {
        return config.stats.map {
            MatchUpsData.MatchUpsItemData(
                name = it.name,
                firstTeamStats = it.values.map { value ->
                    statValue(value, firstTeam)
                }.joinToString(separator = "-"),
                secondTeamStats = it.values.map { value ->
                    statValue(value, secondTeam)
                }.joinToString(separator = "-")
            )
        }
    }

    /**
     * recordOverall is read from the competitor rather than the stats map. Other keys show the
     * not-applicable text when missing or empty.
     */
    private fun statValue(
        value: String,
        team: MatchUpGamingResponse.EventMatchUpGamingStats.Team
    ): String? {
        return if (value == "recordOverall") {
            team.competitor.recordOverall
        } else {
            (team.stats[value] as String?)?.ifEmpty {
                i18N.get(KWordTranslation.NOT_APPLICABLE)
            } ?: i18N.get(KWordTranslation.NOT_APPLICABLE)
        }
    }

    private fun formatFavoriteLine(
        favouriteTeam: MatchUpGamingResponse.EventMatchUpGamingStats.Team,
        isFavouriteTeamHome: Boolean,
        eventOdds: EventOdds
    ): String {
        // Produces "<short name> <favourite points>, <total label>: <total>", e.g. "TOR -3.5,
        // Total: 45.5" when those are the values. Whether the favourite is home is passed so the
        // points come from the matching side.
        return "${favouriteTeam.competitor.localizedShortName.get(brand)} ${eventOdds.favoritePoints(
            isFavouriteTeamHome
        )}, ${
        i18N.get(
            KWordTranslation.MATCH_UPS_CURRENT_LINE_TOTAL
        )
        }: ${eventOdds.total}"
    }

    private fun createTeamAction(competitor: Competitor, listener: WidgetsListener): ViewModelAction {
        // Teams absent from the current configuration get a no-op action, so tapping them does
        // nothing.
        return configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(competitor.seoIdentifier)?.let { team ->
            ViewModelAction { openTeamDetails(listener, team, it) }
        } ?: ViewModelAction.none
    }

    private fun openTeamDetails(listener: WidgetsListener, team: TeamEntity.Team, data: Any?) {
        listener.navigateToTeamDetails(team)
    }

    private companion object
}
