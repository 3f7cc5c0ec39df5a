package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.NewsFeedUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.refresh.DataStateRetryablePublisher
import com.dralanor.trikot.streams.cancellable.CancellableManager

/**
 * Implementation 1 of [NewsFeedViewModel]. Fetches all news at once.
 */
class NewsFeedViewModelImpl constructor(
    context: NewsFeedContext,
    adInsertionUseCase: AdInsertionUseCase,
    newsFeedUseCase: NewsFeedUseCase,
    emptyViewModelFactory: EmptyViewModelFactory
) : BaseFeedViewModelImpl(context.adInsertionConfiguration, adInsertionUseCase, emptyViewModelFactory), NewsFeedViewModel {

    /**
     * The retry lambda receives a cancellable manager and a cache-bust flag, but this feed ignores
     * both, so a retry issues the same fetch by URL.
     */
    override val data: DataStateRetryablePublisher<List<ItemModel.NewsModel>> =
        DataStateRetryablePublisher({ cancellableManager, bustCache ->
            fetchFeed(
                newsFeedUseCase,
                context,
                cancellableManager,
                bustCache
            )
        })

    /**
     * Only the context URL is used; cancellableManager and bustCache do not reach the use case.
     */
    private fun fetchFeed(
        newsFeedUseCase: NewsFeedUseCase,
        newsFeedContext: NewsFeedContext,
        cancellableManager: CancellableManager,
        bustCache: Boolean
    ) = newsFeedUseCase.fetchNewsFeed(newsFeedContext.url)
}
