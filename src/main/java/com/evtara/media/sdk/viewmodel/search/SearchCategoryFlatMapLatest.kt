package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.sdk.usecase.search.SportsSearchResults
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * flatMapLatest transform that runs the sports search for a category and page pair and emits the mapped results.
 */
internal class SearchCategoryFlatMapLatest(
    private val viewModel: SearchViewModelImpl
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<SearchCategory, SportsSearchResults>>,
        it: Pair<SearchCategory, Number>
    ) {
        with(viewModel) {
            val (category, page) = it
            // Page arrives as a Number and is narrowed with toInt(), so any fractional part is
            // dropped.
            val pageInt = page.toInt()

            val combinedFlow = sportsSearchUseCase.search(
                viewModel.queryText,
                selectedCategoryFlow,
                this,
                searchTextField.isFocused,
                pageInt
            ).combineFlow(category, pageInt)

            // emitAll runs until the combined flow completes; under flatMapLatest a new category
            // and page pair cancels it.
            collector.emitAll(combinedFlow)
        }
    }
}
