package com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.extensions.mapToStateViewModel
import com.evtara.media.sdk.extensions.rootCause
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.repository.exception.NoContentException
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailProviderUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.state.VideoThumbnailListDataViewModelImpl
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The base class is handed a ready loading state so the screen shows placeholder items before the
 * data flow emits its first value.
 */
internal class VideoThumbnailListViewModelImpl(
    coroutineScope: CoroutineScope,
    navigationData: VideoThumbnailListNavigationData,
    videoThumbnailProviderUseCase: VideoThumbnailProviderUseCase,
    listener: VideoListViewModelListener,
    viewModelFactory: VMDViewModelFactory,
    themeProvider: ThemeProvider
) : BaseVideoThumbnailListViewModelImpl(
    createLoadingStateViewModel(navigationData, viewModelFactory, listener, coroutineScope),
    coroutineScope
), VideoThumbnailListViewModel {

    /**
     * The logo is omitted when the collection has no image URL; the title doubles as the
     * accessibility label.
     */
    override val navigationBar: VMDNavigationBarViewModel = viewModelFactory.createNavigationBarViewModel(
        titleValue = navigationData.collectionTitle,
        imageDescriptor = navigationData.collectionImageUrl?.let { VMDImageDescriptor.Remote(it) },
        titleAccessibility = AccessibilityViewData(navigationData.collectionTitle),
        coroutineScope = coroutineScope,
        onLeftButtonTapped = { listener.onBackPressed() },
    )

    /**
     * The use case call is held as a lambda so retry() can run it again with the same navigation
     * data and theme.
     */
    private val dataFlow = RetryableDataFlow<List<VideoThumbnailItemViewData>>(coroutineScope) {
        videoThumbnailProviderUseCase.getVideoThumbnailItemViewDataList(navigationData, themeProvider)
    }

    /**
     * Each data state becomes a full state view model; loading and data both use the list view
     * model, so the loading case renders placeholder thumbnails instead of a spinner.
     */
    private val stateFlow: Flow<VMDStateViewModelImpl<VideoThumbnailListViewModel.DataStateViewModel, VideoThumbnailListViewModel.DataStateViewModel, GenericErrorViewModel>> =
        dataFlow.map { dataState ->
            dataState.mapToStateViewModel(
                successState = { videoViewDataList ->
                    VideoThumbnailListDataViewModelImpl(videoViewDataList, navigationData.videoWidgetAnalyticsData, viewModelFactory, isLoading = false, coroutineScore = coroutineScope, onVideoItemTapped = { videoViewData -> listener.onItemTapped(videoViewData) }) // This is data
                },
                pendingState = {
                    VideoThumbnailListDataViewModelImpl(VideoThumbnailItemViewData.LOADING_VIEW_DATA_LIST, navigationData.videoWidgetAnalyticsData, viewModelFactory, isLoading = true, coroutineScore = coroutineScope, onVideoItemTapped = { videoViewData -> listener.onItemTapped(videoViewData) }) // This is data (with loading value)
                },
                errorState = {
                    this.createErrorViewModel(
                        it.rootCause,
                        viewModelFactory
                    )
                },
                coroutineScope = coroutineScope
            )
        }

    /**
     * The root cause is checked, so a NoContentException wrapped in other exceptions still gets
     * the no-content message.
     */
    internal fun createErrorViewModel(
        throwable: Throwable,
        viewModelFactory: VMDViewModelFactory
    ): GenericErrorViewModel {
        // Empty content gets a fixed message with no retry, since asking again is not expected to
        // help.
        return if (throwable is NoContentException) {
            viewModelFactory.createGenericErrorViewModel(
                coroutineScope = coroutineScope,
                errorTitleKey = KWordTranslation.NO_CONTENT_TITLE,
                errorMessageKey = KWordTranslation.NO_CONTENT_DESCRIPTION,
            )
        } else {
            // Any other failure offers a retry that re-runs the use case through dataFlow.
            viewModelFactory.createDefaultGenericErrorViewModel(coroutineScope) {
                dataFlow.retry()
            }
        }
    }

    /**
     * This must run after stateFlow and dataFlow are initialized, since property initializers run
     * in declaration order and binding earlier would see null fields.
     */
    init {
        bindStateViewModel(stateFlow)
    }
}
