package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.NewsFeedUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory

/**
 * Implementation 3 of [NewsFeedViewModel] (extends [PagedNewsFeedViewModelImpl]). Fetches news in pages.
 * Page value is incremented by the [NewsFeedContext]'s page size.
 */
class PageOffsetNewsFeedViewModelImpl constructor(
    context: NewsFeedContext,
    adInsertionUseCase: AdInsertionUseCase,
    newsFeedUseCase: NewsFeedUseCase,
    emptyViewModelFactory: EmptyViewModelFactory
) : PagedNewsFeedViewModelImpl(
    context,
    adInsertionUseCase,
    newsFeedUseCase,
    emptyViewModelFactory,
    0
) {
    /**
     * Kept as a field because the constructor parameter is only visible to the superclass call and
     * initializers.
     */
    private val feedContext = context

    /**
     * Offsets start at 0 and step by pageSize; with a size of 20 the pages request 0, 20, 40.
     */
    override fun getNextValue(currentValue: Int): Int {
        return currentValue + feedContext.pageSize
    }
}
