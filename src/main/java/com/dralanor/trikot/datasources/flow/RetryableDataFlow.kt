package com.dralanor.trikot.datasources.flow

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The latest state of the flow that [dataFlow] builds, collected in [coroutineScope] from creation.
 * [retry] builds and collects a new flow in place of the current one ([retryIfError] only after an
 * error); an exception thrown by the flow becomes an error state.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalForInheritanceCoroutinesApi::class)
class RetryableDataFlow<T>(
    coroutineScope: CoroutineScope,
    dataFlow: () -> Flow<DataState<T, Throwable>>
) : StateFlow<DataState<T, Throwable>> {
    /**
     * Each increment makes flatMapLatest cancel the current flow and call dataFlow again. The
     * count itself is never read.
     */
    private val retries = MutableStateFlow(0)
    /**
     * catch sits inside flatMapLatest, so a failure ends only that attempt, not the counter, and
     * retry still works afterwards.
     */
    private val state = retries
        .flatMapLatest { dataFlow().catch { emit(DataState.error(it)) } }
        .stateIn(coroutineScope, SharingStarted.Eagerly, DataState.pending())

    override val value: DataState<T, Throwable> get() = state.value
    override val replayCache: List<DataState<T, Throwable>> get() = state.replayCache
    override suspend fun collect(collector: FlowCollector<DataState<T, Throwable>>): Nothing = state.collect(collector)

    fun retry() {
        retries.update { it + 1 }
    }

    /**
     * A pending or data state leaves the running flow alone.
     */
    fun retryIfError() {
        if (value is DataState.Error) retry()
    }
}
