package com.evtara.media.sdk.viewmodel.watchhub.videolist

import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Always returns an empty list, so no item or "view all" entry is ever built and createViewModel
 * is never called.
 */
class WatchHubIdentifiableListItemFactoryPreview: WatchHubIdentifiableListItemFactory {
    override fun <T, M : WatchHubWidgetViewModel.WatchHubIdentifiableListItem> createCapedVideoItemViewModel(
        collectionMaxSize: Int,
        videoList: List<T>,
        navigateToCollection: () -> Unit,
        createViewModel: (T) -> M,
        coroutineScope: CoroutineScope
    ): List<M> = emptyList()
}
