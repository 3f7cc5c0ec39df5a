package com.evtara.media.sdk.viewmodel.media

import com.evtara.media.sdk.declarativeviewmodel.components.list
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.usecase.watchhub.PosterItemViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData.PosterCarouselWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactory
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetTitleContent
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel.PosterItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel.PosterListItem
import com.evtara.media.sdk.viewmodel.watchhub.widgets.withWatchHubTitleOrImage
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * This is a carousel widget of poster items. It forwards taps to the callbacks it is given and
 * does no navigation itself.
 */
class PosterCarouselViewModelImpl(
    private val viewData: PosterCarouselWidgetViewData,
    private val viewModelFactory: VMDViewModelFactory,
    onVideoPosterListTapped: (PosterCarouselWidgetViewData) -> Unit,
    private val onVideoPosterTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
    coroutineScope: CoroutineScope,
    collectionMaxSize: Int,
    watchHubIdentifiableListItemFactory: WatchHubIdentifiableListItemFactory
) : VMDViewModelImpl(coroutineScope), WatchHubWidgetViewModel.PosterCarousel {

    override val identifier: String = viewData.id

    /**
     * The title shows either text or an image, and tapping it opens the whole poster list.
     */
    override val title: VMDButtonViewModelImpl<WatchHubWidgetTitleContent> = VMDComponents.Button.withWatchHubTitleOrImage(
        title = viewData.title,
        imageUrl = viewData.imageUrl,
        coroutineScope = coroutineScope
    ) {
        // Title taps and list-level taps both report this widget's viewData through the same
        // callback, so they lead to the same destination.
        setAction { notifyTitleTapped(onVideoPosterListTapped) }
    }

    /**
     * The list is built once, when the view model is constructed. Later changes to viewData.items
     * are not reflected.
     */
    override val posterList: VMDListViewModel<PosterListItem> = coroutineScope.list {
        // The factory caps the list at collectionMaxSize items. onPosterListTapped lets it attach
        // a list-level tap item, and every other item is built through createViewModel.
        elements = watchHubIdentifiableListItemFactory.createCapedVideoItemViewModel(
                collectionMaxSize = collectionMaxSize,
                videoList = viewData.items,
                navigateToCollection = { notifyPosterListTapped(onVideoPosterListTapped) },
                createViewModel = ::createViewModel,
                coroutineScope = coroutineScope
            )
    }

    override val background: ZenvaZoColorResource = viewData.background

    private fun notifyPosterListTapped(onTap: (PosterCarouselWidgetViewData) -> Unit) {
        onTap(viewData)
    }

    /**
     * Each poster item receives the widget's analytics data together with the item's own data, so
     * that a tap records which widget it came from.
     */
    private fun createViewModel(viewItemData: PosterItemViewData): PosterItemViewModel {
        return viewModelFactory.createMediaCarouselItemViewModel(
            posterItemViewData = viewItemData,
            videoWidgetAnalyticsData = viewData.videoWidgetAnalyticsData,
            coroutineScope = coroutineScope,
            onPosterTapped = onVideoPosterTapped
        )
    }

    private fun notifyTitleTapped(onVideoPosterListTapped: (PosterCarouselWidgetViewData) -> Unit) {
        onVideoPosterListTapped(viewData)
    }
}
