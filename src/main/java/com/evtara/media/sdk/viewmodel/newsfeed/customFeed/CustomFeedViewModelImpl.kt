package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.ArticleNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.dapi.VideoNewsModel
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.repository.exception.NoContentException
import com.evtara.media.sdk.repository.exception.NoFavouritesException
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.FavouritesFeedUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.withPreviousValue
import com.dralanor.trikot.streams.reactive.shared
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import org.reactivestreams.Publisher

internal class CustomFeedViewModelImpl(
    customFeedPage: NewsFeedNavigationData,
    private val listener: CustomFeedViewModelListener,
    coroutineScope: CoroutineScope,
    useCase: FavouritesUseCase,
    private val favouritesFeedUseCase: FavouritesFeedUseCase,
    private val viewModelFactory: VMDViewModelFactory,
    private val configurationUseCase: ConfigurationUseCase,
    private val adInsertionUseCase: AdInsertionUseCase,
    themeProvider: ThemeProvider
) : BaseCustomFeedViewModelImpl(createLoadingState(coroutineScope, viewModelFactory), false, coroutineScope),
    CustomFeedViewModel {

    private val feedContext = NewsFeedContext.from(customFeedPage)
    private val lastMaxVisibleIndex = MutableStateFlow(0)
    private val favouritesAndOffset =
        MutableStateFlow(CustomFeedViewModel.FavouritesAndOffset(emptyList(), 0))

    private val feedItems = MutableStateFlow<List<CustomFeedItemViewModel>>(emptyList())

    private val refreshCallback = MutableStateFlow<(() -> Unit)?>(null)
    private val gridSpan = MutableStateFlow<Int?>(null)

    private val dataStateFlow =
        MutableStateFlow<DataState<List<CustomFeedItemViewModel>, Throwable>>(DataState.Pending())

    private val pageFeedContext: NewsFeedContext = NewsFeedContext.from(customFeedPage)

    // Bumped by a refresh while the page value is already the first page, so it is fetched again.
    private val refreshCount = MutableStateFlow(0)

    private val favouritesFlow = combine(favouritesAndOffset, refreshCount) { value, _ -> value }
        .filter { it.teamIds.isNotEmpty() }
        .flatMapLatest { fetchFavouritesFeed(it) }

    /**
     * Nothing is emitted until a grid span has been set, because gridSpan starts as null and is
     * filtered.
     */
    private val combinedItemsFlow = combine(
        favouritesFlow,
        gridSpan.filterNotNull(),
        themeProvider.defaultLogoType()
    ) { dataState, span, logoType ->
        dataState.mapData { list ->
            val relatedData = list.mapNotNull {
                // Only articles are offered as related items to each article view model; other
                // types are dropped. Duplicate ids keep their first occurrence.
                if (it.type == "Article") {
                    // fall back to the first adaptive image when no image URL is set
                    val image = it.imageUrl ?: it.images.firstOrNull()?.url
                    RelatedArticle(
                        it.id,
                        image,
                        it.title,
                        it.type
                    )
                } else {
                    null
                }
            }.distinctBy { it.id }
            val articleViewModels = list.map {
                viewModelFactory.createCustomFeedArticleNewsViewModel(
                    it, coroutineScope, listener, relatedData, false, logoType
                )
            }
            // the current list also holds ads and the lazy loading element, keep only the articles
            val updatedExistingArticles = feedItems.value.filterIsInstance<CustomFeedItemViewModel.ArticleNewsViewModel>()
            val combined = updatedExistingArticles + articleViewModels
            // Ads are inserted over the whole accumulated list, so earlier pages get their ads
            // recomputed on every new page. The trailing loading element is added only when this
            // page returned articles; an empty page ends lazy loading.
            insertAds(combined, span) + if (articleViewModels.isNotEmpty()) listOf(viewModelFactory.createCustomFeedLoadingViewModel(coroutineScope)) else emptyList()
        }
    }.shareIn(coroutineScope, SharingStarted.WhileSubscribed())

    private val stateViewModelFlow = dataStateFlow
        .map { dataState ->
            when (dataState) {
                is DataState.Data -> VMDStateViewModelImpl<CustomFeedViewModel.DataStateViewModel, CustomFeedViewModel.DataStateViewModel, GenericErrorViewModel>(
                    DataStateSuccessImpl(coroutineScope, dataState.value),
                    coroutineScope = coroutineScope
                )
                is DataState.Pending -> createLoadingState(coroutineScope, viewModelFactory)
                is DataState.Error -> createErrorViewModel(dataState.error)
            }
        }
        .flowOn(SportsDispatchers.default)
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            stateViewModel
        )

    /**
     * The favourites stream is shared so getFavourites and the collector in init use one
     * subscription.
     */
    private val favouritesPublisher = useCase.favourites.shared()

    init {
        bindStateViewModel(stateViewModelFlow)
        bindIsRefreshing(refreshCallback.map { it != null })

        coroutineScope.launch(SportsDispatchers.default) {
            // A new page is requested only when the max visible index grows. Since
            // setLastMaxVisibleIndex never lowers the value, scrolling back up does not fetch
            // again. Each increase advances the offset by one page size, for example 0 to 20 to 40
            // with a page size of 20.
            lastMaxVisibleIndex.withPreviousValue().collect { (lastMaxVisibleIndex, newMaxVisibleIndex) ->
                if (newMaxVisibleIndex > (lastMaxVisibleIndex ?: 0)) {
                    favouritesAndOffset.value =
                        CustomFeedViewModel.FavouritesAndOffset(
                            favouritesAndOffset.value.teamIds,
                            favouritesAndOffset.value.currentOffset + pageFeedContext.pageSize
                        )
                }
            }
        }

        coroutineScope.launch(SportsDispatchers.default) {
            combinedItemsFlow.collect { dataState ->
                when (dataState) {
                    is DataState.Pending -> {
                        // A pending page load only shows the loading state while nothing is
                        // displayed yet. Later pages keep the current list visible while they
                        // load.
                        if (feedItems.value.isEmpty()) {
                            dataStateFlow.emit(dataState)
                        }
                    }
                    is DataState.Data -> {
                        feedItems.value = dataState.value
                        if (dataState.value.isNotEmpty()) {
                            dataStateFlow.emit(dataState)
                        } else {
                            // A page that produced no items at all, ads and loader included, is
                            // shown as the empty custom feed error rather than as an empty list.
                            dataStateFlow.emit(DataState.error(NoContentException()))
                        }
                    }
                    is DataState.Error -> {
                        dataStateFlow.emit(dataState)
                    }
                }
            }
        }

        // Every change to the favourites resets the accumulated items, the offset and the visible
        // index before the new team ids are set. This way the next fetch starts a fresh feed at
        // offset 0.
        coroutineScope.launch(SportsDispatchers.default) {
            favourites.asFlow().collect { entities ->
                feedItems.value = emptyList()
                // Favourites show the loading list until their feed arrives: the list gives the grid
                // span that the feed waits for, which an earlier error state (no favourites) never gave.
                if (entities.isNotEmpty()) dataStateFlow.emit(DataState.Pending())
                favouritesAndOffset.value = CustomFeedViewModel.FavouritesAndOffset(favouritesFeedUseCase.getTeamsDapiIds(entities), 0)
                lastMaxVisibleIndex.value = 0

                // With no favourites the team id list is empty, so favouritesFlow filters it out
                // and nothing is fetched. This error is therefore the only state emitted for that
                // case.
                if (entities.isEmpty()) {
                    dataStateFlow.emit(DataState.error(NoFavouritesException()))
                }
            }
        }
    }

    private fun fetchFavouritesFeed(requestData: CustomFeedViewModel.FavouritesAndOffset): Flow<DataState<List<ItemModel.NewsModel>, Throwable>> =
        favouritesFeedUseCase.fetchFeed(
            requestData.teamIds,
            pageFeedContext,
            requestData.currentOffset,
            emptyList()
        ).asFlow()

    private fun createErrorViewModel(throwable: Throwable): VMDStateViewModelImpl<CustomFeedViewModel.DataStateViewModel, CustomFeedViewModel.DataStateViewModel, GenericErrorViewModel> {
        return VMDStateViewModelImpl(
            errorModel = if (throwable is NoFavouritesException) {
                viewModelFactory.createGenericErrorViewModel(
                    coroutineScope,
                    listener::navigateToManageFavourites,
                    KWordTranslation.EMPTY_FAVOURITES_TITLE,
                    KWordTranslation.EMPTY_FAVOURITES_DESCRIPTION,
                    KWordTranslation.EMPTY_FAVOURITES_BUTTON,
                    ZenvaZoImageResources.ADD_FAVOURITES
                )
            } else if (throwable is NoContentException) {
                viewModelFactory.createGenericErrorViewModel(coroutineScope,
                    listener::navigateToManageFavourites,
                    KWordTranslation.EMPTY_CUSTOM_FEED_TITLE,
                    KWordTranslation.EMPTY_CUSTOM_FEED_DESCRIPTION,
                    KWordTranslation.EMPTY_FAVOURITES_BUTTON
                )
            } else {
                viewModelFactory.createGenericErrorViewModel(coroutineScope, this::refreshData)
            },
            coroutineScope = coroutineScope
        )
    }

    private fun insertAds(
        articleViewModels: List<CustomFeedItemViewModel>,
        gridSpan: Int
    ): List<CustomFeedItemViewModel> {
        // The count is incremented for each ad created during one insertion pass, so every ad in
        // the list gets a distinct index starting at 0.
        var adWidgetCount = 0
        return adInsertionUseCase.insertAds(articleViewModels, feedContext.adInsertionConfiguration, {
            createAdWidget(it, adWidgetCount++)
        }, gridSpan)
    }

    private fun createAdWidget(adInsertion: AdInsertion, adWidgetCount: Int): CustomFeedItemViewModel {
        return viewModelFactory.createCustomFeedAdViewModel(
            coroutineScope,
            adInsertion,
            feedContext.sectionAdTag,
            feedContext.pageAdTag,
            adWidgetCount
        )
    }

    private fun refreshData() {
        refreshData {}
    }

    override val favourites: Publisher<List<Favourite>> get() = favouritesPublisher

    override fun getFavouritesEntities(teamIds: List<String>): List<TeamEntity> {
        return configurationUseCase.getTeamsOrLeaguesByIds(teamIds)
    }

    override fun refreshData(finished: () -> Unit) {
        // Resetting the items, the index and the offset to 0 with the same team ids re-triggers
        // the first page fetch through favouritesAndOffset.
        if (favouritesAndOffset.value.teamIds.isEmpty()) {
            finished()
            return
        }
        feedItems.value = emptyList()
        lastMaxVisibleIndex.value = 0
        // The previous refresh callback is invoked before it is replaced, so an overlapping
        // refresh still finishes the earlier caller's indicator. isRefreshing stays true while a
        // callback is held.
        coroutineScope.launch(SportsDispatchers.default) {
            refreshCallback.value?.invoke()
            refreshCallback.value = finished
            // This waits for the first non-pending result of the reset request. feedItems is set
            // before the state is emitted so the next page appends to the refreshed list. If the
            // flow completes without a result, the callback is left in place.
            combinedItemsFlow.onSubscription {
                val firstPage = CustomFeedViewModel.FavouritesAndOffset(favouritesAndOffset.value.teamIds, 0)
                if (favouritesAndOffset.value == firstPage) refreshCount.value++ else favouritesAndOffset.value = firstPage
            }.filterNot { it.isPending() }.firstOrNull()?.let {
                it.value()?.let { list ->
                    feedItems.value = list
                }
                dataStateFlow.emit(it)
                refreshCallback.value?.invoke()
                refreshCallback.value = null
            }
        }
    }

    override fun setGridSpan(span: Int) {
        gridSpan.value = span
    }

    override fun setLastMaxVisibleIndex(value: Int) {
        // Only the largest index reported is kept, so reports that arrive out of order cannot move
        // paging backwards.
        lastMaxVisibleIndex.value = Math.max(lastMaxVisibleIndex.value, value)
    }

    companion object {
        /**
         * Nine mock items alternate article and video, with even indexes being articles.
         */
        val LOADING_VIEW_DATA: List<ItemModel.NewsModel> = List(9) {
            if (it % 2 == 0) {
                ArticleNewsModel.mock(it)
            } else {
                VideoNewsModel.mock(it)
            }
        }
    }
}
