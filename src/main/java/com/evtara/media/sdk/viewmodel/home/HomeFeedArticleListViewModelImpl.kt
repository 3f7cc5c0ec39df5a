package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.helper.viewmodel.ListItemDiffUtils
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

class HomeFeedArticleListViewModelImpl(
    override val id: String,
    private val articles: List<HomeFeedArticleViewModel>,
    override val homeFeedItem: HomeFeedArticleList
) : MutableRawValueViewModel(), HomeFeedArticleListViewModel {

    override val items: ListViewModel<HomeFeedArticleViewModel> = MutableRawValueListViewModel(articles)
    override val itemsWidth = homeFeedItem.articlesWidth
    override val hasHorizontalEdgesPadding = homeFeedItem.hasExtraPadding

    /**
     * Taken from the feed item id, so lists built from equal items compare as the same entry.
     */
    override var comparableId: String = homeFeedItem.id

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is HomeFeedArticleListViewModelImpl) return false
        // Equal only when the feed item matches and the articles match by content, not just the
        // same instance.
        return (homeFeedItem == other.homeFeedItem &&
            ListItemDiffUtils.haveTheSameContent(articles, other.articles))
    }
}
