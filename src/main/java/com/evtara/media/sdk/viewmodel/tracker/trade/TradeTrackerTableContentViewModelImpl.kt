package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableSectionViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.TradeTrackerRowViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Builds one section view model for each section in the view data. The logo type flow, listener
 * and coroutine scope are shared by all sections.
 */
class TradeTrackerTableContentViewModelImpl(
    viewData: TradeTrackerViewData,
    logoType: Flow<LogoType>,
    vmdViewModelFactory: VMDViewModelFactory,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), TrackerTableViewModel.ContentViewModel<TradeTrackerRowViewModel> {

    /**
     * Sections are built once, at construction, in the order of viewData.sections. Later changes
     * to the view data are not reflected. If there are no sections, the list is empty.
     */
    override val content: VMDListViewModel<TrackerTableSectionViewModel<TradeTrackerRowViewModel>> = VMDComponents.List.of(
        *viewData.sections.map {
            TradeTrackerTableSectionViewModelImpl(it, logoType, vmdViewModelFactory, listener, coroutineScope)
        }.toTypedArray(),
        coroutineScope = coroutineScope
    )
}
