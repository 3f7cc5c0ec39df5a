package com.evtara.media.sdk.usecase.search

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// map the stored history into a History state, or null when it has no entries
internal class GetHistoryResultsMap {
    /**
     * Duplicates are removed with their first-seen order kept. An absent value or an empty list
     * maps to null, which selects recommendations.
     */
    operator fun invoke(history: Flow<DataState<List<String>, Throwable>>): Flow<SportsSearchResults.History?> =
        history.map { state ->
            state.value()?.distinct()?.takeIf { it.isNotEmpty() }?.let { SportsSearchResults.History(it) }
        }
}
