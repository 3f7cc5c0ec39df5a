package com.evtara.media.sdk.usecase.sportstracker.freeagency

import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface FreeAgencyTrackerUseCase {
    /**
     * Emits a DataState stream for the tracker; failures arrive as Throwable inside the state
     * rather than being thrown from the flow.
     */
    fun getViewData(leagueDataCrunchId: String, statsConfiguration: List<TrackerPage.StatsConfiguration>): Flow<DataState<FreeAgencyTrackerViewData, Throwable>>
}
