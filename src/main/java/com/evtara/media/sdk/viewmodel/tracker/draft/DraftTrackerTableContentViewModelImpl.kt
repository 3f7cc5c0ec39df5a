package com.evtara.media.sdk.viewmodel.tracker.draft

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.viewmodel.tracker.DraftTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableSectionViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Top-level content of the draft tracker table, with one section view model per section in the
 * view data.
 */
class DraftTrackerTableContentViewModelImpl(
    viewData: DraftTrackerViewData,
    logoType: Flow<LogoType>,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), TrackerTableViewModel.ContentViewModel<DraftTrackerRowViewModel> {

    override val content: VMDListViewModel<TrackerTableSectionViewModel<DraftTrackerRowViewModel>> =
        VMDComponents.List.of(
            *viewData.sections.map {
                // Every section gets the same logo flow, listener and scope, so logo changes reach
                // all rows and their lifetime ends with this scope.
                DraftTrackerTableSectionViewModelImpl(it, logoType, listener, coroutineScope)
            }.toTypedArray(), coroutineScope = coroutineScope)
}
