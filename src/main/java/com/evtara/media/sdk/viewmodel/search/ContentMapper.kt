package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.sdk.usecase.search.SportsSearchResults

/**
 * Adapts the view model's mapping so it can be passed as a plain function.
 */
internal class ContentMapper(private val viewModel: SearchViewModelImpl) : Function1<Pair<SearchCategory, SportsSearchResults>, SearchContent> {
    override fun invoke(categoryAndResults: Pair<SearchCategory, SportsSearchResults>): SearchContent = with(viewModel) { categoryAndResults.toContent() }
}
