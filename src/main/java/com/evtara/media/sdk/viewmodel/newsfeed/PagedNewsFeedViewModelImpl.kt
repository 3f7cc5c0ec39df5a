package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.NewsFeedUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Base implementation of a [PagedNewsFeedViewModel]. Handles a page value.
 */
abstract class PagedNewsFeedViewModelImpl constructor(
    context: NewsFeedContext,
    adInsertionUseCase: AdInsertionUseCase,
    private val newsFeedUseCase: NewsFeedUseCase,
    emptyViewModelFactory: EmptyViewModelFactory,
    private val initialFetchData: Int
) : BasePagedNewsFeedViewModelImpl<Int>(context, adInsertionUseCase, emptyViewModelFactory), NewsFeedViewModel, PagedNewsFeedViewModel {

    private val newsFeedContext = context

    init {
        // Seeds the page value before any fetch, so the first request uses the initial value.
        pageValue.value = initialFetchData
    }

    protected abstract fun getNextValue(currentValue: Int): Int

    /**
     * Makes a request for a feed at the given [pageValue].
     */
    override fun fetchPagedNewsFeed(pageValue: Int): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>> {
        // Earlier feed items are passed along, so each page request can build on what was already
        // loaded.
        return newsFeedUseCase.fetchPagedNewsFeed(newsFeedContext, pageValue, previousFeedItems.value)
    }

    /**
     * The same value is used to seed the page and to detect the first page.
     */
    override val initialPageValue: Int get() = initialFetchData

    /**
     * Returns whether the current page value is the initial value or not.
     *
     * @param pageValue The current page value.
     */
    override fun isInitialPageValue(pageValue: Int): Boolean = pageValue == initialFetchData

    /**
     * Does nothing while the page value is null; otherwise the subclass decides the step size.
     */
    override fun nextPage() {
        pageValue.value?.let {
            pageValue.value = getNextValue(it)
        }
    }
}
