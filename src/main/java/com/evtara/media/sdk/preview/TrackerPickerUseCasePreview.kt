package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.TrackerPickerUseCase
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.usecase.sportstracker.filter.PickerViewData

/**
 * Preview picker that ignores filters, selected values, draft data and league id.
 */
class TrackerPickerUseCasePreview : TrackerPickerUseCase {
    /**
     * Builds a new team filter picker with a "Pick One" label, a dropdown arrow and no options on
     * each call, so opening it lists nothing.
     */
    private fun defaultPickerViewData(): PickerViewData {
        return PickerViewData(
            TrackerPage.Filter.Team(),
            "Pick One",
            ZenvaZoImageResources.DROPDOWN_ARROW,
            emptyList()
        )
    }

    override fun viewData(
        filters: List<TrackerPage.Filter>,
        selectedFilterValues: TrackerFilterViewData,
        draftSeasons: List<Int>,
        draftSections: List<DraftTrackerViewData.SectionViewData>,
        leagueDatacrunchId: String
    ): List<PickerViewData> {
        // Always a single picker, however many filters are passed in.
        return listOf(defaultPickerViewData())
    }
}
