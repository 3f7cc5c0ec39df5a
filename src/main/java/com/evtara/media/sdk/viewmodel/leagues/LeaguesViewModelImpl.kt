package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.SportsItem
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.LeaguesUseCase
import com.evtara.media.sdk.usecase.ShowcasedEventUseCase
import com.evtara.media.sdk.usecase.viewdata.AdInsertionConfiguration
import com.evtara.media.sdk.viewmodel.components.list
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import kotlinx.coroutines.reactive.asPublisher

internal class LeaguesViewModelImpl(
    private val adInsertionUseCase: AdInsertionUseCase,
    private val showcasedEventUseCase: ShowcasedEventUseCase,
    cancellableManager: CancellableManager,
    listener: LeagueListener,
    private val viewModelFactory: ViewModelFactory,
    private val leaguesUseCase: LeaguesUseCase,
    private val themeProvider: ThemeProvider
) : MutableViewModel(),
    LeaguesViewModel {

    private val groupSubject = BehaviorSubjectImpl<SportsItem.Group>()
    /**
     * Held weakly so the listener's owner is not kept alive by this view model; the constructor
     * argument is stored in init.
     */
    private var listener: LeagueListener by weakAtomicReference()

    private val searchActive = Publishers.behaviorSubject(false)
    private val leagueSearch = viewModelFactory.createLeagueSearchViewModel(searchActive)

    init {
        this.listener = listener
    }

    override val swipeUpIndicator = viewModelFactory.createSwipeUpViewModel(cancellableManager)

    override val groupDetails: LeaguesGroupDetailsViewModel =
        viewModelFactory.createLeaguesGroupDetailsViewModel(groupSubject, this.listener, themeProvider)

    private fun buildLeagueItems(
        favouriteItems: List<SportsItem>,
        availableItems: List<SportsItem>,
        adInsertionConfiguration: AdInsertionConfiguration,
        columns: Int,
        isDarkTheme: Boolean,
    ): List<ListItemViewModel> {
        var favouriteWithAds = insertAds(favouriteItems, adInsertionConfiguration, columns, isDarkTheme = isDarkTheme)
        // Ads inserted among favourites are counted so the ad placement over available items
        // continues from that count instead of restarting at zero.
        val addedItemsCount = favouriteWithAds.size - favouriteItems.size
        // Header goes in before the search item, so the search item is placed ahead of the header
        // when favourites exist.
        favouriteWithAds = insertFavouritesHeader(favouriteWithAds)
        favouriteWithAds = insertSearchItem(favouriteWithAds)
        val leagueWithAds = insertAds(availableItems, adInsertionConfiguration, columns, addedItemsCount, isDarkTheme)
        return favouriteWithAds + leagueWithAds
    }

    private fun insertAds(
        initialList: List<SportsItem>,
        adInsertionConfiguration: AdInsertionConfiguration,
        columns: Int,
        numberOfAdsToSkip: Int = 0,
        isDarkTheme: Boolean,
    ): List<ListItemViewModel> {
        val leagueItems = toLeagueItemViewModels(initialList, isDarkTheme)
        val factory = viewModelFactory::createLeagueAdListItemViewModel
        return adInsertionUseCase.insertAds(
            leagueItems,
            adInsertionConfiguration,
            factory,
            columns,
            numberOfAdsToSkip
        )
    }

    private fun insertShowcasedEvents(
        initialList: List<ListItemViewModel>,
        showcasedEventsViewModel: ShowcasedEventsViewModel
    ): List<ListItemViewModel> {
        return showcasedEventUseCase.insertEvents(showcasedEventsViewModel, initialList)
    }

    private fun toLeagueItemViewModels(items: List<SportsItem>, isDarkTheme: Boolean): List<ListItemViewModel> {
        return items.map { item ->
            viewModelFactory.createLeagueListItemViewModel(
                item,
                this@LeaguesViewModelImpl.listener,
                groupSubject,
                isDarkTheme
            )
        }
    }

    override fun grid(
        spanCount: Int,
        adInsertionConfiguration: AdInsertionConfiguration
    ): ListViewModel<ListItemViewModel> {
        return list {
            val showcasedEventsViewModel =
                viewModelFactory.createShowcasedEventsViewModel(listener, themeProvider.isDark())

            // Any change in these six sources rebuilds the whole list.
            elements = safeCombine(
                showcasedEventsViewModel.hidden,
                leaguesUseCase.favouritesItems,
                leaguesUseCase.items,
                themeProvider.isDark().asPublisher(),
                searchActive,
                leagueSearch.inputText.userInput
            ).map { (isShowcasedEventsHidden, favouriteItems, availableItems, isDarkTheme, isSearching, searchValue) ->
                val isDarkTheme: Boolean = isDarkTheme as Boolean
                val isSearching: Boolean = isSearching as Boolean
                var leagues = listOf<ListItemViewModel>()

                when {
                    // Search opened but nothing typed yet: the search field, a suggestion header
                    // and recommended leagues replace the normal grid.
                    isSearching && searchValue.isEmpty() -> {
                        leagues = listOf(leagueSearch, viewModelFactory.createRecommendationHeader()) + toLeagueItemViewModels(leaguesUseCase.recommendations, isDarkTheme)
                    }
                    // A typed query wins even when the search flag is off; an empty-result item is
                    // added only when nothing matches.
                    searchValue.isNotEmpty() -> {
                        val queryItems = toLeagueItemViewModels(leaguesUseCase.getQueryItems(searchValue), isDarkTheme)
                        leagues = listOfNotNull(leagueSearch, if (queryItems.isEmpty()) viewModelFactory.createEmptySearchResult() else null) + queryItems
                    }
                    else -> {
                        leagues = buildLeagueItems(
                            favouriteItems,
                            availableItems,
                            adInsertionConfiguration,
                            spanCount,
                            isDarkTheme
                        )
                        // Showcased events are added only to the normal grid, never to search
                        // results.
                        if (!isShowcasedEventsHidden) {
                            leagues = insertShowcasedEvents(leagues, showcasedEventsViewModel)
                        }
                    }
                }

                // Keeps the first item for each comparableId and drops later ones, preserving
                // order; e.g. ids [a, b, a] give [a, b].
                val distinctList = mutableListOf<ListItemViewModel>()
                val distinctIds = mutableSetOf<String>()
                for (item in leagues) {
                    val id = item.comparableId
                    // Check if the ID has not been seen before
                    if (distinctIds.add(id)) {
                        distinctList.add(item)
                    }
                }
                distinctList
            }
        }
    }

    override fun resetSearch() {
        // Both must be cleared, since a non-empty input alone still selects the query branch.
        searchActive.value = false
        leagueSearch.inputText.userInput.value = ""
    }

    private fun insertFavouritesHeader(
        favourites: List<ListItemViewModel>
    ): List<ListItemViewModel> {
        val index = favourites.indexOfFirst { it is LeagueListItemViewModel }
        // With no league item among favourites, the favourites block is dropped entirely, ads
        // included, and the search item then stands alone at the top.
        if (index == -1) return emptyList()

        val mutableFavourites = favourites.toMutableList()
        mutableFavourites.add(index, viewModelFactory.createLeagueFavouritesHeaderListItemViewModel(listener))
        // The divider always goes at the end of the favourites list, after any trailing ads.
        mutableFavourites.add(viewModelFactory.createFavouritesDividerListItemViewModel())

        return mutableFavourites
    }

    private fun insertSearchItem(nbaLeagues: List<ListItemViewModel>): List<ListItemViewModel> {
        // The search item sits just before the first league or header; anything before it, such as
        // a leading ad, stays above it.
        val index = nbaLeagues.indexOfFirst { it is LeagueListItemViewModel || it is FavouritesHeaderListItemViewModel }
        if (index == -1) return listOf(leagueSearch) + nbaLeagues

        val mutableFavourites = nbaLeagues.toMutableList()
        mutableFavourites.add(index, leagueSearch)
        return mutableFavourites
    }
}
