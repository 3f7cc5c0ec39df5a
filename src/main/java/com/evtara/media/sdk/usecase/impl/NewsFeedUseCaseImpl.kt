package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.repository.NewsFeedRepository
import com.evtara.media.sdk.usecase.NewsFeedUseCase
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Passes calls straight through to the repository, with no extra logic.
 */
@Single
internal class NewsFeedUseCaseImpl(private val newsFeedRepository: NewsFeedRepository) : NewsFeedUseCase {
    override fun fetchNewsFeed(feedUrl: String): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>> =
        newsFeedRepository.fetchFeed(feedUrl)

    /**
     * previousValue is passed on so the repository can build the next page on top of the items
     * already loaded.
     */
    override fun fetchPagedNewsFeed(
        context: NewsFeedContext,
        pageValue: Int,
        previousValue: List<ItemModel.NewsModel>?
    ): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>> =
        newsFeedRepository.fetchPagedFeed(context, pageValue, previousValue)
}
