package com.evtara.media.sdk.viewmodel.watchhub.videolist.recommendations

import com.evtara.media.sdk.declarativeviewmodel.components.list
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetTitleContent
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.withWatchHubTitleOrImage
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Recommendations widget with a tappable title and a thumbnail carousel built once from the widget
 * view data.
 */
internal class VideoRecommendationsViewModelImpl(
    viewData: WatchHubWidgetViewData.VideoRecommendationsWidgetViewData,
    viewModelFactory: VMDViewModelFactory,
    onTitleTapped: (WatchHubWidgetViewData.VideoRecommendationsWidgetViewData) -> Unit,
    onVideoItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope),
    WatchHubWidgetViewModel.VideoRecommendations {

    override val identifier = viewData.id

    override val title: VMDButtonViewModelImpl<WatchHubWidgetTitleContent> =
        VMDComponents.Button.withWatchHubTitleOrImage(
            viewData.title,
            viewData.imageUrl,
            coroutineScope = coroutineScope
        ) {
            setAction {
                // The whole widget view data is passed back so the handler can tell which widget
                // was tapped.
                onTitleTapped(viewData)
            }
        }

    override val thumbnailList: VMDListViewModel<WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel> =
        list(coroutineScope) {
            // Every thumbnail shares the widget's analytics data and the same tap handler; order
            // follows viewData.items.
            elements = viewData.items.map {
                viewModelFactory.createThumbnailCarouselItemViewModel(
                    it,
                    viewData.videoWidgetAnalyticsData,
                    coroutineScope,
                    onVideoItemTapped
                )
            }
        }

    override val isLoading = viewData.isLoading

    /**
     * The widget is hidden when it has no thumbnails; since the list is fixed at construction,
     * this value never changes afterwards.
     */
    init {
        bindHidden(thumbnailList.elements.isEmpty().toFlow())
    }
}
