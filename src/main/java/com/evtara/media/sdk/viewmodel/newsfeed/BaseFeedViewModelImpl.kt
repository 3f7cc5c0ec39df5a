package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.viewdata.AdInsertionConfiguration
import com.evtara.media.sdk.usecase.viewdata.supplyNewsModelAdListModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Derives rawData, state and empty from the subclass's data stream, each built lazily on first
 * access.
 */
abstract class BaseFeedViewModelImpl(
    adInsertionConfiguration: AdInsertionConfiguration,
    adInsertionUseCase: AdInsertionUseCase,
    emptyViewModelFactory: EmptyViewModelFactory,
) : MutableViewModel(), NewsFeedViewModel {

    /**
     * Lazy so that data, supplied by the subclass, is not read during base construction.
     */
    private val rawDataLazy = lazy {
        data.withPreviousValue().map {
            // Pending with no earlier data and errors both map to an empty list; otherwise ads are
            // inserted into the items.
            it.resolveState(emptyList(), emptyList()) { newData, _ ->
                adInsertionUseCase.insertAds(newData, adInsertionConfiguration, ::supplyNewsModelAdListModel)
            }
        }.distinctUntilChanged()
    }

    private val stateLazy = lazy {
        data.withPreviousValue().map {
            // Maps Pending after Data to REFRESHING, a first Pending to LOADING, Data to LOADED
            // and Error to ERROR.
            it.resolveState(NewsFeedState.LOADING, NewsFeedState.ERROR) { _, state -> state }
        }
    }

    override val rawData: Publisher<List<ItemModel>> by rawDataLazy
    override val state: Publisher<NewsFeedState> by stateLazy
    /**
     * True only when this instance also implements PagedNewsFeedViewModel.
     */
    override val isPaged: Boolean get() = this is PagedNewsFeedViewModel

    private val emptyLazy = lazy {
        emptyViewModelFactory.createDefaultEmptyViewModel(
            data.map { dataState -> !(dataState is DataState.Data && dataState.value.isEmpty()) },
        )
    }

    override val empty: EmptyViewModel by emptyLazy

    // A pending state keeps showing the previous data, if any, as refreshing
    private fun <V, R> Pair<DataState<V, Throwable>?, DataState<V, Throwable>>.resolveState(
        pendingValue: R,
        errorValue: R,
        valueMapper: (V, NewsFeedState) -> R,
    ): R {
        // first is null on the first emission, so a first Pending falls back to pendingValue.
        return when (val newState = second) {
            is DataState.Pending -> when (val previousState = first) {
                is DataState.Data -> valueMapper(previousState.value, NewsFeedState.REFRESHING)
                else -> pendingValue
            }
            is DataState.Data -> valueMapper(newState.value, NewsFeedState.LOADED)
            is DataState.Error -> errorValue
        }
    }
}
