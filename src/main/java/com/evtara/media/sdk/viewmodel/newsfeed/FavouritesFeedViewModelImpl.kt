package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.FavouritesFeedUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class FavouritesFeedViewModelImpl(
    context: NewsFeedContext,
    adInsertionUseCase: AdInsertionUseCase,
    private val favouritesFeedUseCase: FavouritesFeedUseCase,
    favouritesUseCase: FavouritesUseCase,
    emptyViewModelFactory: EmptyViewModelFactory,
    i18N: I18N,
    addFavouritesAction: Publisher<ViewModelAction>
) : BasePagedNewsFeedViewModelImpl<FavouritesFeedViewModelImpl.FavouritesAndOffset>(
    context,
    adInsertionUseCase,
    emptyViewModelFactory
), FavouritesFeedViewModel {

    private val newsFeedContext: NewsFeedContext = context

    override val favourites: Publisher<List<Favourite>> = favouritesUseCase.favourites

    override val emptyFavouritesFeed: EmptyFavouritesFeedViewModelImpl =
        EmptyFavouritesFeedViewModelImpl(i18N, addFavouritesAction).apply {
            // The empty-favourites view is hidden whenever at least one favourite exists.
            hidden = favourites.map { it.isNotEmpty() }
        }

    /**
     * Starts as true so the default empty view stays hidden until both favourites and previous
     * feed items have emitted; afterwards it reads true when there are no favourites or the feed
     * items are non-empty.
     */
    override val empty: EmptyViewModel = emptyViewModelFactory.createDefaultEmptyViewModel(
        favourites.safeCombine(
            previousFeedItems
        ).map { (favouriteList, feedItems) ->
            favouriteList.isEmpty() || feedItems.orEmpty().isNotEmpty()
        }.startWith(true)
    )

    override val initialPageValue: FavouritesAndOffset get() {
        // Keeps the current team ids when restarting paging; with no page value yet, the first
        // page uses an empty team list.
        val teamIds = pageValue.value?.teamIds ?: listOf()
        return FavouritesAndOffset(teamIds, 0)
    }

    override fun fetchPagedNewsFeed(pageValue: FavouritesAndOffset): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>> {
        return favouritesFeedUseCase.fetchFeed(
            pageValue.teamIds,
            newsFeedContext,
            pageValue.currentOffset,
            previousFeedItems.value as List<ItemModel.NewsModel>?
        )
    }

    /**
     * Offset zero marks the first page.
     */
    override fun isInitialPageValue(pageValue: FavouritesAndOffset) = pageValue.currentOffset == 0

    override fun nextPage() {
        // Does nothing while no page value is set. Otherwise it advances by one page size, e.g.
        // offset 20 with pageSize 20 becomes 40.
        pageValue.value?.currentOffset?.plus(newsFeedContext.pageSize)?.let { nextOffset ->
            val teamIds = pageValue.value?.teamIds ?: listOf()
            pageValue.value = FavouritesAndOffset(teamIds, nextOffset)
        }
    }

    override fun updateWithNewTeams(teamIds: List<String>) {
        // Previous items are cleared before the new page value is set, so the fetch for the new
        // teams starts without the old team's items.
        previousFeedItems.value = null
        pageValue.value = FavouritesAndOffset(teamIds, 0)
    }

    data class FavouritesAndOffset(val teamIds: List<String>, val currentOffset: Int)
}
