package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamLeadersResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.LeaderData
import com.evtara.media.sdk.viewmodel.widgets.LeadersWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.leaders.LeadersViewModelFactory
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

/**
 * Registered as a single shared instance, so it must hold no per-widget state; everything it needs
 * arrives as call arguments.
 */
@Single
class LeadersWidgetUseCaseImpl(
    private val leadersViewModelFactory: LeadersViewModelFactory,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val brand: Brand
) : LeadersWidgetUseCase() {

    /**
     * widget and eventId are not read here; only the league, the response and the configured
     * statistics shape the result.
     */
    override fun createDataItems(
        data: NextGenTeamLeadersResponse?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType
    ): List<ListItemViewModel> {
        // Returns an empty list when the league is unknown, the sport has no leaders
        // configuration, or data is null. Items follow the configured statistics order, and a
        // statistic missing from response.categories is dropped rather than shown blank.
        return findLeague(leagueDatacrunchId)?.let { league ->
            configurationUseCase.getLeadersWidgetConfiguration(league.sportType)?.let { leadersConfig ->
                data?.let { response ->
                    leadersConfig.statistics.mapNotNull { leaderStatistic ->
                        response.categories[leaderStatistic.name]?.let { player ->
                            val leaderData = createLeaderData(
                                response = response,
                                playerWithStats = player,
                                statisticName = leaderStatistic.name,
                                shortName = leaderStatistic.shortName,
                                logoType = logoType,
                                leagueAbbreviation = league.abbreviation
                            )
                            // Each leader row hides the team logo and uses the team colour, and row
                            // taps go through the shared listener.
                            leadersViewModelFactory.createLeaderViewModel(
                                data = leaderData,
                                teamLogoHidden = true,
                                useTeamColor = true,
                                listener = listener
                            )
                        }
                    }
                }
            } ?: listOf()
        } ?: listOf()
    }

    private fun createLeaderData(
        response: NextGenTeamLeadersResponse,
        playerWithStats: NextGenTeamLeadersResponse.Category,
        statisticName: String,
        shortName: String,
        logoType: LogoType,
        leagueAbbreviation: String
    ): LeaderData {
        // Every field is read from the untyped stats map by key and cast to String?. A missing key
        // falls back to an empty string, or 0 for the id.
        val stats = playerWithStats.stats

        // The same seo identifier feeds both the player identifier and the headshot URL, so an
        // absent value gives an empty identifier for both.
        val playerSeoIdentifier = stats["playerSeoIdentifier"] as String? ?: ""
        // playerId arrives as text. toInt throws on a non-numeric string; only a missing id falls
        // back to 0.
        val playerIdentifier = PlayerIdentifier(
            playerId = (stats["playerId"] as String?)?.toInt() ?: 0,
            playerSeoId = playerSeoIdentifier,
            competitorId = response.competitor.competitorId,
            leagueAbbreviation = leagueAbbreviation
        )

        return LeaderData(
            playerImageUrl = imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(playerSeoIdentifier, 256),
            playerIdentifier = playerIdentifier,
            teamLogoUrl = genericTeamGameStatusUseCase.getTeamImageUrl(response.competitor, logoType = logoType),
            color = response.competitor.primaryColor ?: "",
            position = (
                if (brand.locale.language ==
                    Brands.RDS.locale
                        .language
                ) {
                    // The French position abbreviation is used whenever the brand's language
                    // matches the RDS brand's language.
                    stats["positionShortFr"]
                } else {
                    stats["positionShort"]
                } as String?
                ) ?: "",
            number = stats["number"] as String?,
            firstName = stats["firstName"] as String? ?: "",
            lastName = stats["lastName"] as String? ?: "",
            statName = shortName,
            statValue = stats[statisticName] as String? ?: ""
        )
    }

    /**
     * Returns null when no configuration is loaded yet or the id matches no league.
     */
    private fun findLeague(leagueDatacrunchId: String): TeamEntity.League? {
        return configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)
    }
}
