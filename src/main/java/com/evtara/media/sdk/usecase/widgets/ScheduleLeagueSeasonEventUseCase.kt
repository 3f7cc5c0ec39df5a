package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Streams league season events as a DataState, so callers see loading and error states as well as
 * the list.
 */
interface ScheduleLeagueSeasonEventUseCase {
    fun getEvents(
        sportType: Sport,
        leagueDatacrunchId: String,
        association: String,
        themeProvider: ThemeProvider
    ): Flow<DataState<List<LeagueSeasonEventData>, Throwable>>
}
