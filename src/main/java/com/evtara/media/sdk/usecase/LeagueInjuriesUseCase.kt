package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.injuries.TeamPickerEntryData
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface LeagueInjuriesUseCase {

    /**
     * Results arrive as a DataState stream, so loading and failure states travel with the section
     * list.
     */
    fun getListSectionViewModels(url: String, sportType: Sport, leagueDatacrunchId: String, competitorFilter: Filter, teamDetailsListener: TeamDetailsListener): Publisher<DataState<List<SectionViewModel>, Throwable>>

    /**
     * Selects which rows the injuries list shows: every competitor, or just one by its numeric id.
     */
    sealed interface Filter {
        data object All : Filter
        data class Competitor(val competitorId: Int) : Filter
    }

    fun getTeamPickerEntries(url: String, sportType: Sport, leagueDatacrunchId: String): Publisher<DataState<List<TeamPickerEntryData>, Throwable>>
}
