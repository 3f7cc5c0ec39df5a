package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Contract for news feeds, both plain and paged.
 */
interface NewsFeedRepository {
    fun fetchFeed(feedUrl: String): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>>
    /**
     * Emits the list directly without a data state, so loading and error states are not reported.
     */
    fun fetchFeedAsIs(feedUrl: String): Publisher<List<ItemModel.NewsModel>>
    /**
     * previousValue holds already loaded items for paging; it is null on the first page.
     */
    fun fetchPagedFeed(
        context: NewsFeedContext,
        pageValue: Int,
        previousValue: List<ItemModel.NewsModel>? = null
    ): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>>
    /**
     * Personalized by team ids and paged by offset rather than by a page value.
     */
    fun fetchPersonalizedFeed(
        teamIds: List<String>,
        context: NewsFeedContext,
        pageOffset: Int,
        previousValue: List<ItemModel.NewsModel>? = null
    ): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>>
}
