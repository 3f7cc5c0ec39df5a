package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FreeAgencyTrackerUseCasePreview : FreeAgencyTrackerUseCase {
    override fun getViewData(
        leagueDataCrunchId: String,
        statsConfiguration: List<TrackerPage.StatsConfiguration>,
    ): Flow<DataState<FreeAgencyTrackerViewData, Throwable>> {
        // A single pending emission, so the screen shows only its loading state.
        return flowOf(DataState.pending())
    }
}
