package com.evtara.media.sdk.viewmodel.watchhub

import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel.DataStateViewModel

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.state.WatchHubDataViewModelImpl
import kotlinx.coroutines.CoroutineScope
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.usecase.WatchHubUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Builds a loading state showing LOADING_VIEW_DATA_LIST, with a preview listener, so taps on the
 * placeholder widgets go to that listener and not to real navigation.
 */
private fun createLoadingViewModel(
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope
): VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel> = VMDStateViewModelImpl(
    pendingModel = WatchHubDataViewModelImpl(
        coroutineScope = coroutineScope,
        widgetsDataList = WatchHubWidgetViewData.LOADING_VIEW_DATA_LIST,
        viewModelFactory = viewModelFactory,
        listener = VMDViewModelFactoryPreview.WatchHubViewModelListenerPreview(),
        collectionMaxSize = Int.MAX_VALUE
    ),
    coroutineScope = coroutineScope
)

internal class WatchHubViewModelImpl(
    coroutineScope: CoroutineScope,
    private val themeProvider: ThemeProvider,
    private val watchHubNavigationData: WatchHubNavigationData,
    private val watchHubUseCase: WatchHubUseCase,
    private val viewModelFactory: VMDViewModelFactory,
    private val listener: WatchHubViewModelListener,
    private val videoViewData: Flow<VideoViewData>?,
    private val showRecommendations: Flow<Boolean>,
    private val isVisible: Flow<Boolean>,
) : BaseWatchHubViewModelImpl(
    createLoadingViewModel(viewModelFactory, coroutineScope),
    false,
    coroutineScope
), WatchHubViewModel {

    private var refreshJob: Job? = null

    private var initialLoad = true

    private val refreshCallback = MutableStateFlow<(() -> Unit)?>(null)

    private val dataState =
        MutableStateFlow<DataState<List<WatchHubWidgetViewData>, Throwable>>(DataState.Pending())

    /**
     * Before the first Data arrives, Pending always maps to the loading view. After that, a
     * Pending that still carries a value keeps showing that content instead of flashing the
     * loader.
     */
    private val viewModelState = dataState.map { state ->
        when (state) {
            is DataState.Data -> createViewModel(state.value)
            is DataState.Pending -> state.value?.takeIf { !initialLoad }?.let { createViewModel(it) }
                ?: createLoadingViewModel(viewModelFactory, coroutineScope)
            is DataState.Error -> createErrorViewModel()
        }
    }.flowOn(SportsDispatchers.default).stateIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = stateViewModel
    )

    init {
        bindStateViewModel(viewModelState)
        // isRefreshing is true exactly while a refresh callback is waiting to be invoked.
        bindIsRefreshing(refreshCallback.map { it != null })

        coroutineScope.launch(SportsDispatchers.default) {
            isVisible.collectLatest { isVisible ->
                if (!isVisible) {
                    // Hiding cancels any load or refresh in progress. The job runs in
                    // coroutineScope rather than in this collector, so it must be cancelled
                    // explicitly.
                    refreshJob?.cancel()
                    refreshCallback.value?.invoke()
                    refreshCallback.value = null
                } else {
                    refreshJob = coroutineScope.launch(SportsDispatchers.default) {
                        watchHubUseCase.getWidgetsContent(
                            themeProvider,
                            watchHubNavigationData.watchHubPage,
                            videoViewData = videoViewData,
                            showRecommendations = showRecommendations
                        ).filter {
                            // Pending is dropped, so the only Pending that dataState ever holds is
                            // its initial one. Loading is therefore shown only before the first
                            // result.
                            it !is DataState.Pending
                        }.cancellable().collectLatest {
                            if (it is DataState.Data) {
                                // Once the first Data is seen, later Pending states with a value
                                // keep the content on screen.
                                initialLoad = false
                            }

                            dataState.emit(it)
                        }
                    }
                }
            }
        }
    }

    private fun createErrorViewModel(): VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel> {
        return VMDStateViewModelImpl(
            errorModel = viewModelFactory.createGenericErrorViewModel(
                coroutineScope,
                retryButtonAction = ::refreshData
            ),
            coroutineScope = coroutineScope
        )
    }

    /**
     * The retry button has no caller waiting for completion, so it passes a no-op callback.
     */
    private fun refreshData() = refreshData { }

    override fun refreshData(finished: () -> Unit) {
        refreshJob?.cancel()
        refreshJob = coroutineScope.launch(SportsDispatchers.default) {
            // A refresh that is still running is cancelled above, so its caller's callback is
            // invoked here. Without this, that caller would never be told it finished.
            refreshCallback.value?.invoke()
            refreshCallback.value = finished

            watchHubUseCase.getWidgetsContent(
                themeProvider,
                watchHubNavigationData.watchHubPage,
                refreshCache = true,
                videoViewData = videoViewData,
                showRecommendations
            ).filter {
                it !is DataState.Pending
            }.cancellable().collectLatest { state ->
                when (state) {
                    is DataState.Data, is DataState.Error -> {
                        dataState.emit(state)
                        // The callback runs only after the new state is emitted. Clearing it to
                        // null turns isRefreshing back to false.
                        refreshCallback.value?.invoke()
                        refreshCallback.value = null
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun createViewModel(widgetsViewData: List<WatchHubWidgetViewData>): VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel> {
        // Content is only shown when at least one widget is neither a live schedule nor an icon rotator
        return if (widgetsViewData.all {
                it is WatchHubWidgetViewData.LiveScheduleWidgetViewData ||
                    it is WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData
            } || widgetsViewData.isEmpty()
        ) {
            createErrorViewModel()
        } else {
            // A null collectionMaxSize means the carousels have no item limit.
            VMDStateViewModelImpl(
                successModel = WatchHubDataViewModelImpl(
                    coroutineScope = coroutineScope,
                    widgetsDataList = widgetsViewData,
                    viewModelFactory = viewModelFactory,
                    listener = listener,
                    collectionMaxSize = watchHubNavigationData.watchHubPage.collectionMaxSize ?: Int.MAX_VALUE
                ),
                coroutineScope = coroutineScope
            )
        }
    }
}
