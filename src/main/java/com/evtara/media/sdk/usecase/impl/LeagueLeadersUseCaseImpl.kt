package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.IKeyedLabel
import com.evtara.media.sdk.model.configuration.navigation.page.LeadersPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.toPlayerIdentifier
import com.evtara.media.sdk.model.datacrunch.response.LeadersPlayerResponse
import com.evtara.media.sdk.model.datacrunch.response.LeagueLeadersStatsResponseWrapper
import com.evtara.media.sdk.model.datacrunch.response.NextGenLeagueLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.NextGenPlayerStat
import com.evtara.media.sdk.model.datacrunch.response.SealedLeagueLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.SealedSeasonStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.SeasonStatsResponseWrapper
import com.evtara.media.sdk.repository.mapper.sports.LeagueRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.LeagueLeadersUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.LeaderData
import com.evtara.media.sdk.viewmodel.leagues.LeadersListener
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersSectionViewModel
import com.evtara.media.sdk.viewmodel.widgets.leaders.LeadersViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapDataState

import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class LeagueLeadersUseCaseImpl(
    private val leagueRepositoryMapper: LeagueRepositoryMapper,
    private val leadersViewModelFactory: LeadersViewModelFactory,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val brand: Brand
) : LeagueLeadersUseCase {

    private fun createLeadersDataState(leagueName: String, response: SealedLeagueLeadersResponse): DataState<SealedSeasonStatsResponse, Throwable> {
        val data: SealedSeasonStatsResponse? = when (response) {
            is NextGenLeagueLeadersResponse ->
                if (response.seasonTypeToStatsGroupMap.isEmpty()) null else response
            is LeagueLeadersStatsResponseWrapper ->
                response.response[leagueName.uppercase()]?.let { SeasonStatsResponseWrapper(it) }
        }
        return data?.let { DataState.data(it) }
            ?: DataState.error(Throwable("No league leaders data available for the league: $leagueName"))
    }

    /**
     * Mirrors playersDataFromResponse for next-gen stats, except that no team colour is available
     * here, so primaryColor is always empty.
     */
    private fun buildLeaderData(
        playersResponse: List<NextGenPlayerStat>,
        statKeyedLabel: IKeyedLabel,
        leagueEntity: TeamEntity.League?,
        logoType: LogoType
    ): List<LeaderData> {
        return playersResponse.map { response ->
            LeaderData(
                playerImageUrl = imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(response.player?.seoIdentifier.orEmpty(), 256),
                playerIdentifier = response.player?.toPlayerIdentifier(leagueEntity?.abbreviation),
                teamLogoUrl = genericTeamGameStatusUseCase.getTeamImageUrl(response.competitor, logoType = logoType),
                color = "",
                position = response.player?.localizedPositionShort?.get(brand).orEmpty(),
                number = response.player?.number?.toString().orEmpty(),
                firstName = response.player?.firstName.orEmpty(),
                lastName = response.player?.lastName.orEmpty(),
                statName = statKeyedLabel.abbreviation.orEmpty(),
                statValue = response.value.orEmpty(),
                rank = response.rank
            )
        }
    }

    override fun getLeaders(
        statsResponse: SealedSeasonStatsResponse,
        selectedSectionKey: String,
        selectedSeasonTypeKey: String,
        sectionsFromConfig: List<LeadersPage.StatsGroup>,
        listener: LeadersListener,
        leagueEntity: TeamEntity.League?,
        logoType: LogoType,
    ): List<LeagueLeadersSectionViewModel> {
        // Both branches return an empty list when the season type, the stats group or the
        // configured section is missing, so the screen shows nothing rather than failing.
        return when (statsResponse) {
            is NextGenLeagueLeadersResponse -> statsResponse.seasonTypeToStatsGroupMap[selectedSeasonTypeKey]
                ?.get(selectedSectionKey)
                ?.let { response ->
                    sectionsFromConfig.find { it.statsGroup.key == selectedSectionKey }?.let {
                        // Sections follow the order of stats in the configuration, not the order
                        // in the response; stats that are configured but not returned are skipped.
                        it.stats.mapNotNull {
                            // A stat key absent from the response yields an empty list, and the
                            // takeIf below drops that stat, so no section is built without at
                            // least one leader.
                            val leaderData = buildLeaderData(response[it.key] ?: emptyList(), it, leagueEntity, logoType)
                                .takeIf { leaders -> leaders.isNotEmpty() }

                            leaderData?.let { leaders -> leadersViewModelFactory.createLeagueLeadersSectionViewModel(it, leaders.toMutableList(), listener) }
                        }
                    }
                } ?: emptyList()

            is SeasonStatsResponseWrapper -> statsResponse.response[selectedSeasonTypeKey]
                ?.find { it.statsType == selectedSectionKey }
                ?.let { response ->
                    sectionsFromConfig.find { it.statsGroup.key == selectedSectionKey }?.let { section ->
                        section.stats.mapNotNull {
                            // Same filtering as the next-gen branch: a stat with no players
                            // produces no section.
                            val leaderData = playersDataFromResponse(response.stats[it.key] ?: emptyList(), it, leagueEntity, logoType)
                                .takeIf { leaders -> leaders.isNotEmpty() }

                            leaderData?.let { leaders -> leadersViewModelFactory.createLeagueLeadersSectionViewModel(it, leaders.toMutableList(), listener) }
                        }
                    }
                } ?: emptyList()
        }
    }

    override fun getLeadersData(url: String, sportType: Sport, leagueDatacrunchId: String): Publisher<DataState<SealedSeasonStatsResponse, Throwable>> {
        // Defaults to the legacy API when there is no configuration yet or the league id is not
        // found in it.
        val useNextGenSportsApi = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)?.useNextGenSportsApi ?: false

        return leagueRepositoryMapper.getLeagueLeaders(useNextGenSportsApi, url, sportType, leagueDatacrunchId)
            .mapDataState { response -> createLeadersDataState(leagueDatacrunchId, response) }
    }

    /**
     * Missing player fields become empty strings, so every LeaderData has non-null text apart from
     * identifier.
     */
    override fun playersDataFromResponse(
        playersResponse: List<LeadersPlayerResponse>,
        stat: IKeyedLabel,
        leagueEntity: TeamEntity.League?,
        logoType: LogoType
    ): List<LeaderData> {
        return playersResponse.map { response ->
            LeaderData(
                playerImageUrl = imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(response.player?.seoIdentifier.orEmpty(), 256),
                playerIdentifier = response.player?.toPlayerIdentifier(leagueEntity?.abbreviation),
                teamLogoUrl = genericTeamGameStatusUseCase.getTeamImageUrl(response.competitor, logoType = logoType),
                color = response.competitor?.primaryColor.orEmpty(),
                position = response.player?.localizedPositionShort?.get(brand).orEmpty(),
                number = response.player?.number?.toString().orEmpty(),
                firstName = response.player?.firstName.orEmpty(),
                lastName = response.player?.lastName.orEmpty(),
                statName = stat.abbreviation.orEmpty(),
                statValue = response.value,
                rank = response.rank
            )
        }
    }
}
