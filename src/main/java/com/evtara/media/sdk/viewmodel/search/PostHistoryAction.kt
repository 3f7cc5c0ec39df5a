package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.CoroutineScope

/**
 * Posts the query to history; the result is ignored and the scope unused.
 */
internal class PostHistoryAction(private val viewModel: SearchViewModelImpl, private val query: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.sportsSearchUseCase.postHistory(query) }
}
