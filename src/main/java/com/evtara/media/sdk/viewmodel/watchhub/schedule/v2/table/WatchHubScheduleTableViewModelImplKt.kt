package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentEmptyTableViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.ScheduleItemAnalyticsData
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a state holding only an error view model; its try-again action calls retry on the given
 * flow, so the flow itself must be the one feeding the table.
 */
internal fun VMDViewModelFactory.createRetryErrorViewModel(
    coroutineScope: CoroutineScope,
    retryableDataStateFlow: RetryableDataFlow<*>,
): VMDStateViewModel<WatchHubScheduleTableViewModel.DataStateViewModel, WatchHubScheduleTableViewModel.DataStateViewModel, GenericErrorViewModel> {
    // Shows the shared schedule error message in the generic error layout.
    return VMDStateViewModelImpl(
        errorModel = createGenericErrorViewModel(
            coroutineScope = coroutineScope,
            errorMessageKey = KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_ERROR,
            retryButtonAction = retryableDataStateFlow::retry,
        ),
        coroutineScope = coroutineScope,
    )
}

// Placeholder content shown while the schedule is pending; its rows ignore taps.
internal fun createContentViewModel(
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory,
    useCase: WatchHubScheduleContentTableUseCase,
): VMDStateViewModel<WatchHubScheduleTableViewModel.DataStateViewModel, WatchHubScheduleTableViewModel.DataStateViewModel, GenericErrorViewModel> {
    return VMDStateViewModelImpl(
        successModel = viewModelFactory.createWatchHubScheduleTableContentViewModel(
            coroutineScope = coroutineScope,
            viewData = useCase.pendingViewData,
            onRowTapped = { _, _ -> },
        ),
        coroutineScope = coroutineScope,
    )
}

internal fun createTableViewModel(
    viewData: WatchHubScheduleContentTableViewData,
    onRowTapped: (WatchHubScheduleContentTableWithItemsViewData.TableRowItem, ScheduleItemAnalyticsData) -> Unit,
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory,
): VMDStateViewModel<WatchHubScheduleTableViewModel.DataStateViewModel, WatchHubScheduleTableViewModel.DataStateViewModel, GenericErrorViewModel> {
    // The when is exhaustive over the two view data kinds shown; any other subtype of the table
    // view data would not compile here.
    return when (viewData) {
        is WatchHubScheduleContentEmptyTableViewData -> {
            // An empty schedule yields the empty state, not content with zero rows, and
            // onRowTapped is never used.
            VMDStateViewModelImpl(
                successModel = viewModelFactory.createWatchHubScheduleTableEmptyViewModel(coroutineScope),
                coroutineScope = coroutineScope,
            )
        }
        is WatchHubScheduleContentTableWithItemsViewData -> {
            // Only this branch wires onRowTapped, so taps reach the caller solely when the
            // schedule has items.
            VMDStateViewModelImpl(
                successModel = viewModelFactory.createWatchHubScheduleTableContentViewModel(
                    coroutineScope = coroutineScope,
                    viewData = viewData,
                    onRowTapped = onRowTapped,
                ),
                coroutineScope = coroutineScope,
            )
        }
    }
}
