package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.repository.mapper.sports.TeamRepositoryMapper
import com.evtara.media.sdk.usecase.SectionsUseCase
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.evtara.media.sdk.viewmodel.injuries.TeamInjuriesViewModelFactory
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Named("teamInjuriesUseCase")
@Single
internal class TeamInjuriesUseCaseImpl(
    private val teamRepositoryMapper: TeamRepositoryMapper,
    private val teamInjuriesViewModelFactory: TeamInjuriesViewModelFactory
) : SectionsUseCase {

    private fun buildSection(
        rawDay: String,
        injuries: List<InjuriesResponse.Injury>,
        leagueDatacrunchId: String,
        teamDetailsListener: TeamDetailsListener
    ): SectionViewModel = teamInjuriesViewModelFactory.createSectionViewModel(
        teamInjuriesViewModelFactory.createSectionHeaderViewModel(rawDay),
        teamInjuriesViewModelFactory.createInjuryItemViewModels(injuries, leagueDatacrunchId, teamDetailsListener)
    )

    override fun getSectionViewModels(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int,
        teamDetailsListener: TeamDetailsListener
    ): Publisher<DataState<List<SectionViewModel>, Throwable>> =
        teamRepositoryMapper.getInjuries(url, sportType, leagueDatacrunchId, competitorId).mapData { response ->
            // One section per injury date, in order of first appearance
            val map = mutableMapOf<String, MutableList<InjuriesResponse.Injury>>()
            response.playerInjuries.forEach {
                map.getOrPut(it.date) { mutableListOf() }.add(it)
            }
            // Each date key is passed as the raw header text; no parsing or reformatting of the
            // date happens here.
            map.map { buildSection(it.key, it.value, leagueDatacrunchId, teamDetailsListener) }
        }
}
