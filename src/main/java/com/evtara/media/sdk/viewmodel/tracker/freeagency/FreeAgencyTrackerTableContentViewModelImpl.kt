package com.evtara.media.sdk.viewmodel.tracker.freeagency

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerViewData
import com.evtara.media.sdk.viewmodel.tracker.FreeAgencyTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableSectionViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Turns the sections of the view data into one list view model of section view models, keeping
 * their order.
 */
internal class FreeAgencyTrackerTableContentViewModelImpl(
    viewData: FreeAgencyTrackerViewData,
    logoType: Flow<LogoType>,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
    TrackerTableViewModel.ContentViewModel<FreeAgencyTrackerRowViewModel> {
    /**
     * The same logoType flow and listener are handed to every section, so all rows follow one logo
     * type and report to one listener; no sections gives an empty list.
     */
    override val content: VMDListViewModel<TrackerTableSectionViewModel<FreeAgencyTrackerRowViewModel>> =
        viewData.sections.map {
            FreeAgencyTrackerTableSectionViewModelImpl(
                viewData = it,
                logoType = logoType,
                listener = listener,
                coroutineScope = coroutineScope
            )
        }.let { VMDComponents.List.of(*it.toTypedArray(), coroutineScope = coroutineScope) }
}
