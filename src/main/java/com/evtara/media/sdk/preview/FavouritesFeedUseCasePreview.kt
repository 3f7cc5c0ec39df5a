package com.evtara.media.sdk.preview

import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.model.dapi.ArticleNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.usecase.FavouritesFeedUseCase
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

class FavouritesFeedUseCasePreview : FavouritesFeedUseCase {
    private fun createArticle(
        id: String,
        title: String,
        description: String,
        author: String,
        headline: String,
    ): ArticleNewsModel {
        // Every preview article shares the same date, tag and colour, so only id, title, teaser,
        // author and headline tell them apart.
        return ArticleNewsModel(
            author = author,
            headline = headline,
            idInternal = id,
            title = title,
            publishingDate = "2023-01-01",
            description = description,
            imageUrl = null,
            categories = listOf("Sports"),
            authenticationRequired = false,
            backgroundColor = "#FFFFFF",
        )
    }

    /**
     * Ignores the given favourites and always returns the same three ids.
     */
    override fun getTeamsDapiIds(teamIds: List<Favourite>): List<String> {
        return listOf("NHL", "NFL", "NBA")
    }

    override fun fetchFeed(
        teamIds: List<String>,
        context: NewsFeedContext,
        pageOffset: Int,
        previousValue: List<ItemModel.NewsModel>?,
    ): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>> {
        // Team ids, context, page offset and previous value are all ignored, so every page offset
        // yields the same three articles in one emission.
        return listOf<ItemModel.NewsModel>(
            createArticle("1", "News 1", "Some News 1", "Some Author", "You won't believe this"),
            createArticle("2", "News 2", "Some News 2", "Another Author", "This is a revelation"),
            createArticle("3", "News 3", "Some News 3", "Yet Another Author", "What just happened?"),
        ).dataStateValue.just()
    }
}
