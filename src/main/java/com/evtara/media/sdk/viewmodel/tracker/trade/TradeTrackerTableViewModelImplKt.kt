package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Placeholder state: the content slot holds a table built from PENDING data with no listener, so
 * placeholder rows trigger no navigation.
 */
internal fun createPendingViewModel(
    coroutineScope: CoroutineScope,
    logoType: Flow<LogoType>,
    vmdViewModelFactory: VMDViewModelFactory
): VMDStateViewModel<TrackerTableViewModel.DataStateViewModel, TrackerTableViewModel.DataStateViewModel, GenericErrorViewModel> = VMDStateViewModelImpl(
    null,
    TradeTrackerTableContentViewModelImpl(
        TradeTrackerViewData.PENDING,
        logoType,
        vmdViewModelFactory,
        null,
        coroutineScope
    ), null,
    coroutineScope
)
