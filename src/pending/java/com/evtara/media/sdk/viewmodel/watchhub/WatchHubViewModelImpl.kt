package com.evtara.media.sdk.viewmodel.watchhub

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.state.WatchHubDataViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a loading state showing LOADING_VIEW_DATA_LIST, with a preview listener, so taps on the
 * placeholder widgets go to that listener and not to real navigation.
 */
private fun createLoadingViewModel(
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope
) = VMDStateViewModelImpl(
    loadingViewModel = WatchHubDataViewModelImpl(
        coroutineScope = coroutineScope,
        watchHubWidgetViewDataList = WatchHubWidgetViewData.LOADING_VIEW_DATA_LIST,
        viewModelFactory = viewModelFactory,
        watchHubViewModelListener = VMDViewModelFactoryPreview.WatchHubViewModelListenerPreview(),
        widgetPackIndex = Int.MAX_VALUE
    ),
    viewModelScope = coroutineScope
)
