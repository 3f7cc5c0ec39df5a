package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.asAccessibilityDuration
import com.evtara.media.sdk.extensions.lazilyStateIn
import com.evtara.media.sdk.extensions.mapToStateFlowEagerly
import com.evtara.media.sdk.extensions.mapToStateFlowLazily
import com.evtara.media.sdk.extensions.prependIfNotEmpty
import com.evtara.media.sdk.model.ScrollState
import com.evtara.media.sdk.model.platformConfig
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.search.SearchConfiguration
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.search.SportsSearchResults
import com.evtara.media.sdk.usecase.search.SportsSearchSectionViewData
import com.evtara.media.sdk.usecase.search.SportsSearchUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.components.pilot.SearchTextField
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContentFactory
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContentFactory
import com.evtara.media.sdk.viewmodel.components.pilot.content.SelectedTextContent
import com.evtara.media.sdk.viewmodel.components.pilot.content.TextLocalImageContent
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.accessibility.PilotAccessibilityAction
import com.dralanor.pilot.components.accessibility.PilotAccessibilityInfo
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class SearchViewModelImpl(
    private val i18N: I18N,
    configurationUseCase: ConfigurationUseCase,
    internal val sportsSearchUseCase: SportsSearchUseCase,
    topAppBarContentFactory: TopAppBarContentFactory,
    private val errorContentFactory: ErrorContentFactory,
    navigationData: SearchNavigationData,
    parentAnalyticsContext: BmAnalyticsContext?,
    private val formFactor: FormFactor,
    internal val analyticsUseCase: AnalyticsUseCase,
) : SearchViewModel() {

    // Per-category state: tracks which pages have been loaded, intermediate results, and pagination
    internal data class CategoryState(
        val currentPage: MutableStateFlow<Int> = MutableStateFlow(1),
        val results: MutableStateFlow<List<SportsSearchSectionViewData>> = MutableStateFlow(emptyList()),
        val loadedPages: MutableSet<Int> = mutableSetOf(),
        var hasNextPage: Boolean = true,
        val scrollState: MutableStateFlow<ScrollState> = MutableStateFlow(platformConfig.defaultScrollState),
    )

    /**
     * Mutated from coroutines on viewModelScope; the selection collector reads it, so it is only
     * populated once content has emitted for a category.
     */
    internal val categoryStates = mutableMapOf<SearchCategory, CategoryState>()

    override val topAppBarContent =
        topAppBarContentFactory.modalTextContent(KWordTranslation.SEARCH_TITLE, goBackAction = {
            dismissSearchPage()
        })

    internal val categories = configurationUseCase.searchCategories.toSearchCategories()

    // Starts at -1 so that no category button is shown as selected.
    internal val selectedCategoryIndex = MutableStateFlow(-1)

    /**
     * Index -1, or any index outside the list, falls back to the first configured category, so a
     * first category must exist or first() throws.
     */
    internal val selectedCategoryFlow: Flow<SearchCategory> =
        selectedCategoryIndex.map { index ->
            categories.getOrElse(index) { categories.first() }
        }

    internal val deletedQueries = MutableStateFlow(emptySet<String>())

    // Extra input of the combined content source; a new value makes it re-emit
    internal val refreshTrigger = MutableStateFlow(0)

    internal val queryText = MutableStateFlow(navigationData.query ?: "")

    /**
     * True once the trimmed query has at least 3 characters, e.g. "  ab " gives false and "abc"
     * gives true.
     */
    private val queryChanges: Flow<Boolean> =
        queryText
            .map { query -> query.trim().length >= 3 }

    override val searchTextField =
        SearchTextField(
            textFlow = queryText,
            placeholderText = i18N.get(KWordTranslation.SEARCH_FIELD_PLACEHOLDER_TEXT),
            i18N = i18N,
            coroutineScope = viewModelScope,
        ) { submitQuery() }

    private val noResultsContent =
        SearchContent.NoResults(
            message = i18N.get(KWordTranslation.SEARCH_INITIAL_STATE_MESSAGE),
            icon = ZenvaZoImageResources.SEARCH_INITIAL_STATE_ICON,
        )

    /**
     * Emits the selected category paired with its results. The inner search restarts whenever the
     * category changes or the query crosses the 3-character threshold, but not on every keystroke;
     * per-keystroke updates come from the use case, which receives the queryText flow itself.
     */
    private val contentSource: Flow<Pair<SearchCategory, SportsSearchResults>> =
        combine(
            selectedCategoryFlow,
            selectedCategoryFlow.flatMapLatest { category ->
                queryChanges
                    .distinctUntilChanged()
                    .flatMapLatest { shouldLoadInitialSports ->
                        if (!shouldLoadInitialSports) {
                            sportsSearchUseCase.noQuery()
                        } else {
                            // True only while no category has been picked yet, i.e. right after
                            // the query first reaches 3 characters; the use case is told to
                            // refresh in that case.
                            val refresh = selectedCategoryIndex.value == CATEGORY_NONE_SELECTION_INDEX
                            when (category) {
                                is SearchCategory.TopResults -> sportsSearchUseCase.topResults(queryText, category, this@SearchViewModelImpl)
                                is SearchCategory.Videos -> sportsSearchUseCase.videos(queryText, category, refresh, this@SearchViewModelImpl)
                                is SearchCategory.Articles -> sportsSearchUseCase.articles(queryText, category, refresh, this@SearchViewModelImpl)
                                is SearchCategory.LeaguesAndTeams -> sportsSearchUseCase.leagueAndTeams(queryText, category, refresh, this@SearchViewModelImpl)
                            }
                        }
                    }
            },
            refreshTrigger,
        ) { category, result, _ -> category to result }
            .flatMapLatest { (category, result) ->
                when {
                    // Only non-TopResults categories get the fallback; a query shorter than 3
                    // characters never reaches here with NoResults from a search.
                    result is SportsSearchResults.NoResults &&
                        category !is SearchCategory.TopResults &&
                        queryText.value.trim().length >= 3 -> {
                        // A category without results for a long query is retried with a shortened query.
                        if (queryText.value.trim().length >= 15) {
                            // Applies only to trimmed queries of 15 characters or more, e.g. a
                            // 20-character query with no video results is searched again through
                            // firstFifteenChars; shorter queries keep the NoResults.
                            sportsSearchUseCase
                                .firstFifteenChars(queryText.value, category, this@SearchViewModelImpl)
                                .map { category to it }
                        } else {
                            flowOf(category to result)
                        }
                    }
                    else -> flowOf(category to result)
                }
            }

    /**
     * Registers a CategoryState for every category that produced results, so later lookups in
     * categoryStates (loadMore, didScroll, scroll restore) only find categories seen here.
     */
    override val content =
        contentSource
            .map { (category, results) ->
                categoryStates.getOrPut(category) { CategoryState() }
                category to results
            }
            .mapToStateFlowEagerly(
                viewModelScope,
                initialValue = categories.first() to SportsSearchResults.EmptyQuery,
            ) { it.toContent() }

    override val categoryButtons = MutableStateFlow(emptyList<PilotButton<SelectedTextContent>>())

    init {
        analyticsContext.value =
            AnalyticsContext.PageContext(
                parentContext = parentAnalyticsContext,
                pageName = i18N.get(KWordTranslation.SEARCH_TITLE),
                pageType = "search",
            )

        // Category buttons appear only after the query reaches 3 characters and there are at least
        // two categories; each time the query crosses upward the selection returns to -1 so
        // nothing is highlighted.
        viewModelScope.launch {
            queryChanges
                .distinctUntilChanged()
                .collect { shouldLoadInitialSports ->
                    updateCategoryButtons(shouldLoadInitialSports)
                    if (shouldLoadInitialSports) {
                        selectedCategoryIndex.value = -1
                    }
                }
        }

        // Every query change, including the initial value, clears pages and results of all known
        // categories; hasNextPage and scrollState are left as they were.
        viewModelScope.launch {
            queryText
                .collect {
                    resetCategoryStates()
                }
        }

        // On selecting a category other than TopResults, its state is reset to page 1 when it has
        // no results or has advanced past page 1, then a refresh is requested; categories never
        // seen by content have no state and are only refreshed.
        viewModelScope.launch {
            selectedCategoryFlow
                .collect { category ->
                    if (category !is SearchCategory.TopResults) {
                        val state = categoryStates[category]
                        if (state != null && (state.results.value.isEmpty() || state.currentPage.value > 1)) {
                            state.loadedPages.clear()
                            state.loadedPages.add(1)
                            state.results.value = emptyList()
                            state.currentPage.value = 1
                            state.hasNextPage = true
                        }
                        refreshResults()
                    }
                }
        }

        // Warm up the search history on a background dispatcher.
        viewModelScope.launch(Dispatchers.Default) {
            sportsSearchUseCase.warmupHistory().filterValue().collect {}
        }

        // drop(1) skips the initial focus value so only a later gain of focus counts as the start
        // of a search intent.
        viewModelScope.launch {
            searchTextField
                .isFocused
                .drop(1)
                .filter { it }
                .collect { analyticsUseCase.onSearchIntentShown(queryText.value) }
        }
    }

    private fun errorContent(): SearchContent.Error =
        SearchContent.Error(
            error =
                errorContentFactory.build(
                    retryAction = ::refreshResults,
                ),
        )

    private fun sectionId(category: SearchCategory, index: Int): String {
        val prefix =
            when (category) {
                is SearchCategory.TopResults -> "TopResults"
                is SearchCategory.Articles -> "Articles"
                is SearchCategory.LeaguesAndTeams -> "LeaguesAndTeams"
                is SearchCategory.Videos -> "Videos"
            }
        // Builds the section id from the category prefix and the section index so ids stay
        // distinct across categories and positions.
        return "$prefix".prependIfNotEmpty("$SEARCH_RESULT_SECTION_PREFIX-$index")
    }

    /**
     * Builds skeleton sections of 5 placeholder items each; onClick is disabled because isLoading
     * is true. Videos shows the article-shaped skeleton, LeaguesAndTeams the team skeleton,
     * TopResults both.
     */
    private fun loadingContent(category: SearchCategory): SearchContent.Loading {
        val categoryTag =
            if (category is SearchCategory.TopResults) {
                // Only TopResults gets a title for the placeholder sections, taken from its first
                // collection if any.
                category.collections.firstOrNull()
            } else {
                null
            }

        val showLeaguesAndTeams =
            category is SearchCategory.TopResults ||
                category is SearchCategory.LeaguesAndTeams
        val showArticles =
            category is SearchCategory.TopResults ||
                category is SearchCategory.Articles ||
                category is SearchCategory.Videos

        val leaguesAndTeamsSection =
            if (showLeaguesAndTeams) {
                SportsSearchSectionViewData(
                    title = categoryTag,
                    items =
                        List(5) { index ->
                            SportsSearchSectionViewData.ItemViewData.TeamOrLeague(
                                title = "Placeholder",
                                thumbnailUrl = flowOf<String>(),
                                sportIdentifier = TeamIdentifier(id = index.toString(), competitorId = null),
                                analyticsInfo = AnalyticsInfo(tag = ""),
                            )
                        },
                    searchCategory = if (category is SearchCategory.TopResults) SearchCategory.LeaguesAndTeams::class else null,
                    displayAsGrid = formFactor == FormFactor.TABLET,
                )
            } else {
                null
            }

        val articlesSection =
            if (showArticles) {
                SportsSearchSectionViewData(
                    title = categoryTag,
                    items =
                        List(5) { index ->
                            SportsSearchSectionViewData.ItemViewData.Article(
                                id = index.toString(),
                                title = "Placeholder",
                                publishedDate = "2024-01-01",
                                thumbnailUrl = "",
                            )
                        },
                    searchCategory = if (category is SearchCategory.TopResults) SearchCategory.Articles::class else null,
                    displayAsGrid = false,
                )
            } else {
                null
            }

        return SearchContent.Loading(
            listOfNotNull(
                leaguesAndTeamsSection,
                articlesSection,
            ).mapIndexed { index, sectionViewData ->
                sectionViewData.toSectionContent(sectionId(category, index), isLoading = true)
            },
        )
    }

    internal fun Pair<SearchCategory, SportsSearchResults>.toContent(): SearchContent {
        val (category, results) = this
        return when (results) {
            is SportsSearchResults.EmptyQuery -> noResultsContent
            is SportsSearchResults.History -> {
                SearchContent.History(
                    title = i18N.get(KWordTranslation.SEARCH_HISTORY_TITLE),
                    queries = results.queries.map { it.toQueryContent() },
                )
            }
            is SportsSearchResults.NoResults ->
                SearchContent.NoResults(
                    message = i18N.get(KWordTranslation.SEARCH_NO_RESULTS_MESSAGE),
                    icon = ZenvaZoImageResources.SEARCH_NO_RESULTS_ICON,
                )
            is SportsSearchResults.Error -> errorContent()
            is SportsSearchResults.Loading -> loadingContent(category)
            is SportsSearchResults.Results -> {
                SearchContent.Data(
                    sections = results.sections.mapIndexed { index, section ->
                        section.toSectionContent(sectionId(category, index), isLoading = false)
                    },
                    isLoading = results.isLoading,
                    scrollState = categoryStates[category]?.scrollState?.value ?: platformConfig.defaultScrollState,
                )
            }
        }
    }

    private fun trackResultSelected(
        id: String? = null,
        videoId: String? = null,
        videoName: String? = null,
    ) {
        val query = queryText.value
        // No analytics event is sent when the query is empty.
        if (query.isEmpty()) return
        analyticsUseCase.onSearchResultSelected(
            isLockedByPlan = false,
            searchText = query,
            mediaId = id ?: "",
            contentId = videoId ?: "",
            contentShow = videoName ?: "",
            contentType = "",
        )
    }

    internal fun resetCategoryStates() {
        categoryStates.values.forEach { state ->
            state.currentPage.value = 1
            state.results.value = emptyList()
            state.loadedPages.clear()
        }
    }

    /**
     * Used both after category selection and as the error retry action; it reads the selection at
     * call time.
     */
    internal fun refreshResults() {
        viewModelScope.launch {
            sportsSearchUseCase.refreshTopResults(queryText.value, selectedCategoryFlow.first())
        }
    }

    private fun submitQuery() {
        // Blank or whitespace-only queries are not written to history; the untrimmed text is
        // stored otherwise.
        val query = queryText.value.takeIf { it.trim().isNotEmpty() } ?: return

        viewModelScope.launch(Dispatchers.Default) {
            sportsSearchUseCase.postHistory(query)
        }
    }

    private fun SportsSearchSectionViewData.toSectionContent(id: String, isLoading: Boolean): SearchSectionContent {
        val itemContents =
            items.map { item ->
                when (item) {
                    is SportsSearchSectionViewData.ItemViewData.Article -> {
                        val onClick: (() -> Unit)? =
                            if (!isLoading) {
                                {
                                    trackResultSelected(id = item.id)
                                    navigationDelegate?.openArticle(AcMainNavigationData(item.id))
                                }
                            } else {
                                null
                            }
                        SearchItemContent.Article(
                            item.identifier,
                            item.title,
                            item.publishedDate,
                            PilotRemoteImage(item.thumbnailUrl, ZenvaZoImageResources.BRAND_FALLBACK_SMALL_THUMBNAIL),
                            PilotAccessibilityInfo(
                                text = "${item.title}, ${item.publishedDate?.let {
                                    i18N.t(KWordTranslation.ARTICLE_ACCESSIBILITY_PUBLISHED, TIME_KEY to it)
                                }}",
                                hint = i18N.t(KWordTranslation.SEARCH_ACCESSIBILITY_OPEN_SECTION, SECTION_KEY to ARTICLE),
                            ),
                            onClick ?: {},
                        )
                    }
                    is SportsSearchSectionViewData.ItemViewData.Video -> {
                        val onClick: (() -> Unit)? =
                            if (!isLoading) {
                                {
                                    trackResultSelected(videoId = item.id.toString(), videoName = item.title)
                                    navigationDelegate?.openVideo(
                                        DefaultVideoPlayerPageNavigationData(VideoViewData(item.id), true),
                                    )
                                }
                            } else {
                                null
                            }
                        SearchItemContent.Video(
                            item.identifier,
                            item.title,
                            item.publishedDate,
                            PilotRemoteImage(item.thumbnailUrl, ZenvaZoImageResources.BRAND_FALLBACK_SMALL_THUMBNAIL),
                            PilotLocalImageContent(item.playButtonImage),
                            item.duration,
                            PilotAccessibilityInfo(
                                text =
                                    i18N.t(
                                        KWordTranslation.FAVOURITES_VIDEO_ITEM_ACCESSIBILITY_LABEL,
                                        VIDEO_TITLE_KEY to item.title,
                                        PUBLISHING_DATE_KEY to (item.publishedDate ?: ""),
                                        HEADER_TITLE_KEY to "",
                                        DURATION_KEY to (item.duration?.asAccessibilityDuration(i18N) ?: ""),
                                    ),
                                hint = i18N.t(KWordTranslation.SEARCH_ACCESSIBILITY_OPEN_SECTION, SECTION_KEY to VIDEO),
                            ),
                            onClick ?: {},
                        )
                    }
                    is SportsSearchSectionViewData.ItemViewData.TeamOrLeague -> {
                        val onClick: (() -> Unit)? =
                            if (!isLoading) {
                                {
                                    trackResultSelected(id = item.analyticsInfo.tag)
                                    navigationDelegate?.navigateToSportsTemplate(item.sportIdentifier)
                                }
                            } else {
                                null
                            }
                        SearchItemContent.TeamOrLeague(
                            item.identifier,
                            item.title,
                            item.subtitle,
                            item.thumbnailUrl
                                .map { url -> PilotRemoteImage(url, ZenvaZoImageResources.TEAM_PLACEHOLDER) }
                                .lazilyStateIn(
                                    viewModelScope,
                                    PilotRemoteImage(null, ZenvaZoImageResources.TEAM_PLACEHOLDER),
                                ),
                            PilotAccessibilityInfo(
                                text = item.title,
                                hint = i18N.t(KWordTranslation.SEARCH_ACCESSIBILITY_OPEN_SECTION, SECTION_KEY to item.title),
                            ),
                            onClick ?: {},
                        )
                    }
                }
            }

        // A "more" button exists only when the section names a category class that is also
        // configured; tapping it selects that category by index.
        val moreButton =
            searchCategory?.let { categoryClass ->
                categories.indexOfFirst { it::class == categoryClass }.takeIf { it >= 0 }?.let { index ->
                    val text =
                        when (categoryClass) {
                            SearchCategory.LeaguesAndTeams::class -> i18N.get(KWordTranslation.SEARCH_MORE_TEAMS_LEAGUES)
                            SearchCategory.Articles::class -> i18N.get(KWordTranslation.SEARCH_MORE_ARTICLES)
                            SearchCategory.Videos::class -> i18N.get(KWordTranslation.SEARCH_MORE_VIDEOS)
                            else -> ""
                        }.uppercase()
                    val onClick: (() -> Unit)? =
                        if (!isLoading) {
                            { selectedCategoryIndex.value = index }
                        } else {
                            null
                        }
                    PilotButton(
                        content =
                            MutableStateFlow(
                                TextLocalImageContent(text, PilotLocalImageContent(ZenvaZoImageResources.ARROW_RIGHT)),
                            ),
                        action = onClick ?: {},
                    )
                }
            }

        return SearchSectionContent(id, title?.uppercase(), itemContents, moreButton, displayAsGrid)
    }

    private fun SearchConfiguration.SearchCategory.toSearchCategory(): SearchCategory =
        when (this) {
            is SearchConfiguration.SearchCategory.TopResults ->
                SearchCategory.TopResults(collections, pagination, analyticsInfo)
            is SearchConfiguration.SearchCategory.Articles ->
                SearchCategory.Articles(collections, pagination, analyticsInfo)
            is SearchConfiguration.SearchCategory.Videos ->
                SearchCategory.Videos(collections, pagination, analyticsInfo)
            is SearchConfiguration.SearchCategory.LeaguesAndTeams ->
                SearchCategory.LeaguesAndTeams(pagination, analyticsInfo)
        }

    private fun List<SearchConfiguration.SearchCategory>.toSearchCategories(): List<SearchCategory> =
        map { it.toSearchCategory() }

    private fun dismissSearchPage() {
        // The abandon event is sent only when the field is completely empty at dismissal.
        if (queryText.value.isEmpty()) {
            analyticsUseCase.onSearchAbandoned("")
        }
        navigationDelegate?.dismissSearch()
    }

    internal fun updateCategoryButtons(hasPerformedSearch: Boolean) {
        categoryButtons.value =
            if (hasPerformedSearch && categories.size > 1) {
                categories.mapIndexed { index, category ->
                    PilotButton(
                        content =
                            selectedCategoryIndex.mapToStateFlowLazily(viewModelScope) { selectedIndex ->
                                category.toSelectedTextContent(i18N, selected = selectedIndex == index)
                            },
                        action = {
                            selectCategoryIndex(index)
                        },
                    )
                }
            } else {
                emptyList()
            }
    }

    private fun SearchCategory.toSelectedTextContent(
        i18n: I18N,
        selected: Boolean,
    ): SelectedTextContent =
        SelectedTextContent(
            text = title(i18n),
            isSelected = selected,
            accessibility =
                PilotAccessibilityInfo(
                    buttonAccessibilityLabel(i18n),
                ),
        )

    private fun selectCategoryIndex(index: Int) {
        selectedCategoryIndex.value = index
    }

    private fun String.toQueryContent(): SearchQueryContent {
        // Selecting a history entry writes it into the text field, which drives a new search
        // through queryText.
        val selectAction = { searchTextField.textField.onValueChange(this) }
        val deleteAction = { deleteQuery(this) }

        return SearchQueryContent(
            text = this,
            deleteButton =
                PilotButton(
                    content = MutableStateFlow(PilotLocalImageContent(imageResource = ZenvaZoImageResources.CLOSE)),
                    action = deleteAction,
                    isEnabled =
                        deletedQueries.mapToStateFlowLazily(viewModelScope) { deleted ->
                            this !in deleted
                        },
                ),
            accessibility =
                PilotAccessibilityInfo(
                    text = this,
                    onClick = {
                        searchTextField.textField.onValueChange(this)
                        true
                    },
                    customActions =
                        listOf(
                            PilotAccessibilityAction(
                                label = i18N.get(KWordTranslation.SEARCH_HISTORY_DELETE),
                                onClick = {
                                    deleteAction()
                                    true
                                },
                            ),
                        ),
                ),
            tapAction = selectAction,
        )
    }

    private fun deleteQuery(query: String) {
        // The entry is hidden immediately through deletedQueries, before the stored history
        // deletion completes.
        deletedQueries.value = deletedQueries.value + query
        viewModelScope.launch {
            sportsSearchUseCase.deleteHistory(query)
        }
    }

    override fun didScroll(scrollState: ScrollState) {
        // Nothing is stored while no category is selected (index -1).
        val currentCategory = categories.getOrNull(selectedCategoryIndex.value) ?: return
        categoryStates[currentCategory]?.scrollState?.value = scrollState
    }

    /**
     * Advances the page of the selected category; TopResults, categories without state, and
     * categories marked as having no next page are ignored.
     */
    override fun loadMore() {
        viewModelScope.launch {
            val category = selectedCategoryFlow.first()
            if (category is SearchCategory.TopResults) return@launch
            val state = categoryStates[category] ?: return@launch
            if (!state.hasNextPage) return@launch
            // The state already exists here, so getOrPut only returns it.
            categoryStates.getOrPut(category) { CategoryState() }.currentPage.value++
        }
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        currentAnalyticsContext?.let { analyticsUseCase.onPageView(it) }
    }

    private companion object {
        private const val SEARCH_RESULT_SECTION_PREFIX = "section"
        private const val ARTICLE = "article"
        private const val VIDEO = "video"
        private const val CATEGORY_FIRST_SELECTION_INDEX = 0
        private const val CATEGORY_NONE_SELECTION_INDEX = -1
        private const val VIDEO_TITLE_KEY = "video_title"
        private const val PUBLISHING_DATE_KEY = "publishing_date"
        private const val HEADER_TITLE_KEY = "header_title"
        private const val SECTION_KEY = "section"
        private const val DURATION_KEY = "duration"
        private const val TIME_KEY = "time"
        private const val ANALYTICS_CONTENT_GROUP = ""
    }
}
