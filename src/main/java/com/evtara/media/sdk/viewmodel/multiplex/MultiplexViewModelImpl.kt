package com.evtara.media.sdk.viewmodel.multiplex

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.extensions.tickerFlow
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.evtara.media.sdk.usecase.multiplex.MultiplexDrawerUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexPlayerItemViewData
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModel
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexGridViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.withPreviousDataStateValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import korlibs.time.DateTimeTz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)
class MultiplexViewModelImpl(
        coroutineScope: CoroutineScope,
        viewModelFactory: VMDViewModelFactory,
        private val listener: MultiplexViewModelListener,
        private val collectionsUrl: List<String>,
        private val selectedAxisContentIds: Flow<List<AxisContentId>>,
        private val multiplexContentUseCase: MultiplexContentUseCase,
        private val multiplexDrawerUseCase: MultiplexDrawerUseCase,
        i18N: I18N,
        isDrawerPresented: StateFlow<Boolean>,
        private val setSelection: (List<AxisContentId>) -> Unit,
        initializeWithMaxNumberOfStreams: Boolean,
) : VMDViewModelImpl(coroutineScope), MultiplexViewModel {

    private var refreshJob: Job? = null
    private val isFullscreen: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The clock only ticks while something collects it (WhileSubscribed). The refresh loop in
     * refreshData is that collector, and each tick starts a new fetch.
     */
    private val currentTime: StateFlow<DateTimeTz> = tickerFlow(
            5.toDuration(DurationUnit.MINUTES)
    ) { DateTimeTz.nowLocal() }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), DateTimeTz.nowLocal())

    /**
     * Starts as Pending, so the drawer and grid see no content until the first collection result
     * arrives.
     */
    private val playerItems: MutableStateFlow<DataState<List<MultiplexContentViewData>, Throwable>> =
        MutableStateFlow(DataState.Pending())

    override val navigationBar: VMDNavigationBarViewModel = viewModelFactory.createNavigationBarViewModel(
            titleValue = null,
            imageDescriptor = VMDImageDescriptor.Local(VMDImageResource.none),
            coroutineScope = coroutineScope,
            onLeftButtonTapped = { listener.onBackPressed() }
    )

    override val drawer: MultiplexDrawerViewModel = viewModelFactory.createMultiplexDrawerViewModel(
            coroutineScope = coroutineScope,
            listener = listener,
            dataState = playerItems,
            selectedContentIds = selectedAxisContentIds,
            isDrawerPresented = isDrawerPresented,
            retryButtonAction = { refreshData() })

    private val overlayVisible = MutableStateFlow(false)
    /**
     * The grid follows the order of the selection, not the order of the collection. Ids with no
     * loaded item are skipped, and the grid is empty while playerItems holds no data.
     */
    private val gridItems: Flow<List<MultiplexPlayerItemViewData>> = combine(
            selectedAxisContentIds,
            playerItems,
    ) { allSelectedContentIds, playerItemsState ->
        allSelectedContentIds.mapIndexedNotNull { index, axisContentId ->
            playerItemsState.value()
                    ?.find { it.videoViewData.id == axisContentId }
                    ?.let {
                        MultiplexPlayerItemViewData(
                                videoViewData = it.videoViewData.copy(name = it.title),
                                accessibilityLabel = it.accessibilityLabel,
                                accessibilityHint = if (index == 0) null else i18N[KWordTranslation.MULTIPLEX_SWAP_TO_MAIN],
                        )
                    }
        }
    }

    override val grid = viewModelFactory.createMultiplexGridViewModel(
            coroutineScope = coroutineScope,
            videosViewData = gridItems,
            overlayIsVisible = combine(overlayVisible, isFullscreen) { o, f -> o && !f },
            listener = listener,
            openDrawerAction = { openDrawer() },
            setOverlayVisibilityAction = { setOverlayVisibility(it) })

    override val manageButton = VMDComponents.Button.withTextImage(VMDTextImagePairContent(
            text = i18N[KWordTranslation.MULTIPLEX_MANAGE_BUTTON].uppercase(),
            image = ZenvaZoImageResources.MULTIPLEX_ICON,
    ), coroutineScope) {
        setAction { openDrawer() }
        // The manage button is hidden while fullscreen, matching the scrim rule.
        bindHidden(isFullscreen)
    }

    init {
        // The refresh starts before the max-stream selection, so playerItems is already being
        // filled when the selection changes.
        refreshData()

        if (initializeWithMaxNumberOfStreams) {
            selectMaxNumberOfStreams()
        }
    }

    private fun mergeSelectedContent(currentCollectionList: List<MultiplexContentViewData>,
                                     oldCollectionList: List<MultiplexContentViewData>,
                                     currentSelectedContentIds: List<AxisContentId>): List<MultiplexContentViewData> {
        // Selected items that dropped out of the fresh collection are kept from the previous list,
        // so a stream the user is watching stays in the grid after a refresh. Example: new list
        // [A, B], selection [A, C], old list [A, C]: the result is [A, B, C]. A selected id found
        // in neither list is dropped.
        return currentCollectionList + currentSelectedContentIds
                .filter { currentCollectionList.find { item -> item.videoViewData.id == it } == null }
                .mapNotNull { missingSelectedContentId ->
                    oldCollectionList.find { it.videoViewData.id == missingSelectedContentId }
                }
    }

    override fun setIsFullscreen(isMultiplexFullScreen: Boolean) {
        isFullscreen.value = isMultiplexFullScreen
    }

    override fun showPerformanceWarning() = listener.showPerformanceWarning()

    private fun openDrawer() = listener.setIsDrawerPresented(true)

    private fun refreshData() {
        // Cancelling the earlier job keeps two refresh loops from emitting into playerItems at
        // once when the drawer triggers a refresh.
        refreshJob?.cancel()
        val playerItemsRefreshFlow = coroutineScope.launch(SportsDispatchers.default) {
            // Each five-minute tick of currentTime restarts this block, and transformLatest
            // cancels the previous collection, so the collections are fetched again and only the
            // latest request feeds playerItems.
            currentTime.transformLatest {
                val collectionFlow = combine(
                        selectedAxisContentIds,
                        multiplexContentUseCase.getCollections(collectionsUrl).withPreviousDataStateValue()
                ) { selectedContentIds, collectionRequestStateWithPreviousValue ->
                    collectionRequestStateWithPreviousValue.mapData { content ->
                        mergeSelectedContent(content, playerItems.value.value().orEmpty(), selectedContentIds)
                    }
                }
                emitAll(collectionFlow)
            }.cancellable().collect { playerItems.emit(it) }
        }
        refreshJob = playerItemsRefreshFlow
    }

    private fun selectMaxNumberOfStreams() =
        coroutineScope.launch {
            // Only the first emission is used: once collections hold data and a maximum is known,
            // the selection is set a single time. Items the user is not authorized for are skipped
            // before taking up to maxStreams. Example: 5 authorized items with a maximum of 4
            // select the first 4 ids. This uses its own getCollections call, separate from the
            // refresh loop.
            combine(
                    multiplexContentUseCase.getCollections(collectionsUrl).filter { it is DataState.Data },
                    multiplexDrawerUseCase.maximumSimultaneousStreams()
            ) { playerItems, maxStreams ->
                // Set selection of max #streams available
                playerItems.mapData { items ->
                    setSelection(
                            items.filter { it.isUserAuthorized }.take(maxStreams).map { it.videoViewData.id }
                    )
                }
            }.first()
        }

    private fun setOverlayVisibility(show: Boolean) {
        overlayVisible.value = show
    }
}
