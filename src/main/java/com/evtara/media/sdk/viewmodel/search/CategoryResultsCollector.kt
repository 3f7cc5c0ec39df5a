package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.sdk.usecase.search.SportsSearchResults
import com.evtara.media.sdk.usecase.search.SportsSearchSectionViewData
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryResultsCollector(
    private val collector: FlowCollector<Pair<SearchCategory, SportsSearchResults>>,
    private val viewModel: SearchViewModelImpl
) : FlowCollector<Triple<SportsSearchResults, SearchCategory, Number>> {

    @Suppress("CyclomaticComplexMethod")
    override suspend fun emit(value: Triple<SportsSearchResults, SearchCategory, Number>) {
        val (results, category, pageNumber) = value
        val pageInt = pageNumber.toInt()
        // Category state is created on first use and kept in the view model across emissions,
        // which is what lets pages accumulate.
        val categoryState = viewModel.categoryStates.getOrPut(category) { SearchViewModelImpl.CategoryState() }

        val accumulatedCategory = when (results) {
            is SportsSearchResults.Results -> {
                // A page already recorded in loadedPages is not merged again, so a repeated
                // emission for the same page leaves accumulated results unchanged.
                if (!categoryState.loadedPages.contains(pageInt)) {
                    val currentSections = categoryState.results.value.associateBy { section -> section.title }
                    val newSections = results.sections.associateBy { section -> section.title }
                    // Sections are keyed by title; a title in both maps keeps the new section's
                    // displayAsGrid, and items are concatenated old then new.
                    val updatedSections = (currentSections + newSections).mapValues { entry ->
                        val title = entry.key
                        val section = entry.value
                        val currentSection = currentSections[title]
                        val newSection = newSections[title]
                        // distinctBy keeps the first item per identifier, so an item repeated on a
                        // later page stays in its earlier position.
                        val items = (currentSection?.items.orEmpty() + newSection?.items.orEmpty())
                            .distinctBy { item -> item.identifier }

                        // Title and searchCategory are kept only for TopResults; other categories
                        // get null for both.
                        SportsSearchSectionViewData(
                            title.takeIf { category is SearchCategory.TopResults },
                            items,
                            (currentSection?.searchCategory ?: newSection?.searchCategory)
                                .takeIf { category is SearchCategory.TopResults },
                            section.displayAsGrid
                        )
                    }
                    categoryState.results.value = updatedSections.values.toList()
                    categoryState.loadedPages.add(pageInt)
                    // hasNextPage is taken from the latest merged page, not combined with earlier
                    // ones.
                    categoryState.hasNextPage = results.hasNextPage
                }
                // Always re-emits the full accumulated list, even when this page was skipped as
                // already loaded.
                category to SportsSearchResults.Results(
                    categoryState.results.value,
                    results.isLoading,
                    results.hasNextPage
                )
            }
            is SportsSearchResults.Loading -> {
                // Page 1 shows the plain loading state; later pages keep the accumulated results
                // visible with isLoading true and hasNextPage false, blocking further paging until
                // the page arrives.
                if (pageInt == 1) {
                    category to results
                } else {
                    category to SportsSearchResults.Results(
                        categoryState.results.value,
                        true,
                        false
                    ) // Display previous search result until pagination is completed
                }
            }
            else -> category to results
        }
        collector.emit(accumulatedCategory)
    }
}
