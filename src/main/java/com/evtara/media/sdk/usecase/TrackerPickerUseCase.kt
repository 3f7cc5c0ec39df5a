package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.usecase.sportstracker.filter.PickerViewData

interface TrackerPickerUseCase {

    /**
     * DEFAULT_VALUE is a shared sentinel string for picker values, kept in the interface so every
     * implementation uses the same key.
     */
    companion object {
        const val DEFAULT_VALUE = "DEFAULT_VALUE"
    }

    /**
     * The draft and league arguments default to empty, so non-draft pickers can pass only filters
     * and selections.
     */
    fun viewData(
        filters: List<TrackerPage.Filter>,
        selectedFilterValues: TrackerFilterViewData,
        draftSeasons: List<Int> = listOf(),
        draftSections: List<DraftTrackerViewData.SectionViewData> = listOf(),
        leagueDatacrunchId: String = ""
    ): List<PickerViewData>
}
