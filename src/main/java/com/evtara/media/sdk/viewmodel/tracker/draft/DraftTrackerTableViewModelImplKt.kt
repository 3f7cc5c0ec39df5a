package com.evtara.media.sdk.viewmodel.tracker.draft

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Builds the loading state from the PENDING placeholder data, with no listener, so the placeholder
 * rows cannot report interactions.
 */
internal fun createPendingViewModel(coroutineScope: CoroutineScope, logoType: Flow<LogoType>): com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel<TrackerTableViewModel.DataStateViewModel, TrackerTableViewModel.DataStateViewModel, GenericErrorViewModel> =
    VMDStateViewModelImpl(
        pendingModel = DraftTrackerTableContentViewModelImpl(DraftTrackerViewData.PENDING, logoType, null, coroutineScope),
        coroutineScope = coroutineScope
    )
