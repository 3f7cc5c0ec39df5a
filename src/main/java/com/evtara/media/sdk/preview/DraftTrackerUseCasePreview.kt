package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage.Filter.Position
import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage.Filter.Season.NextDraft
import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage.StatsConfiguration
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Instant

class DraftTrackerUseCasePreview: DraftTrackerUseCase {
    override fun getDraftSeasons(leagueDataCrunchId: String): Flow<List<Int>> {
        // Listed newest first. This is a single emission, after which the flow completes.
        return flowOf(listOf(2024, 2023, 2022))
    }

    override fun getDefaultSeason(nextDraft: NextDraft, now: Instant): Int {
        // Ignores nextDraft and now, so the result never depends on the clock. The value 2023 is
        // one of the seasons in the list above.
        return 2023
    }

    override fun getDraftTrackerData(
        leagueDataCrunchId: String,
        nextDraft: NextDraft,
        statsConfiguration: List<StatsConfiguration>,
        positionFilter: Position,
        season: Int
    ): Flow<DataState<DraftTrackerViewData, Throwable>> {
        // Always pending and never followed by data, so previews show only the loading state.
        return flowOf(DataState.pending())
    }
}
