package com.evtara.media.sdk.viewmodel.media

import com.evtara.media.sdk.declarativeviewmodel.components.list
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetTitleContent
import com.evtara.media.sdk.viewmodel.watchhub.widgets.withWatchHubTitleOrImage
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ShowcaseCarouselViewModelImpl(
    viewData: WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData,
    viewModelFactory: VMDViewModelFactory,
    onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
    onVideoItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
    coroutineScope: CoroutineScope,
) :
    VMDViewModelImpl(coroutineScope),
    WatchHubWidgetViewModel.ShowcaseCarousel {

    /**
     * The public showcasedIndex property and the state flow feeding the background both start at
     * INITIAL_INDEX, so the first item's thumbnail shows before any setIndex call.
     */
    private val showcasedIndexProperty = emit(INITIAL_INDEX, this, coroutineScope)
    private val showcasedIndexState = MutableStateFlow(INITIAL_INDEX)

    override val title: VMDButtonViewModelImpl<WatchHubWidgetTitleContent>
    override val background: VMDImageViewModel
    override val thumbnailList: VMDListViewModel<WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel>
    override val identifier: String
    /**
     * Lazy so the parent's mapping is read only when first needed. The showcasedIndex entry is
     * added so updates to it reach the declarative property bindings.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also {
            it[::showcasedIndex.name] = showcasedIndexProperty
        }
    }

    override var showcasedIndex: Int by showcasedIndexProperty
    override val isLoading: Boolean

    init {
        identifier = viewData.id

        title = VMDComponents.Button.withWatchHubTitleOrImage(
            title = viewData.title,
            imageUrl = viewData.imageUrl,
            coroutineScope = coroutineScope,
        ) {
            // Tapping the title hands on this widget's data converted to the thumbnail carousel
            // form, not the showcase form.
            actionBlock = {
                onTitleTapped(viewData.toVideoThumbnailCarouselWidgetViewData())
            }
        }

        thumbnailList = list(coroutineScope) {
            // Each item gets its own view model that shares the widget's analytics data and the
            // same tap callback.
            elements =
                viewData.items.map { item ->
                    viewModelFactory.createThumbnailCarouselItemViewModel(
                        item,
                        viewData.videoWidgetAnalyticsData,
                        coroutineScope,
                        onVideoItemTapped,
                    )
                }
        }

        background = VMDComponents.Image.empty(coroutineScope) {
            // The background follows showcasedIndexState: every index change emits the thumbnail
            // of the item at that index.
            bindImage(ThumbnailImageFlow(showcasedIndexState, viewData, coroutineScope))
        }

        isLoading = viewData.isLoading
    }

    override fun setIndex(index: Int) {
        // Update the state first: the background image flow and the exposed showcasedIndex
        // property both read from this value.
        showcasedIndexState.value = index
        updateProperty(::showcasedIndex, showcasedIndexState)
    }

    /**
     * Wraps the index flow so each emitted index becomes an image descriptor. It collects the
     * source directly, so nothing is buffered between index and image.
     */
    private class ThumbnailImageFlow(
        private val flow: Flow<Int>,
        private val data: WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData,
        private val scope: CoroutineScope,
    ) : Flow<VMDImageDescriptor> {

        override suspend fun collect(collector: FlowCollector<VMDImageDescriptor>) {
            flow.collect(ThumbnailImageCollector(collector, data, scope))
        }
    }

    // Maps the showcased index to the matching item's thumbnail, or an empty image when there is none
    private class ThumbnailImageCollector(
        private val collector: FlowCollector<VMDImageDescriptor>,
        private val data: WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData,
        private val scope: CoroutineScope,
    ) :
        FlowCollector<Int> {
        /**
         * Indices outside items, negative or too large, fall back to an empty image instead of
         * throwing, so setIndex needs no bounds check.
         */
        override suspend fun emit(value: Int) {
            val image = data.items.getOrNull(value)?.thumbnailUrl?.let {
                VMDComponents.Image.remote(it, ZenvaZoImageResources.BRAND_POSTER, scope).image
            } ?: VMDComponents.Image.empty(scope).image

            collector.emit(image)
        }
    }

    /**
     * Index 0 is the first entry of viewData.items.
     */
    private companion object {
        const val INITIAL_INDEX = 0
    }
}
