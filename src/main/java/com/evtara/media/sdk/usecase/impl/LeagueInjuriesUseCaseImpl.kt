package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.repository.mapper.sports.LeagueRepositoryMapper
import com.evtara.media.sdk.usecase.LeagueInjuriesUseCase
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModelFactory
import com.evtara.media.sdk.viewmodel.injuries.TeamPickerEntryData
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher
import com.evtara.media.sdk.model.datacrunch.Competitor

@Single
internal class LeagueInjuriesUseCaseImpl(
    private val repositoryMapper: LeagueRepositoryMapper,
    private val viewModelFactory: LeagueInjuriesViewModelFactory,
    private val i18n: I18N,
    private val brand: Brand,
) : LeagueInjuriesUseCase {

    companion object {
        /**
         * Sentinel id for the picker's "all teams" entry; it must not collide with any real
         * competitor id.
         */
        internal const val ALL_TEAMS_COMPETITOR_ID: Int = -999

        private fun buildSectionViewModels(
            filter: LeagueInjuriesUseCase.Filter,
            impl: LeagueInjuriesUseCaseImpl,
            listener: TeamDetailsListener,
            response: List<InjuriesResponse>,
        ) = response
            .filter {
                // Filter.All keeps every competitor; Filter.Competitor keeps only responses whose
                // competitor id matches, so an unknown id yields no sections.
                when (filter) {
                    is LeagueInjuriesUseCase.Filter.All -> {
                        true
                    }

                    is LeagueInjuriesUseCase.Filter.Competitor -> {
                        // A competitor listed more than once in the response contributes all of
                        // its entries.
                        it.competitor.competitorId == filter.competitorId
                    }
                }
            }.flatMap { injuryResponse ->
                injuryResponse.playerInjuries.map { injury ->
                    CompetitorInjury(
                        competitor = injuryResponse.competitor,
                        injury = injury,
                    )
                }
            }.groupBy { it.injury.date }
            .entries
            .sortedByDescending { it.key }
            .map { impl.buildSectionViewModel(it.key, it.value, listener) }

        private fun buildTeamPickerEntries(
            impl: LeagueInjuriesUseCaseImpl,
            response: List<InjuriesResponse>,
        ) = if (response.isEmpty()) {
            emptyList()
        } else {
            (
                listOf(impl.createAllTeamsPickerEntry()) +
                    response
                        .map { TeamPickerEntryData(it.competitor.competitorId, it.competitor.localizedPickerOptionName.get(impl.brand)) }
                        .sortedBy { it.displayName }
            )
        }
    }

    /**
     * Pairs each injury with its team so that, after flattening and regrouping by date, every item
     * still knows its competitor.
     */
    data class CompetitorInjury(
        val competitor: Competitor,
        val injury: InjuriesResponse.Injury,
    )

    private fun buildSectionViewModel(
        rawDay: String,
        competitorInjuries: List<CompetitorInjury>,
        teamDetailsListener: TeamDetailsListener,
    ) = viewModelFactory.createSectionViewModel(
        viewModelFactory.createSectionHeaderViewModel(rawDay),
        viewModelFactory.createInjuryItemViewModels(competitorInjuries, teamDetailsListener),
    )

    private fun createAllTeamsPickerEntry() = TeamPickerEntryData(
        ALL_TEAMS_COMPETITOR_ID,
        i18n.get(KWordTranslation.LEAGUE_INJURIES_ALL_TEAMS),
    )

    /**
     * Sections and picker entries each call getInjuries separately for the same url, sport and
     * league.
     */
    override fun getListSectionViewModels(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorFilter: LeagueInjuriesUseCase.Filter,
        teamDetailsListener: TeamDetailsListener,
    ): Publisher<DataState<List<SectionViewModel>, Throwable>> = repositoryMapper
        .getInjuries(url, sportType, leagueDatacrunchId)
        .mapData { response -> buildSectionViewModels(competitorFilter, this, teamDetailsListener, response) }

    override fun getTeamPickerEntries(url: String, sportType: Sport, leagueDatacrunchId: String): Publisher<DataState<List<TeamPickerEntryData>, Throwable>> = repositoryMapper
        .getInjuries(url, sportType, leagueDatacrunchId)
        .mapData { response -> buildTeamPickerEntries(this, response) }
}
