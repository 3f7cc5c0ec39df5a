package com.evtara.media.sdk.viewmodel.tracker.freeagency

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerViewData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Placeholder table shown while the free agency data is still loading
internal fun createPendingViewModel(coroutineScope: CoroutineScope, logoType: Flow<LogoType>): VMDStateViewModel<TrackerTableViewModel.DataStateViewModel, TrackerTableViewModel.DataStateViewModel, GenericErrorViewModel> {
    // Built from the PENDING data with no listener, so placeholder rows report no interactions.
    // The class also uses this for the pending state it shows during reloads.
    return VMDStateViewModelImpl(
        pendingModel = FreeAgencyTrackerTableContentViewModelImpl(
            viewData = FreeAgencyTrackerViewData.PENDING,
            logoType = logoType,
            listener = null,
            coroutineScope = coroutineScope
        ),
        coroutineScope = coroutineScope
    )
}
