package com.evtara.media.sdk.usecase.sportstracker.draft

import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

interface DraftTrackerUseCase {
    fun getDraftSeasons(leagueDataCrunchId: String): Flow<List<Int>>
    /**
     * The season parameter is an Int, the same type as the values emitted by getDraftSeasons.
     */
    fun getDraftTrackerData(
        leagueDataCrunchId: String,
        nextDraft: TrackerPage.Filter.Season.NextDraft,
        statsConfiguration: List<TrackerPage.StatsConfiguration>,
        positionFilter: TrackerPage.Filter.Position,
        season: Int
    ): Flow<DataState<DraftTrackerViewData, Throwable>>

    /**
     * Takes the clock as a parameter so callers can pass a fixed instant; by default it reads the
     * system clock at each call, so the result may differ from one call to the next.
     */
    fun getDefaultSeason(
        nextDraft: TrackerPage.Filter.Season.NextDraft,
        now: Instant = Clock.System.now()
    ): Int
}
