package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.NewsFeedUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory

/**
 * Implementation 2 of [NewsFeedViewModel] (extends [PagedNewsFeedViewModelImpl]). Fetches news in pages.
 * Page value starts at 1 and increases by one for each page.
 */
class PageCountNewsFeedViewModelImpl constructor(
    context: NewsFeedContext,
    adInsertionUseCase: AdInsertionUseCase,
    newsFeedUseCase: NewsFeedUseCase,
    emptyViewModelFactory: EmptyViewModelFactory
) : PagedNewsFeedViewModelImpl(
    context,
    adInsertionUseCase,
    newsFeedUseCase,
    emptyViewModelFactory,
    1
) {

    /**
     * Page counting starts at 1, so the second page requests 2, the third 3.
     */
    override fun getNextValue(currentValue: Int): Int {
        return currentValue + 1
    }
}
