package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModel.DataStateViewModel
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModel.ErrorStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Builds the drawer state with a placeholder data view model shown before real contents arrive.
 */
internal fun createStateViewModel(
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope,
    selectedContentIds: Flow<String?>
): VMDStateViewModel<DataStateViewModel, DataStateViewModel, ErrorStateViewModel> {
    // Six loading placeholders, indexed 0 to 5, fill the drawer while it loads.
    val loadingState =
        List(6) { MultiplexContentViewData.loadingViewData(it) }

    return VMDStateViewModelImpl(
        viewModel = viewModelFactory.createMultiplexDrawerDataViewModel(
            coroutineScope = coroutineScope,
            contents = loadingState,
            selectedContentIds = selectedContentIds,
            onContentSelected = ::ignoreContent
        ),
        coroutineScope = coroutineScope
    )
}

/**
 * Placeholders are not selectable, so selecting one is ignored.
 */
private fun ignoreContent(content: MultiplexContentViewData) {
    // Don't do anything
}
