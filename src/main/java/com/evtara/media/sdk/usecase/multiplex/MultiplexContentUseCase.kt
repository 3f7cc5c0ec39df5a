package com.evtara.media.sdk.usecase.multiplex

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Obtains the Multiplex live events video Axis content IDs and information.
 */
interface MultiplexContentUseCase {
    /**
     * Get the ViewData for the given collection URLs.
     *
     * @return A [Flow] of [DataState] containing the list of [MultiplexContentViewData] or the error.
     */
    fun getCollections(collectionsUrl: List<String>): Flow<DataState<List<MultiplexContentViewData>, Throwable>>
}
