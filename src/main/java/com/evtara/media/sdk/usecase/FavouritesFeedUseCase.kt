package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Builds news feeds from favourite teams.
 */
interface FavouritesFeedUseCase {

    /**
     * Fetch the news feed for the specific team Ids
     */
    fun fetchFeed(
        teamIds: List<String>,
        context: NewsFeedContext,
        pageOffset: Int,
        previousValue: List<ItemModel.NewsModel>? = null
    ): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>>

    /**
     * Returns the DAPI ids of the given favourites
     */
    fun getTeamsDapiIds(teamIds: List<Favourite>): List<String>
}
