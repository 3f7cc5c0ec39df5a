package com.evtara.media.sdk.viewmodel.watchhub.state

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.widgets.IconRotatorWatchHubWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the list of WatchHub's widget view models from the widgets data.
 */
internal class WatchHubDataViewModelImpl(
    coroutineScope: CoroutineScope,
    private val widgetsDataList: List<WatchHubWidgetViewData>,
    viewModelFactory: VMDViewModelFactory,
    listener: WatchHubViewModelListener,
    collectionMaxSize: Int
) : VMDViewModelImpl(coroutineScope), WatchHubViewModel.DataStateViewModel {

    /**
     * Widgets keep the order of widgetsDataList; entries that map to null are dropped, so the list
     * can be shorter than the input or empty when no entry is displayable.
     */
    override val widgetList: VMDListViewModel<WatchHubWidgetViewModel> = VMDComponents.List.of(
        *widgetsDataList.mapNotNull { viewData: WatchHubWidgetViewData ->
            when (viewData) {
                is WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData -> {
                    // The icon rotator is built directly rather than through viewModelFactory, and
                    // only league taps reach the listener.
                    IconRotatorWatchHubWidgetViewModelImpl(viewData, coroutineScope, listener::onLeagueTapped)
                }
                is WatchHubWidgetViewData.PosterCarouselWidgetViewData -> {
                    // Poster and thumbnail carousels are the only widgets capped by
                    // collectionMaxSize; the showcase and recommendations widgets get no limit
                    // here.
                    viewModelFactory.createMediaCarouselViewModel(
                        viewData,
                        listener::onVideoPosterListTapped,
                        listener::onVideoPosterTapped,
                        coroutineScope,
                        collectionMaxSize
                    )
                }
                is WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData -> {
                    viewModelFactory.createThumbnailCarouselViewModel(
                        viewData,
                        listener::onVideoThumbnailListTapped,
                        listener::onVideoPosterTapped,
                        coroutineScope,
                        listener::onVideoThumbnailListSecondButtonTapped,
                        collectionMaxSize
                    )
                }
                is WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData -> {
                    // Showcase reuses the thumbnail list tap handler rather than a dedicated one.
                    viewModelFactory.createShowcaseCarouselViewModel(
                        viewData,
                        listener::onVideoThumbnailListTapped,
                        listener::onVideoPosterTapped,
                        coroutineScope
                    )
                }
                is WatchHubWidgetViewData.LiveScheduleWidgetViewData -> {
                    viewModelFactory.createLiveScheduleWidgetViewModel(
                        viewData,
                        coroutineScope,
                        listener::onLiveScheduleTapped
                    )
                }
                is WatchHubWidgetViewData.VideoRecommendationsWidgetViewData -> {
                    viewModelFactory.createVideoRecommendationsViewModel(
                        viewData,
                        listener::onVideoThumbnailListTapped,
                        listener::onVideoPosterTapped,
                        coroutineScope
                    )
                }
                is WatchHubWidgetViewData.CompositeWatchHubWidgetViewData,
                WatchHubWidgetViewData.InvalidWatchHubWidgetViewData -> {
                    // Invalid and composite models are not transformed into view models
                    null
                }
            }
        }.toTypedArray(),
        coroutineScope = coroutineScope
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, not an is-check, so a subclass instance never equals this one even
        // with the same data, which keeps equals symmetric.
        if (other == null || WatchHubDataViewModelImpl::class.java != other.javaClass) return false

        other as WatchHubDataViewModelImpl

        // Equality rests only on the input widget data, not on the built widget list or listeners,
        // so two instances made from equal data compare equal even though their child view models
        // are distinct objects.
        return widgetsDataList == other.widgetsDataList
    }

    override fun hashCode(): Int {
        // Hashes the same field equals compares, so equal instances always share a hash code.
        return widgetsDataList.hashCode()
    }
}
