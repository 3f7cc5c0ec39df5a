package com.evtara.media.sdk.viewmodel.media

import com.evtara.media.sdk.declarativeviewmodel.components.list
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoThumbnailCarouselWidget
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactory
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetTitleContent
import com.evtara.media.sdk.viewmodel.watchhub.widgets.withWatchHubTitleOrImage
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel.ThumbnailListItem
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel.VideoThumbnailCarousel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

class VideoThumbnailCarouselViewModelImpl(
    private val viewData: WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData,
    private val viewModelFactory: VMDViewModelFactory,
    onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
    onVideoItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
    coroutineScope: CoroutineScope,
    onSecondButtonTapped: (String) -> Unit = { },
    collectionMaxSize: Int,
    watchHubIdentifiableListItemFactory: WatchHubIdentifiableListItemFactory,
) : VMDViewModelImpl(coroutineScope), VideoThumbnailCarousel {

    // Kept as a property so createItemViewModel, passed as a function reference, can reach the tap
    // callback after construction.
    private val videoItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit = onVideoItemTapped

    override val title: VMDButtonViewModelImpl<WatchHubWidgetTitleContent> =
        VMDComponents.Button.withWatchHubTitleOrImage(
            title = viewData.title,
            imageUrl = viewData.imageUrl,
            coroutineScope = coroutineScope,
            closure = { bindTitleAction(onTitleTapped, this@VideoThumbnailCarouselViewModelImpl, this) },
        )

    override val secondButton: VMDButtonViewModelImpl<WatchHubWidgetTitleContent> =
        VMDComponents.Button.withWatchHubTitleOrImage(
            title = viewData.buttonText,
            imageUrl = null,
            coroutineScope = coroutineScope,
            closure = {
                bindSecondButtonAction(
                    this@VideoThumbnailCarouselViewModelImpl,
                    onTitleTapped,
                    onSecondButtonTapped,
                    this
                )
            },
        )

    override val thumbnailList: VMDListViewModel<ThumbnailListItem> =
        list(coroutineScope) {
            populateThumbnailList(
                watchHubIdentifiableListItemFactory,
                collectionMaxSize,
                this@VideoThumbnailCarouselViewModelImpl,
                coroutineScope,
                onTitleTapped,
                this
            )
        }

    override val size = viewData.size
    override val background: VMDImageViewModel =
        VMDComponents.Image.empty(
            coroutineScope = coroutineScope,
            closure = {
                updateBackgroundImage(
                    this@VideoThumbnailCarouselViewModelImpl,
                    coroutineScope,
                    this
                )
            },
        )
    override val backgroundColor = viewData.backgroundColor
    override val identifier = viewData.id
    override val logo: VMDImageViewModel =
        VMDComponents.Image.empty(
            coroutineScope = coroutineScope
        ).apply {
            // The logo reuses only the image property of a temporary remote component; the
            // wrapping view model keeps its own scope and hidden state.
            viewData.logoImageUrl?.let {
                image = VMDComponents.Image.remote(url = it, coroutineScope = coroutineScope).image
            }
            // The logo is hidden exactly when no URL is given; an empty string still counts as
            // present.
            hidden = viewData.logoImageUrl == null
        }
    // A carousel with no style in its data is treated as REGULAR, so the second button then
    // follows the deep link path.
    override val style = viewData.style ?: VideoThumbnailCarouselWidget.Style.REGULAR

    override val isLoading = viewData.isLoading

    // Every item shares this carousel's widget analytics data and coroutine scope, so items live
    // as long as the carousel scope.
    private fun createItemViewModel(item: VideoThumbnailItemViewData): ThumbnailListItem {
        return viewModelFactory.createThumbnailCarouselItemViewModel(
            item,
            viewData.videoWidgetAnalyticsData,
            coroutineScope,
            onItemTapped = videoItemTapped
        )
    }

    private fun bindSecondButtonAction(
        impl: VideoThumbnailCarouselViewModelImpl,
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        onSecondButtonTapped: (String) -> Unit,
        button: VMDButtonViewModelImpl<WatchHubWidgetTitleContent>
    ) {
        // The button's action is replaced from inside its own setup block, so every later tap runs
        // handleSecondButtonTap instead of the initial lambda.
        button.actionBlock = {
            impl.handleSecondButtonTap(impl, onTitleTapped, onSecondButtonTapped)
        }
    }

    // Event carousels reuse the title action; others open the second button's deep link, if any.
    private fun handleSecondButtonTap(
        impl: VideoThumbnailCarouselViewModelImpl,
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        onSecondButtonTapped: (String) -> Unit
    ) {
        // Event-style carousels send the second button to the same destination as the title; other
        // styles follow secondButtonDeepLink and do nothing when it is null.
        if (impl.viewData.style == VideoThumbnailCarouselWidget.Style.EVENT) {
            onTitleTapped(viewData)
        } else {
            impl.viewData.secondButtonDeepLink?.let { deepLink ->
                onSecondButtonTapped(deepLink)
            }
        }
    }

    private fun populateThumbnailList(
        watchHubIdentifiableListItemFactory: WatchHubIdentifiableListItemFactory,
        collectionMaxSize: Int,
        impl: VideoThumbnailCarouselViewModelImpl,
        coroutineScope: CoroutineScope,
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        listViewModel: VMDListViewModelImpl<ThumbnailListItem>
    ) {
        // The list is capped at collectionMaxSize; the extra tap lambda opens the whole carousel
        // like a title tap, and createItemViewModel builds each shown item.
        listViewModel.elements =
            watchHubIdentifiableListItemFactory.createCapedVideoItemViewModel(
                collectionMaxSize,
                impl.viewData.items,
                {
                    invokeCarouselTap(
                        onTitleTapped,
                        impl
                    )
                },
                impl::createItemViewModel,
                coroutineScope,
            )
    }

    private fun invokeCarouselTap(
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        impl: VideoThumbnailCarouselViewModelImpl,
    ) {
        onTitleTapped(impl.viewData)
    }

    private fun bindTitleAction(
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        impl: VideoThumbnailCarouselViewModelImpl,
        button: VMDButtonViewModelImpl<WatchHubWidgetTitleContent>
    ) {
        // The title's action is overwritten here so taps report this carousel's view data to
        // onTitleTapped.
        button.actionBlock = {
            invokeTitleTap(onTitleTapped, impl)
        }
    }

    private fun invokeTitleTap(
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        impl: VideoThumbnailCarouselViewModelImpl,
    ) {
        onTitleTapped(impl.viewData)
    }

    private fun updateBackgroundImage(
        impl: VideoThumbnailCarouselViewModelImpl,
        coroutineScope: CoroutineScope,
        backgroundImageViewModel: VMDImageViewModelImpl
    ) {
        // With no background URL the image is left unset and the view is hidden; any non-null URL,
        // even empty, makes it visible.
        impl.viewData.backgroundImageUrl?.let {
            backgroundImageViewModel.image =
                VMDComponents.Image.remote(url = it, coroutineScope = coroutineScope).image
        }
        backgroundImageViewModel.hidden = impl.viewData.backgroundImageUrl == null
    }

}
