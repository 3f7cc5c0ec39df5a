package com.evtara.media.sdk.viewmodel.watchhub.videolist.poster

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.extensions.mapToStateViewModel
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.watchhub.PosterItemViewData
import com.evtara.media.sdk.usecase.watchhub.PosterListUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.state.VideoPosterListDataViewModelImpl
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The state view model starts in loading placeholders from createInitialStateViewModel and is
 * replaced once stateFlow emits.
 */
class VideoPosterListViewModelImpl(
    coroutineScope: CoroutineScope,
    private val navigationData: VideoPosterListNavigationData,
    listener: VideoListViewModelListener,
    viewModelFactory: VMDViewModelFactory,
    private val useCase: PosterListUseCase
) : BaseVideoPosterListViewModelImpl(createInitialStateViewModel(navigationData, viewModelFactory, listener, coroutineScope), coroutineScope),
    VideoPosterListViewModel {

    /**
     * The collection image is optional; with no URL the navigation bar gets no image.
     */
    override val navigationBar: VMDNavigationBarViewModel = viewModelFactory.createNavigationBarViewModel(
        navigationData.collectionTitle,
        navigationData.collectionImageUrl?.let { VMDImageDescriptor.Remote(it) },
        AccessibilityViewData(navigationData.collectionTitle),
        coroutineScope = coroutineScope,
        onLeftButtonTapped = listener::onBackPressed
    )

    /**
     * The flow builder runs again on every retry, so each retry issues a fresh
     * getPosterListViewData call rather than reusing a cached result.
     */
    private val dataFlow = RetryableDataFlow(coroutineScope, dataFlow = {
        useCase.getPosterListViewData(
            navigationData.collectionUrl,
            navigationData.collectionId,
            navigationData.showRecommendations
        )
    })

    private val stateFlow: Flow<VMDStateViewModelImpl<VideoPosterListViewModel.DataStateViewModel, VideoPosterListViewModel.DataStateViewModel, GenericErrorViewModel>> = dataFlow.map { dataState ->
        dataState.mapToStateViewModel(
            { items ->
                VideoPosterListDataViewModelImpl(
                    posterItemViewDataList = items,
                    navigationData.videoWidgetAnalyticsData,
                    viewModelFactory,
                    isLoading = false,
                    coroutineScope,
                    onVideoItemTapped = listener::onItemTapped
                )
            },
            {
                // The loading branch renders placeholder items with isLoading = true, so a refresh
                // shows the same skeleton as the initial state instead of an empty list.
                VideoPosterListDataViewModelImpl(
                    posterItemViewDataList = PosterItemViewData.LOADING_VIEW_DATA_LIST,
                    navigationData.videoWidgetAnalyticsData,
                    viewModelFactory,
                    isLoading = true,
                    coroutineScope,
                    onVideoItemTapped = listener::onItemTapped
                )
            },
            {
                // Retry is wired to dataFlow.retry, which rebuilds the use case flow; the error
                // view model therefore re-triggers the same request with the same collection URL,
                // id and recommendation flag.
                viewModelFactory.createGenericErrorViewModel(coroutineScope, retryButtonAction = dataFlow::retry)
            },
            coroutineScope
        )
    }

    init {
        // Binding happens in init, after dataFlow and stateFlow are initialized; moving it above
        // those properties would bind a null flow because Kotlin initializes members in
        // declaration order.
        bind(stateFlow)
    }
}

// Initial state shows loading placeholders until the first data state arrives.
private fun createInitialStateViewModel(
    navigationData: VideoPosterListNavigationData,
    viewModelFactory: VMDViewModelFactory,
    listener: VideoListViewModelListener,
    coroutineScope: CoroutineScope
): VMDStateViewModelImpl<VideoPosterListViewModel.DataStateViewModel, VideoPosterListViewModel.DataStateViewModel, GenericErrorViewModel> {
    // Only the data slot is filled here, so nothing shows as an error before the first emission.
    return VMDStateViewModelImpl(
        successModel = VideoPosterListDataViewModelImpl(
            posterItemViewDataList = PosterItemViewData.LOADING_VIEW_DATA_LIST,
            navigationData.videoWidgetAnalyticsData,
            viewModelFactory,
            isLoading = true,
            coroutineScore = coroutineScope,
            onVideoItemTapped = listener::onItemTapped
        ),
        coroutineScope = coroutineScope
    )
}
