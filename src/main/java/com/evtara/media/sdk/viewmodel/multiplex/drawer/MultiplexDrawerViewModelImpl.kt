package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModel.DataStateViewModel
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModel.ErrorStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.multiplex.MultiplexDrawerUseCase
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModelListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Builds the drawer state with a placeholder data view model shown before real contents arrive.
 */
internal fun createStateViewModel(
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope,
    selectedContentIds: Flow<List<AxisContentId>>
): VMDStateViewModel<DataStateViewModel, DataStateViewModel, ErrorStateViewModel> {
    // Six loading placeholders, indexed 0 to 5, fill the drawer while it loads.
    val loadingState =
        List(6) { MultiplexContentViewData.loadingViewData(it) }

    return VMDStateViewModelImpl(
        successModel = viewModelFactory.createMultiplexDrawerDataViewModel(
            coroutineScope = coroutineScope,
            viewData = loadingState,
            selectedContentIds = selectedContentIds,
            onChannelClicked = ::ignoreContent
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

internal class MultiplexDrawerViewModelImpl(
    viewModelFactory: VMDViewModelFactory,
    private val listener: MultiplexViewModelListener,
    drawerUseCase: MultiplexDrawerUseCase,
    dataState: Flow<DataState<List<MultiplexContentViewData>, Throwable>>,
    selectedAxisContentIds: Flow<List<AxisContentId>>,
    coroutineScope: CoroutineScope,
    i18N: I18N,
    presentedStateFlow: StateFlow<Boolean>,
    retryButtonAction: () -> Unit
) : BaseMultiplexDrawerViewModelImpl(
        presentedStateFlow.value,
        createStateViewModel(viewModelFactory, coroutineScope, selectedAxisContentIds),
        coroutineScope
    ) {

    private var toastJob: Job? = null
    private val toastErrorState = MutableStateFlow(MultiplexDrawerToastError.NONE)

    private val maximumSimultaneousStreams: Flow<Int> = drawerUseCase.maximumSimultaneousStreams()

    /**
     * Counts only selected ids that are present in the current data, so ids with no matching
     * content are not counted. When there is no data value, the count is 0.
     */
    private val selectedDataFlow: Flow<Int> = selectedAxisContentIds.combine(dataState) { selected, video ->
        video.value()?.count { selected.contains(it.videoViewData.id) } ?: 0
    }

    /**
     * Eagerly shared so that the click handler can read the current selection synchronously.
     */
    private val selectedAxisContentIdsState: StateFlow<List<AxisContentId>> =
        selectedAxisContentIds.stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    /**
     * True once the selected count has reached or passed the maximum, so a click adds a channel
     * only while this is false. For example, with 2 of 3 streams selected it is false, and at 3 of
     * 3 it becomes true. It starts as true, so clicks on unselected channels show the limit toast
     * until both flows have emitted.
     */
    private val canSelectMoreState: StateFlow<Boolean> = selectedDataFlow
        .combine(maximumSimultaneousStreams) { selected, maximum ->
            selected >= maximum
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, true)

    private val drawerStateViewModelFlow: Flow<VMDStateViewModel<MultiplexDrawerViewModel.DataStateViewModel,
        MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.ErrorStateViewModel>> =
        dataState.map { data ->
            when (data) {
                is DataState.Data -> {
                    val dataValue = data.value
                    // Empty data is treated like an error, so the user gets the retry action
                    // instead of an empty drawer.
                    if (dataValue.isNullOrEmpty()) {
                        val errorViewModel = viewModelFactory.createMultiplexDrawerErrorViewModel(
                            coroutineScope = coroutineScope,
                            retryButtonAction = retryButtonAction
                        )
                        VMDStateViewModelImpl(errorModel = errorViewModel, coroutineScope = coroutineScope)
                    } else {
                        // The data view model gets the live selection flow rather than a snapshot,
                        // so selection changes do not rebuild it.
                        val dataViewModel = viewModelFactory.createMultiplexDrawerDataViewModel(
                            coroutineScope = coroutineScope,
                            viewData = dataValue,
                            selectedContentIds = selectedAxisContentIds,
                            onChannelClicked = ::onChannelClicked
                        )
                        VMDStateViewModelImpl(successModel = dataViewModel, coroutineScope = coroutineScope)
                    }
                }
                is DataState.Pending -> {
                    val dataValue = data.value
                    // Pending with no usable data falls back to the same initial state view model
                    // that is passed to the base class. Pending with data keeps showing the data.
                    if (dataValue.isNullOrEmpty()) {
                        createStateViewModel(viewModelFactory, coroutineScope, selectedAxisContentIds)
                    } else {
                        val dataViewModel = viewModelFactory.createMultiplexDrawerDataViewModel(
                            coroutineScope = coroutineScope,
                            viewData = dataValue,
                            selectedContentIds = selectedAxisContentIds,
                            onChannelClicked = ::onChannelClicked
                        )
                        VMDStateViewModelImpl(successModel = dataViewModel, coroutineScope = coroutineScope)
                    }
                }
                is DataState.Error -> {
                    val errorViewModel = viewModelFactory.createMultiplexDrawerErrorViewModel(
                        coroutineScope = coroutineScope,
                        retryButtonAction = retryButtonAction
                    )
                    VMDStateViewModelImpl(errorModel = errorViewModel, coroutineScope = coroutineScope)
                }
            }
        }

    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        maximumSimultaneousStreams.map {
            i18N.t(
                KWordTranslation.MULTIPLEX_DRAWER_TITLE, MAXIMUM_KEY to "$it",
            )
        },
        coroutineScope
    )

    override val titleCount: VMDTextViewModel =
        VMDComponents.Text.withContent(
            selectedDataFlow.combine(maximumSimultaneousStreams) { selected, maximum ->
                i18N.t(
                    KWordTranslation.MULTIPLEX_DRAWER_TITLE_COUNT,
                    MAXIMUM_KEY to "$maximum",
                    COUNT_KEY to "$selected"
                )
            },
            coroutineScope
        )

    override val confirmButton = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(
            text = i18N.get(KWordTranslation.MULTIPLEX_WATCH_BUTTON).uppercase(),
            image = ZenvaZoImageResources.MULTIPLEX_WATCH_NOW_ICON
        ),
        coroutineScope
    ) {
        setAction {
            // Confirming only closes the drawer. The selection has already been applied to the
            // listener on each click.
            listener.setIsDrawerPresented(false)
        }
    }

    override val toastViewModel: MultiplexDrawerToastViewModel =
        viewModelFactory.createMultiplexDrawerToastViewModel(
            closeAction = {
                toastErrorState.value = MultiplexDrawerToastError.NONE
            },
            errorState = toastErrorState,
            coroutineScope = coroutineScope
        )

    /**
     * The bindings run after all properties are initialized, because the data state mapping refers
     * to onChannelClicked and the state flows.
     */
    init {
        bindPresented(presentedStateFlow)
        bindStateViewModel(drawerStateViewModelFlow)
    }

    /**
     * Deselecting is checked first, so a selected channel can always be removed even when the
     * limit has been reached.
     */
    private fun onChannelClicked(viewData: MultiplexContentViewData) {
        if (selectedAxisContentIdsState.value.contains(viewData.videoViewData.id)) {
            listener.remove(viewData.videoViewData)
        } else if (!canSelectMoreState.value) {
            listener.add(viewData.videoViewData)
        } else {
            showErrorToast(MultiplexDrawerToastError.VIDEO_LIMIT_REACH)
        }
    }

    override fun showErrorToast(type: MultiplexDrawerToastError) {
        // Cancelling the previous job stops a pending reset from hiding a newer toast early.
        toastJob?.cancel()
        toastJob = coroutineScope.launch {
            toastErrorState.emit(type)
            // Only the limit toast clears itself after five seconds. Other error types stay until
            // the toast's use click sets the state back to NONE.
            if (type == MultiplexDrawerToastError.VIDEO_LIMIT_REACH) {
                // Emit none again to be able to hide the Toast after few seconds
                delay(5000L)
                toastErrorState.emit(MultiplexDrawerToastError.NONE)
            }
        }
    }

    private companion object {
        /**
         * These keys must match the placeholders in the translated title strings.
         */
        const val MAXIMUM_KEY = "maximum"
        const val COUNT_KEY = "count"
    }
}
