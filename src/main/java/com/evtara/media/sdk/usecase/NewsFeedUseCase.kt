package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface NewsFeedUseCase {
    fun fetchNewsFeed(feedUrl: String): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>>
    /**
     * The previous pages, when given, let a new page be combined with what was already loaded.
     */
    fun fetchPagedNewsFeed(context: NewsFeedContext, pageValue: Int, previousValue: List<ItemModel.NewsModel>? = null): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>>
}
