package com.evtara.media.sdk.viewmodel.multiplex.grid

import com.evtara.media.sdk.extensions.animateExceptFirstValue
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.multiplex.MultiplexPlayerItemViewData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModelListener
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class MultiplexGridViewModelImpl(
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory,
    videosViewData: Flow<List<MultiplexPlayerItemViewData>>,
    overlayIsVisible: Flow<Boolean>,
    listener: MultiplexViewModelListener,
    openDrawerAction: () -> Unit,
    setOverlayVisibilityAction: (Boolean) -> Unit
) : VMDViewModelImpl(coroutineScope), MultiplexGridViewModel {

    override val gridItems = VMDComponents.List.empty<MultiplexGridItemContent>(coroutineScope) {
        bindGridItems(
            videosViewData,
            overlayIsVisible,
            viewModelFactory,
            coroutineScope,
            openDrawerAction,
            listener,
            setOverlayVisibilityAction,
            this
        )
    }

    private fun bindGridItems(
        videosViewData: Flow<List<MultiplexPlayerItemViewData>>,
        overlayIsVisible: Flow<Boolean>,
        viewModelFactory: VMDViewModelFactory,
        coroutineScope: CoroutineScope,
        openDrawerAction: () -> Unit,
        listener: MultiplexViewModelListener,
        setOverlayVisibilityAction: (Boolean) -> Unit,
        listViewModel: VMDListViewModelImpl<MultiplexGridItemContent>
    ) {
        val mapper =
            GridItemsMapper(
                viewModelFactory,
                coroutineScope,
                openDrawerAction,
                listener,
                setOverlayVisibilityAction
            )
        // Rebuilds the whole list whenever either the videos or the overlay flag emits; combine
        // waits for both to emit once, and only later changes are animated.
        listViewModel.bindElementsAnimated(
            combine(videosViewData, overlayIsVisible) { list, showOverlay ->
                mapper.create(list, showOverlay)
            }.animateExceptFirstValue(VMDAnimation.Tween())
        )
    }

    private class GridItemsMapper(
        private val viewModelFactory: VMDViewModelFactory,
        private val coroutineScope: CoroutineScope,
        private val openDrawerAction: () -> Unit,
        private val listener: MultiplexViewModelListener,
        private val setOverlayVisibilityAction: (Boolean) -> Unit
    ) {

        suspend fun create(
            videos: List<MultiplexPlayerItemViewData>,
            showOverlay: Boolean
        ): List<MultiplexGridItemContent> {
            // The first video is the main one; each item's tap asks the listener to promote its
            // index.
            return videos.mapIndexed { index, multiplexPlayerItemViewData ->
                MultiplexVideoGridItemImpl(
                    isMain = index == 0,
                    showOverlay = showOverlay,
                    multiplexPlayerItemViewData = multiplexPlayerItemViewData,
                    isHanging = PerformanceWarningFunction(listener),
                    setOverlayVisibility = setOverlayVisibilityAction,
                    onErrorManifestConstraints = LocationPermissionFunction(listener)
                ) { selectMainVideo(index, listener) }
            } + createMultiplexAddGridItemViewModel(videos.size)
        }

        private fun createMultiplexAddGridItemViewModel(videosSize: Int): List<MultiplexGridItemContent> {
            return if (videosSize < 2) {
                listOf(
                    viewModelFactory.createMultiplexAddGridItemViewModel(
                        coroutineScope,
                        openDrawerAction
                    )
                )
            } else emptyList()
        }

        /**
         * Tapping the item already at index 0 does nothing, so the listener is called only for
         * other positions.
         */
        private fun selectMainVideo(index: Int, listener: MultiplexViewModelListener) =
            run { if (index != 0) listener.setMainVideo(index) }


        /**
         * Callable handed to each video item as isHanging; invoking it forwards to the listener's
         * performance warning.
         */
        private class PerformanceWarningFunction(private val listener: MultiplexViewModelListener): () -> Unit {
            override fun invoke() = callShowPerformanceWarning()

            private fun callShowPerformanceWarning() = run {
                listener.showPerformanceWarning()
            }
        }

        /**
         * Callable passed as onErrorManifestConstraints; invoking it asks the listener for
         * location permission.
         */
        private class LocationPermissionFunction(private val listener: MultiplexViewModelListener): () -> Unit {
            override fun invoke() = callRequestLocationPermission()

            private fun callRequestLocationPermission() = run {
                listener.requestLocationPermission()
            }
        }
    }
}
