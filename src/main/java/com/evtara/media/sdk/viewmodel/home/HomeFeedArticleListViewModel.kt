package com.evtara.media.sdk.viewmodel.home

import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Each item is also a home feed item view model.
 */
interface HomeFeedArticleListViewModel : HomeFeedItemViewModel {
    val items: ListViewModel<HomeFeedArticleViewModel>
    val itemsWidth: HomeFeedItem.Width
    val hasHorizontalEdgesPadding: Boolean
}
