package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.CoroutineScope

/**
 * Removes the query from pending deletions whatever the outcome; refreshes only on success
 * returning true.
 */
internal class DeleteHistoryAction(private val viewModel: SearchViewModelImpl, private val query: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.sportsSearchUseCase.deleteHistory(query)
        viewModel.deletedQueries.value = viewModel.deletedQueries.value - query
        if (result.isSuccess && result.getOrNull() == true) viewModel.refreshTrigger.value += 1
    }
}
