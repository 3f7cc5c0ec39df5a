package com.evtara.media.sdk.viewmodel.tracker.freeagency

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerViewData
import com.evtara.media.sdk.viewmodel.tracker.FreeAgencyTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableSectionViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Builds one free-agency table section from a snapshot of its view data; the title, loading flag
 * and rows are fixed at construction and do not follow later changes to viewData.
 */
class FreeAgencyTrackerTableSectionViewModelImpl(
    viewData: FreeAgencyTrackerViewData.SectionViewData,
    logoType: Flow<LogoType>,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), TrackerTableSectionViewModel<FreeAgencyTrackerRowViewModel> {
    /**
     * The raw, non-uppercased title serves as the identifier, so two sections sharing a title get
     * the same identifier.
     */
    override val identifier: String = viewData.title
    override val title: VMDTextViewModel = VMDComponents.Text.withContent(viewData.title.uppercase(), coroutineScope)
    override val isLoading: Boolean = viewData.isLoading
    /**
     * One row per signing, in the order given; every row shares the same logo-type flow, listener
     * and scope. An empty signings list yields an empty list.
     */
    override val rows: VMDListViewModel<FreeAgencyTrackerRowViewModel> = VMDComponents.List.of(
        *viewData.signings
            .map { data ->
                FreeAgencyTrackerRowViewModelImpl(
                    viewData = data,
                    logoType = logoType,
                    listener = listener,
                    coroutineScope = coroutineScope
                )
            }
            .toTypedArray(),
        coroutineScope =  coroutineScope
    )
}
