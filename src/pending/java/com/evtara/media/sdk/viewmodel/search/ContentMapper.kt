package com.evtara.media.sdk.viewmodel.search

/**
 * Adapts the view model's mapping so it can be passed as a plain function.
 */
internal class ContentMapper(private val viewModel: SearchViewModelImpl) : Function1<Pair<SearchCategory, Int>, SearchContent> {
    override fun invoke(p1: Pair<SearchCategory, Int>): SearchContent = viewModel.mapResultsToContent(p1)
}
