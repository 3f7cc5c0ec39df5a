package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.http.DataApi
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.repository.NewsFeedRepository
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.map
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class NewsFeedRepositoryImpl(
    private val dataApi: DataApi
) : NewsFeedRepository {

    /**
     * Errors from the feed surface as a DataState error rather than terminating the stream, unlike
     * fetchFeedAsIs which emits raw models.
     */
    override fun fetchFeed(feedUrl: String): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>> =
        fetchFeedAsIs(feedUrl).mapToDataState()

    override fun fetchPersonalizedFeed(
        teamIds: List<String>,
        context: NewsFeedContext,
        pageOffset: Int,
        previousValue: List<ItemModel.NewsModel>?,
    ): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>> = ColdPublisher {
        // Passing previousValue keeps the already loaded items visible while the next page loads
        // or if it fails, so a failed page does not blank the list.
        dataApi.fetchPersonalizedFeed(teamIds, context, pageOffset).map { it.models }.mapToDataState(
            data = previousValue
        )
    }

    override fun fetchPagedFeed(
        context: NewsFeedContext,
        pageValue: Int,
        previousValue: List<ItemModel.NewsModel>?
    ): ColdPublisher<DataState<List<ItemModel.NewsModel>, Throwable>> = ColdPublisher {
        dataApi.fetchPagedFeed(context, pageValue).map { it.models }.mapToDataState(
            data = previousValue
        )
    }

    /**
     * ColdPublisher defers the network call until subscription, so each new subscriber triggers
     * its own fetch.
     */
    override fun fetchFeedAsIs(feedUrl: String): Publisher<List<ItemModel.NewsModel>> = ColdPublisher {
        dataApi.fetchNewsContent(feedUrl).map { it.models }
    }
}
