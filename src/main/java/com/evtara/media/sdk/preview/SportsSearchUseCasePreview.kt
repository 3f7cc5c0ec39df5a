package com.evtara.media.sdk.preview

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.usecase.search.SportsSearchResults
import com.evtara.media.sdk.usecase.search.SportsSearchSectionViewData
import com.evtara.media.sdk.usecase.search.SportsSearchUseCase
import com.evtara.media.sdk.viewmodel.search.SearchCategory
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Preview search that ignores the query, category, focus and page and always returns a single
 * result section.
 */
class SportsSearchUseCasePreview : SportsSearchUseCase {
    override fun search(
        query: Flow<String>,
        category: Flow<SearchCategory>,
        themeProvider: ThemeProvider,
        isFocused: Flow<Boolean>,
        page: Int?
    ): Flow<SportsSearchResults> {
        // Picks between 1 and 10 items on each call, so each search gives a different length, e.g.
        // 4 items with ids result-0 to result-3.
        val randomSize = (1..10).random()
        val itemViewData = (0 until randomSize).map { i ->
            SportsSearchSectionViewData.ItemViewData.Article(
                id = "result-$i",
                title = "Item #$i",
                publishedDate = "One hour ago",
                thumbnailUrl = "https://placehold.co/600x400"
            )
        }
        val sectionViewData = listOf(
            SportsSearchSectionViewData(
                items = itemViewData,
                title = null,
                searchCategory = SearchCategory.Articles::class,
                displayAsGrid = false
            )
        )
        // A single emission with a see-more category and isLoading false, so the preview never
        // shows the loading state.
        return flowOf(
            SportsSearchResults.Results(
                sectionViewData,
                isLoading = false,
                hasNextPage = true
            )
        )
    }

    override suspend fun refreshTopResults(query: String, category: SearchCategory) {}

    /**
     * History always loads as an empty list, so the preview shows no earlier queries.
     */
    override fun warmupHistory(): Flow<DataState<List<String>, Throwable>> {
        return flowOf(DataState.data(emptyList()))
    }

    override suspend fun postHistory(query: String) {}

    /**
     * Deleting always reports success, even for a query that was never saved.
     */
    override suspend fun deleteHistory(query: String): Result<Boolean> {
        return Result.success(true)
    }
}
