package com.evtara.media.sdk.usecase.search

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.date.DateFormatter
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.sapi.Article
import com.evtara.media.sdk.model.sapi.Content
import com.evtara.media.sdk.model.sapi.SapiSearchable
import com.evtara.media.sdk.model.sapi.SearchLeaguesResponse
import com.evtara.media.sdk.model.sapi.SearchResponse
import com.evtara.media.sdk.model.sapi.SearchTeamsResponse
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.repository.SearchRepository
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.personalization.PersonalizationTokenUseCase
import com.evtara.media.sdk.viewmodel.search.SearchCategory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.datasources.flow.extensions.withPreviousValue
import com.dralanor.trikot.kword.I18N
import korlibs.time.toTimeString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Factory

@Factory
class SportsSearchUseCaseImpl(
    private val i18n: I18N,
    dateFormatterFactory: DateFormatterFactory,
    internal val searchRepository: SearchRepository,
    private val personalizationTokenUseCase: PersonalizationTokenUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    internal val imageProviderUseCase: ImageProviderUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val formFactor: FormFactor
) : SportsSearchUseCase {

    private val dateFormatter: DateFormatter = dateFormatterFactory.createDateFormatter(
        LocalizedDateTimeFormat.LongDateMonthDayYear
    )

    override fun search(
        query: Flow<String>,
        category: Flow<SearchCategory>,
        themeProvider: ThemeProvider,
        isFocused: Flow<Boolean>,
        page: Int?
    ): Flow<SportsSearchResults> {
        // flatMapLatest cancels the search for the previous query or category as soon as either
        // input changes. A stale response therefore never overwrites newer input.
        val searchResults = combine(query, category) { searchQuery, selectedCategory -> searchQuery to selectedCategory }
            .flatMapLatest { (searchQuery, selectedCategory) ->
                if (searchQuery.isNotBlank()) {
                    debouncedSearch(
                        searchQuery,
                        selectedCategory,
                        page,
                        themeProvider.defaultLogoType()
                    )
                } else {
                    flowOf(emptyResults())
                }
            }
            .withPreviousValue()

        return searchResults
            .map { (previousResults, newResults) ->
                // A requested page is appended to the sections already shown
                if (page != null && previousResults is SportsSearchResults.Results && newResults is SportsSearchResults.Results) {
                    newResults.copy(sections = previousResults.sections + newResults.sections)
                } else {
                    newResults
                }
            }
            .combine(isFocused) { results, focused ->
                results to focused
            }
            .flatMapLatest { (results, focused) ->
                if (results is SportsSearchResults.Results && results.sections.isEmpty() && !results.isLoading) {
                    if (focused) {
                        getHistory(themeProvider.defaultLogoType())
                    } else {
                        getRecommendations(themeProvider.defaultLogoType())
                    }
                } else {
                    flowOf(results)
                }
            }
    }

    override fun warmupHistory(): Flow<DataState<List<String>, Throwable>> {
        return searchRepository.getHistory(personalizationTokenUseCase.currentToken)
    }

    override suspend fun postHistory(query: String) {
        searchRepository.postHistory(query, personalizationTokenUseCase.currentToken)
    }

    override suspend fun deleteHistory(query: String): Result<Boolean> = searchRepository.deleteHistory(
        query,
        personalizationTokenUseCase.currentToken
    )

    override suspend fun refreshTopResults(query: String, category: SearchCategory) {
        searchRepository.refreshTopResults(
            query = query,
            collections = category.collections,
            pagination = category.pagination
        )
    }

    internal suspend fun debouncedSearch(
        query: String,
        selectedCategory: SearchCategory,
        page: Int?,
        logoType: Flow<LogoType>
    ): Flow<SportsSearchResults> {
        // The configuration flow is combined in only to hold the request until a configuration has
        // been emitted. Its value is ignored.
        return flowOf(query)
            .combine(configurationUseCase.configuration.asFlow()) { filteredQuery, _ ->
                filteredQuery
            }
            .debounce(DEBOUNCE_MS)
            .distinctUntilChanged()
            .flatMapLatest {
                DataStateToResultsFlow(
                    searchRepository.getTopResults(
                        query = it,
                        collections = selectedCategory.collections,
                        pagination = selectedCategory.pagination
                    ).mapValue { response ->
                        resultsForCategory(
                            response = response,
                            category = selectedCategory,
                            logoType = logoType
                        )
                    },
                    this,
                    page
                )
            }
            .onStart {
                emit(
                    SportsSearchResults.Results(
                        sections = emptyList(),
                        isLoading = true,
                        hasNextPage = false
                    )
                )
            }
    }

    private fun <T : SapiSearchable> List<T>.toSearchResponse(numItems: Int? = null): SearchResponse<T> {
        // With no numItems the whole list is one page. With numItems = 3 and 5 items, pageSize is
        // 3, numMatches is 3, results hold the first 3 and hasNextPage is true.
        val pageSize = numItems ?: size
        return SearchResponse(
            page = 0,
            perPage = pageSize,
            hasNextPage = numItems != null && size > numItems,
            found = minOf(pageSize, size),
            results = take(pageSize)
        )
    }

    private fun List<SapiSearchable>.toTopResultsResponse(): SearchTopResultsResponse {
        val items = toSearchResponse()
        return SearchTopResultsResponse(
            results = SearchTopResultsResponse.Results(
                teams = items
            )
        )
    }

    /**
     * A league that is not navigable maps to null, so mapNotNull drops it from the
     * recommendations.
     */
    private fun TeamEntity.League.toResponse(): SearchLeaguesResponse.League? {
        return if (configurationUseCase.isLeagueNavigable(this)) {
            SearchLeaguesResponse.League(this)
        } else null
    }

    /**
     * A team is kept only when it is navigable and a main league is found for its id. Otherwise
     * the result is null. A null receiver always gives null, because the lookup is made with a
     * null id and team stays null.
     */
    private fun TeamEntity.Team?.toResponse(configuration: Configuration): SearchTeamsResponse.Team? {
        val team = this?.takeIf { configurationUseCase.isTeamNavigable(it) }
        return configuration.getMainLeagueForTeamId(this?.id)
            ?.let { league ->
                if (team != null) {
                    SearchTeamsResponse.Team(
                        league = league.shortName,
                        teamEntity = team,
                    )
                } else null
            }
    }

    /**
     * Each category reads only its own list from the top-results response. Only TopResults builds
     * several sections, and only LeaguesAndTeams is shown as a grid.
     */
    internal fun resultsForCategory(
        response: SearchTopResultsResponse,
        category: SearchCategory,
        logoType: Flow<LogoType>
    ): SportsSearchResults {
        return when (category) {
            is SearchCategory.Articles -> {
                response.results.articles.toResults(logoType, false)
            }

            is SearchCategory.Videos -> {
                response.results.contents.toResults(logoType, false)
            }

            is SearchCategory.TopResults -> {
                response.toTopResults(logoType)
            }

            is SearchCategory.LeaguesAndTeams -> {
                response.results.teams.toResults(logoType, true)
            }
        }
    }

    private fun SearchResponse<out SapiSearchable>?.toResults(logoType: Flow<LogoType>, displayAsGrid: Boolean): SportsSearchResults =
        this?.let { response ->
            response.results.takeIf { results -> results.isNotEmpty() || response.page > 1 }?.let { results ->
                SportsSearchResults.Results(
                    sections = listOf(
                        SportsSearchSectionViewData(
                            items = results.mapNotNull {
                                it.toViewData(logoType)
                            },
                            searchCategory = null,
                            displayAsGrid = displayAsGrid
                        )
                    ),
                    hasNextPage = response.hasNextPage
                )
            }
        } ?: SportsSearchResults.NoResults

    /**
     * Sections are built in a fixed order: leagues and teams, then articles, then videos. Empty
     * lists are skipped, and if all are empty the result is NoResults. Leagues and teams show as a
     * grid only on tablets.
     */
    private fun SearchTopResultsResponse.toTopResults(logoType: Flow<LogoType>, isSuggestion: Boolean = false): SportsSearchResults =
        listOfNotNull(
            results.teams
                ?.results
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.let { items ->
                    Triple(
                        SearchCategory.LeaguesAndTeams::class,
                        items,
                        formFactor == FormFactor.TABLET
                    )
                },
            results.articles
                ?.results
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.let { items ->
                    Triple(
                        SearchCategory.Articles::class,
                        items,
                        false
                    )
                },
            results.contents
                ?.results
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.let { items ->
                    Triple(
                        SearchCategory.Videos::class,
                        items,
                        false
                    )
                }
        ).takeIf { sections ->
            sections.isNotEmpty()
        }?.map { (sectionCategory, items, displayAsGrid) ->
            SportsSearchSectionViewData(
                title = when (sectionCategory) {
                    // Recommendations use the suggestion titles, and search results use the plain
                    // category titles.
                    SearchCategory.LeaguesAndTeams::class -> if (isSuggestion) {
                        i18n.get(KWordTranslation.SEARCH_CATEGORY_LEAGUES_TEAMS_BUTTON_TITLE_SUGGESTION)
                    } else {
                        i18n.get(KWordTranslation.SEARCH_CATEGORY_LEAGUES_TEAMS_BUTTON_TITLE)
                    }

                    SearchCategory.Articles::class -> if (isSuggestion) {
                        i18n.get(KWordTranslation.SEARCH_CATEGORY_ARTICLES_BUTTON_TITLE_SUGGESTION)
                    } else {
                        i18n.get(KWordTranslation.SEARCH_CATEGORY_ARTICLES_BUTTON_TITLE)
                    }

                    SearchCategory.Videos::class -> if (isSuggestion) {
                        i18n.get(KWordTranslation.SEARCH_CATEGORY_VIDEOS_BUTTON_TITLE_SUGGESTION)
                    } else {
                        i18n.get(KWordTranslation.SEARCH_CATEGORY_VIDEOS_BUTTON_TITLE)
                    }

                    else -> null
                },
                items = items.mapNotNull { item -> item.toViewData(logoType) },
                searchCategory = when (sectionCategory) {
                    // A section offers a link to its own category for more results only when that
                    // list reports another page and the section is not a suggestion.
                    SearchCategory.LeaguesAndTeams::class -> if (results.teams?.hasNextPage == true && isSuggestion.not()) sectionCategory else null
                    SearchCategory.Articles::class -> if (results.articles?.hasNextPage == true && isSuggestion.not()) sectionCategory else null
                    SearchCategory.Videos::class -> if (results.contents?.hasNextPage == true && isSuggestion.not()) sectionCategory else null
                    else -> null
                },
                displayAsGrid = displayAsGrid
            )
        }?.let {
            // canShowAnotherPage stays false for top results. Further pages are reached through
            // each section's nextPageCategory instead.
            SportsSearchResults.Results(
                sections = it,
                isLoading = false,
                hasNextPage = false
            )
        } ?: SportsSearchResults.NoResults

    /**
     * Only articles, contents, teams and leagues produce items. Any other searchable gives null
     * and is dropped by the callers' mapNotNull.
     */
    private fun SapiSearchable.toViewData(logoType: Flow<LogoType>): SportsSearchSectionViewData.ItemViewData? = when (this) {
        is Article -> {
            this.toArticleViewData()
        }

        is Content -> {
            this.toVideoViewData()
        }

        is SearchTeamsResponse.Team -> {
            this.toTeamViewData(logoType)
        }

        is SearchLeaguesResponse.League -> {
            this.toLeagueViewData(logoType)
        }

        else -> null
    }

    /**
     * A content item with no contentId is left out of the results, because no video can be built
     * without an AxisContentId.
     */
    private fun Content.toVideoViewData(): SportsSearchSectionViewData.ItemViewData.Video? = this.toAxisContentId()?.let {
        SportsSearchSectionViewData.ItemViewData.Video(
            id = it,
            title = this.title,
            publishedDate = this.getScheduleStartTime()?.let {
                dateFormatter.formatDate(date = it)
            },
            thumbnailUrl = this.getThumbnailUrl(),
            playButtonImage = ZenvaZoImageResources.VIDEO_PLAY_ICON,
            duration = this.getDurationText()
        )
    }

    private fun Content.getThumbnailUrl(): String? {
        return this.getFirstContentPackage()
            ?.images
            ?.firstOrNull { it.isThumbnail }
            ?.url
    }

    private fun Content.getFirstContentPackage() = contentPackages.firstOrNull()

    private fun Content.getScheduleStartTime() = this.getFirstPlayback()?.scheduleStartTime

    private fun Content.getDurationText(): String? = this.getFirstPlayback()
        ?.duration
        ?.toTimeString(2)

    private fun Content.getFirstPlayback() = this.getFirstContentPackage()?.playback?.firstOrNull()

    /**
     * toInt throws when contentId is not a decimal number in Int range.
     */
    private fun Content.toAxisContentId(): AxisContentId? = contentId?.let { AxisContentId(it.toInt()) }

    /**
     * An article whose id contains no match for ARTICLE_ID_REGEX gives null and is dropped from
     * the results.
     */
    private fun Article.toArticleViewData(): SportsSearchSectionViewData.ItemViewData.Article? = this.extractArticleId()?.let { strippedId ->
        SportsSearchSectionViewData.ItemViewData.Article(
            id = strippedId,
            title = this.title,
            publishedDate = this.publishedDate?.let {
                dateFormatter.formatDate(
                    date = it
                )
            }.orEmpty(),
            thumbnailUrl = this.images.firstOrNull()?.thumbnailUrl,
        )
    }

    private fun Article.extractArticleId(): String? = ARTICLE_ID_REGEX.find(
        this.id
    )?.value

    private fun SearchTeamsResponse.Team.toTeamViewData(logoType: Flow<LogoType>): SportsSearchSectionViewData.ItemViewData.TeamOrLeague =
        SportsSearchSectionViewData.ItemViewData.TeamOrLeague(
            title = this.teamEntity.fullName,
            thumbnailUrl = logoType.map { type -> imageProviderUseCase.getRemoteImageTeamUrl(this.teamEntity, LOGO_SIZE, type) },
            sportIdentifier = this.teamEntity.toIdentifier(),
            analyticsInfo = AnalyticsInfo(
                tag = configurationUseCase.getTeam(this.teamEntity.toIdentifier())?.id.orEmpty()
            ),
            subtitle = this.league
        )

    private fun SearchLeaguesResponse.League.toLeagueViewData(logoType: Flow<LogoType>): SportsSearchSectionViewData.ItemViewData.TeamOrLeague =
        SportsSearchSectionViewData.ItemViewData.TeamOrLeague(
            title = this.leagueEntity.shortName,
            thumbnailUrl = logoType.map { type -> imageProviderUseCase.getRemoteImageLeagueUrl(this.leagueEntity, LOGO_SIZE, type) },
            sportIdentifier = this.leagueEntity.toIdentifier(),
            analyticsInfo = AnalyticsInfo(
                tag = configurationUseCase.getLeague(this.leagueEntity.toIdentifier())?.analyticsInfo?.tag.orEmpty()
            )
        )

    internal fun emptyResults() = SportsSearchResults.Results(
        sections = emptyList(),
        isLoading = false,
        hasNextPage = false
    )

    internal fun trackSearchPerformed(
        searchText: String,
        selectedCategory: SearchCategory,
        searchResults: SportsSearchResults
    ) {
        // Analytics are sent only for a settled outcome, meaning finished Results or NoResults.
        // Loading emissions are skipped, so a single search is not counted more than once.
        if ((searchResults is SportsSearchResults.Results && !searchResults.isLoading) || searchResults is SportsSearchResults.NoResults) {
            analyticsUseCase.onSearchPerformed(
                resultsCount = when (searchResults) {
                    is SportsSearchResults.Results -> searchResults.sections.sumOf { section -> section.items.size }
                    is SportsSearchResults.NoResults -> 0
                    else -> throw IllegalStateException()
                },
                resultsFound = when (searchResults) {
                    is SportsSearchResults.Results -> true
                    is SportsSearchResults.NoResults -> false
                    else -> throw IllegalStateException()
                },
                searchText = searchText,
                filtersApplied = selectedCategory.analyticsInfo.tag
            )
        }
    }

    /**
     * History items are never turned into sections. Only the loading flag is passed on, and the
     * sections stay empty.
     */
    internal fun getHistory(logoTypeFlow: Flow<LogoType>): Flow<SportsSearchResults> {
        // flatMapLatest fetches the history again whenever the personalization token changes and
        // drops the request made with the old token.
        return personalizationTokenUseCase.token.asFlow().flatMapLatest { token ->
            searchRepository
                .getHistory(token)
                .map { dataState ->
                    SportsSearchResults.Results(
                        sections = emptyList(),
                        isLoading = dataState is DataState.Pending,
                        hasNextPage = false
                    )
                }
        }
    }

    private fun getGridColumns(): Int = when (formFactor) {
        FormFactor.PHONE -> 4
        FormFactor.TABLET -> 8
    }

    // The members below serve the search flow steps (CategoryResultsFlowFactory,
    // LeaguesAndTeamsSearchMapper, RecommendationsFlowMapper, CombineSearchResults,
    // TopResultsCountMapper), which hand over their lists and responses untyped.
    internal val gridColumns: Int
        get() = getGridColumns()

    internal fun <T : SapiSearchable> toSearchResponse(elements: List<T>): SearchResponse<T> = elements.toSearchResponse()

    internal fun toSearchResponse(elements: List<*>, gridColumns: Int): SearchResponse<SapiSearchable> =
        elements.filterIsInstance<SapiSearchable>().toSearchResponse(gridColumns)

    internal fun toTopResultsResponse(elements: List<*>): SearchTopResultsResponse =
        elements.filterIsInstance<SapiSearchable>().toTopResultsResponse()

    internal fun toLeagueResponse(league: TeamEntity.League?): SearchLeaguesResponse.League? = league?.toResponse()

    internal fun toTeamResponse(team: TeamEntity.Team?, configuration: Configuration): SearchTeamsResponse.Team? =
        team.toResponse(configuration)

    internal fun toTopResults(response: SearchTopResultsResponse, logoType: Flow<LogoType>, isSuggestion: Boolean): SportsSearchResults =
        response.toTopResults(logoType, isSuggestion)

    internal fun getRecommendations(logoTypeFlow: Flow<LogoType>): Flow<SportsSearchResults> {
        // Each configuration emission rebuilds the suggestions from its main leagues. If no league
        // is navigable, the result is NoResults.
        return configurationUseCase.configuration.asFlow().flatMapLatest { configuration ->
            flowOf(
                configuration.leagues
                    .mapNotNull { league -> league.toResponse() }
                    .toTopResultsResponse()
                    .toTopResults(logoTypeFlow, isSuggestion = true)
            )
        }
    }

    companion object {
        @Deprecated("User should now wait for server answers if there is more than," +
            " for example, 3 characters in the user entry " +
            "instead of listening to the user keyboard until 300ms does not pass without any new input event")
        const val DEBOUNCE_MS = 300L

        /**
         * Matches the first run of digits with up to two dot-separated digit groups after it, such
         * as 12, 12.3 or 12.3.4. Any further group is not included.
         */
        private val ARTICLE_ID_REGEX = Regex("\\d+(\\.\\d+){0,2}")

        /** Size of the team and league logos requested for search results. */
        private const val LOGO_SIZE = 150
    }
}
