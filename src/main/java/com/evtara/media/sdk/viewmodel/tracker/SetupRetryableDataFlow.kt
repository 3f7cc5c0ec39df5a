package com.evtara.media.sdk.viewmodel.tracker

import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.withPreviousValue
import korlibs.time.DateTimeTz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Retries the data flow on each new ticker value, but only while visible.
 */
fun CoroutineScope.setupAutoRefreshDataFlow(
    tickerFlow: StateFlow<DateTimeTz>,
    isVisible: Flow<Boolean>,
    retryableDataStateFlow: RetryableDataFlow<*>
) {
    launch(SportsDispatchers.default) {
        // Pairs each ticker value with the one before it; the first emission has no previous value
        // and is skipped.
        tickerFlow.withPreviousValue().combine(isVisible) { ticker, isVisible ->
            ticker to isVisible
        }
            .filter { (ticker, isVisible) ->
                isVisible && ticker.first != null && ticker.first != ticker.second
            }
            .collectLatest {
                retryableDataStateFlow.retry()
            }
    }
}

/**
 * The same, with the scope passed first, as the tracker view models call it.
 */
@JvmName("setupAutoRefreshDataFlowIn")
fun setupAutoRefreshDataFlow(
    coroutineScope: CoroutineScope,
    currentTimeFlow: StateFlow<DateTimeTz>,
    isVisible: Flow<Boolean>,
    retryableDataStateFlow: RetryableDataFlow<*>
) = coroutineScope.setupAutoRefreshDataFlow(currentTimeFlow, isVisible, retryableDataStateFlow)
