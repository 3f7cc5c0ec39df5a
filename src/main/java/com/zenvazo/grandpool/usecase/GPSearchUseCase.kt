package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPPaginatedViewData
import com.zenvazo.grandpool.usecase.viewdata.GPSearchResult
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPSearchUseCase<T : GPSearchResult> {
    /**
     * Tells whether searchText is long enough to search, given the text of the previous search.
     */
    fun isMinimumSearchLength(
        searchText: String,
        previousSearchText: String?,
    ): Boolean

    /**
     * Offset selects the page within the paginated results.
     */
    fun searchResults(
        previousSearchText: String?,
        searchText: String,
        offset: Int,
    ): Flow<DataState<GPPaginatedViewData<T>, Throwable>>
}
