package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import org.reactivestreams.Publisher

/**
 * Accumulates pages of news into one list, with T as the page key; setting the initial key resets
 * the list.
 */
abstract class BasePagedNewsFeedViewModelImpl<T : Any>(
    context: NewsFeedContext,
    adInsertionUseCase: AdInsertionUseCase,
    emptyViewModelFactory: EmptyViewModelFactory,
) : BaseFeedViewModelImpl(
    context.adInsertionConfiguration,
    adInsertionUseCase,
    emptyViewModelFactory,
),
    NewsFeedViewModel,
    PagedNewsFeedViewModel {

    private data class StateAndPageValue<P>(val state: DataState<List<ItemModel.NewsModel>, Throwable>, val pageValue: P)

    /**
     * Each new page key cancels the fetch of the previous key through switchMap.
     */
    private val pageValueSubject = BehaviorSubjectImpl<T>()

    protected val pageValue get() = pageValueSubject

    private val previousItemsSubject = BehaviorSubjectImpl<List<ItemModel.NewsModel>?>()

    protected val previousFeedItems get() = previousItemsSubject

    protected abstract fun fetchPagedNewsFeed(pageValue: T): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>>

    protected abstract val initialPageValue: T
    protected abstract fun isInitialPageValue(pageValue: T): Boolean

    /**
     * Clears the kept items before restarting from the initial page, so no old items are mixed
     * into the reload.
     */
    override fun refresh() {
        previousItemsSubject.value = null
        pageValueSubject.value = initialPageValue
    }

    /**
     * Shared so that rawData, state and empty reuse one fetch chain instead of starting separate
     * fetches.
     */
    override val data: RetryablePublisher<DataState<List<ItemModel.NewsModel>, Throwable>> = RetryablePublisher {
        pageValueSubject.switchMap { fetchPageState(it) }
            .withPreviousValue()
            .map { updateState(it) }
            .shared()
    }

    private fun fetchPageState(pageValue: T): Publisher<StateAndPageValue<T>> {
        return fetchPagedNewsFeed(pageValue).map { state -> StateAndPageValue(state, pageValue) }
    }

    private fun updateState(
        statePair: Pair<StateAndPageValue<T>?, StateAndPageValue<T>>,
    ): DataState<List<ItemModel.NewsModel>, Throwable> {
        val state = resolveState(
            Pair(statePair.first?.state, statePair.second.state),
            statePair.second.pageValue,
        )
        // Keeps the latest merged list; Error states have no value, so this clears it on failure.
        previousItemsSubject.value = state.value()
        return state
    }

    private fun resolveState(
        statePair: Pair<DataState<List<ItemModel.NewsModel>, Throwable>?, DataState<List<ItemModel.NewsModel>, Throwable>>,
        pageValue: T,
    ): DataState<List<ItemModel.NewsModel>, Throwable> {
        return when (val newState = statePair.second) {
            is DataState.Pending -> resolvePendingState(statePair.first, newState)
            is DataState.Data -> resolveDataState(statePair.first, newState, pageValue)
            is DataState.Error -> newState
        }
    }

    // Appends the new page to the previous items, unless the initial page was loaded again
    private fun resolveDataState(
        previousState: DataState<List<ItemModel.NewsModel>, Throwable>?,
        newState: DataState.Data<List<ItemModel.NewsModel>, Throwable>,
        pageValue: T,
    ): DataState<List<ItemModel.NewsModel>, Throwable> {
        // Example: previous Data of 10 items and a non-initial page of 5 gives 15; an initial page
        // of 5 replaces them with those 5.
        return when (previousState) {
            is DataState.Pending -> DataState.data((previousState.value ?: emptyList()) + newState.value)
            is DataState.Data -> DataState.data(
                if (!isInitialPageValue(pageValue)) previousState.value + newState.value else newState.value,
            )
            is DataState.Error, null -> newState
        }
    }

    // Keeps the previous items while the next page is loading
    private fun resolvePendingState(
        previousState: DataState<List<ItemModel.NewsModel>, Throwable>?,
        newState: DataState.Pending<List<ItemModel.NewsModel>, Throwable>,
    ): DataState<List<ItemModel.NewsModel>, Throwable> {
        // Pending carries the previous items forward so that the next Data can append to them.
        return when (previousState) {
            is DataState.Pending -> DataState.pending(previousState.value ?: emptyList())
            is DataState.Data -> DataState.pending(previousState.value)
            is DataState.Error, null -> newState
        }
    }
}
