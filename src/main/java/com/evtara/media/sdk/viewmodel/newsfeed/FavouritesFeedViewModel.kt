package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.model.domain.Favourite
import org.reactivestreams.Publisher

/**
 * Paged feed built from the user's favourite teams.
 */
interface FavouritesFeedViewModel : BaseFeedViewModel, PagedNewsFeedViewModel {

    /**
     * Replaces the team list used to fetch the feed.
     */
    fun updateWithNewTeams(teamIds: List<String>)

    val emptyFavouritesFeed: EmptyFavouritesFeedViewModel

    val favourites: Publisher<List<Favourite>>
}
