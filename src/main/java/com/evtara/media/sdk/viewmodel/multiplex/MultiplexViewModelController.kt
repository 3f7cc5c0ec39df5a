package com.evtara.media.sdk.viewmodel.multiplex

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.extensions.swap
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.RandomStringUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayVMDViewModelController
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerToastError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MultiplexViewModelController(
    /* Providers */
    viewModelFactory: VMDViewModelFactory,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    /* Args */
    navigationData: MultiplexNavigationData,
    /* UseCases */
    configurationUseCase: ConfigurationUseCase,
    randomStringUseCase: RandomStringUseCase,
) : AutoPlayVMDViewModelController<MultiplexViewModel, MultiplexNavigationDelegate>(), MultiplexViewModelListener {

    // A collection starts with nothing selected; otherwise the default content is preselected
    private val selectedIds = MutableStateFlow(
        when (val type = navigationData.type) {
            is MultiplexNavigationDataType.CollectionMultiplexNavigationData -> emptyList<AxisContentId>()
            is MultiplexNavigationDataType.DefaultMultiplexNavigationData -> listOf(type.defaultAxisContentId)
        }
    )
    /**
     * The drawer starts open, before any initial selection is known.
     */
    private val drawerPresented = MutableStateFlow(true)

    override val viewModel = viewModelFactory.createMultiplexViewModel(
        coroutineScope = viewModelScope,
        listener = this,
        collectionsUrl = configurationUseCase.getMultiplexCollectionUrls(navigationData),
        selectedContentIds = selectedIds,
        isDrawerPresented = drawerPresented,
        setSelection = ::setInitialSelection,
        initializeWithMaxNumberOfStreams = navigationData.type is MultiplexNavigationDataType.CollectionMultiplexNavigationData,
    )

    init {
        // Each controller instance gets its own 9-character analytics context id for this
        // multiplex session.
        analyticsContext.value = AnalyticsContext.MultiplexContext(randomStringUseCase.generateRandomString(9))
    }

    /**
     * Called by the view model once its collections resolve; an empty selection opens the drawer
     * so the user can pick content, any selection closes it.
     */
    private fun setInitialSelection(axisContentIds: List<AxisContentId>) {
        selectedIds.value = axisContentIds
        setIsDrawerPresented(axisContentIds.isEmpty())
    }

    /* ViewModelListener */

    override fun add(videoViewData: VideoViewData) {
        // The id joins the selection only after authentication succeeds, so a failed or cancelled
        // check leaves the selection unchanged.
        viewModelScope.launch {
            autoPlayActionFactory
                .createPlaybackResourceCodesAuthenticationFlow(
                    resourceCodes = videoViewData.resourceCodes,
                    requireAuth = videoViewData.isAuthenticationRequired,
                    playbackAuthenticationListener = this@MultiplexViewModelController,
                    coroutineScope = viewModelScope,
                    onAuthenticated = { selectedIds.value += videoViewData.id },
                )
                .launchFlow()
        }
    }

    /**
     * Without a navigation delegate the error is dropped and Unit is returned.
     */
    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen) =
        navigationDelegate?.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen) ?: Unit

    override fun onBackPressed() = navigationDelegate?.navigateBack() ?: Unit

    override fun remove(videoViewData: VideoViewData) {
        // Removes every occurrence of the id; an id not in the list leaves the selection as it
        // was.
        selectedIds.value = selectedIds.value.filter { it != videoViewData.id }
    }

    override fun requestLocationPermission() = navigationDelegate?.requestLocationPermission() ?: Unit

    override fun setIsDrawerPresented(presented: Boolean) {
        drawerPresented.value = presented
    }

    /**
     * The main video is the one at index 0, so swapping promotes the chosen entry and moves the
     * previous main one to its old slot.
     */
    override fun setMainVideo(index: Int) = selectedIds.value.swap(0, index).let {
        selectedIds.value = it
    }

    override fun showPerformanceWarning() {
        // The warning toast is shown only when more than two videos are selected.
        if (selectedIds.value.size > 2) {
            viewModel.drawer.showErrorToast(MultiplexDrawerToastError.CONTENT_HANGING)
        }
    }
}
