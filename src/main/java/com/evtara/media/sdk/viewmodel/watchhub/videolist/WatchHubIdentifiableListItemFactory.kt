package com.evtara.media.sdk.viewmodel.watchhub.videolist

import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import kotlinx.coroutines.CoroutineScope

interface WatchHubIdentifiableListItemFactory {
    /**
     * Returns at most collectionMaxSize item view models, followed by a "view all" entry when
     * videoList is longer than the cap.
     */
    fun <T, M : WatchHubWidgetViewModel.WatchHubIdentifiableListItem> createCapedVideoItemViewModel(
        collectionMaxSize: Int,
        videoList: List<T>,
        navigateToCollection: () -> Unit,
        createViewModel: (T) -> M,
        coroutineScope: CoroutineScope
    ): List<M>
}
