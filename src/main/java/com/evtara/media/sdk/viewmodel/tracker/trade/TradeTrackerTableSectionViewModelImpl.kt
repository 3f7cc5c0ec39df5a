package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableSectionViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.TradeTrackerRowViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.Locale

class TradeTrackerTableSectionViewModelImpl(
    viewData: TradeTrackerViewData.SectionViewData,
    logoType: Flow<LogoType>,
    vmdViewModelFactory: VMDViewModelFactory,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), TrackerTableSectionViewModel<TradeTrackerRowViewModel> {

    /**
     * Uses Locale.ROOT so the uppercase result does not depend on the device language. For
     * example, a Turkish locale would turn "i" into a dotted capital "İ".
     */
    override val title: VMDTextViewModel = VMDComponents.Text.withContent(viewData.title.uppercase(Locale.ROOT), coroutineScope)

    /**
     * Rows are built once, at construction, in the order of viewData.trades. All rows share the
     * same logoType flow, listener and scope.
     */
    override val rows: VMDListViewModel<TradeTrackerRowViewModel> = VMDComponents.List.of(
        *viewData.trades.map {
            vmdViewModelFactory.createTradeTrackerRowViewModel(viewData = it, logoType = logoType, listener = listener, coroutineScope =  coroutineScope)
        }.toTypedArray(),
        coroutineScope = coroutineScope
    )

    /**
     * This is a snapshot taken at construction and never updates.
     */
    override val isLoading: Boolean = viewData.isLoading

    /**
     * Uses the raw title, not the uppercased one. Two sections with the same title therefore get
     * the same identifier.
     */
    override val identifier: String = viewData.title
}
