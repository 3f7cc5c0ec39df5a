package com.dralanor.trikot.datasources.flow

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Keeps the state of each entry in memory and shares it between readers. A read fetches the value
 * (internalRead, run in [coroutineContext]) when the entry has no valid data, has failed, or the
 * request asks for a refresh; a USE_CACHE read tries [cacheDataSource] first, and each fetched value
 * is saved there. A failed fetch keeps the last value in the error state.
 */
abstract class BaseFlowDataSource<R : FlowDataSourceRequest, T>(
    private val cacheDataSource: FlowDataSource<R, T>? = null,
    coroutineContext: CoroutineContext = EmptyCoroutineContext
) : FlowDataSource<R, T> {
    private class Entry<T>(val state: MutableStateFlow<DataState<T, Throwable>>, var job: Job? = null)

    /**
     * SupervisorJob keeps one failing fetch from cancelling the others. A dispatcher in
     * coroutineContext overrides Default; a Job there is replaced.
     */
    private val scope = CoroutineScope(Dispatchers.Default + coroutineContext + SupervisorJob())
    private val mutex = Mutex()
    private val entries = HashMap<Any, Entry<T>>()

    protected abstract suspend fun internalRead(request: R): T

    /** A held value that is no longer valid is fetched again, even for USE_CACHE. */
    protected open fun isValid(value: T): Boolean = true

    /** A read that starts a fetch emits its pending state first, even when the fetch ends at once. */
    override fun read(request: R): Flow<DataState<T, Throwable>> = flow {
        val (state, first) = mutex.withLock {
            // A new entry starts as Pending() with no value, so it always fetches.
            val entry = entries.getOrPut(request.cacheableId) { Entry(MutableStateFlow(DataState.pending())) }
            // A non-null job means a fetch is running, and readers share its result rather than
            // starting another.
            if (entry.job == null && shouldRead(request, entry.state.value)) {
                val previous = entry.state.value.value()
                entry.state.value = DataState.pending(previous)
                // The fetch runs in this class's scope rather than the reader's, so it goes on
                // when that reader stops collecting.
                entry.job = scope.launch {
                    val state = load(request, previous)
                    mutex.withLock {
                        entry.state.value = state
                        entry.job = null
                    }
                }
            }
            entry.state to entry.state.value
        }
        // The StateFlow replays its current value too; distinctUntilChanged drops it when it
        // equals first.
        emit(first)
        emitAll(state)
    }.distinctUntilChanged()

    private fun shouldRead(request: R, state: DataState<T, Throwable>) = when (state) {
        is DataState.Data -> request.requestType == FlowDataSourceRequest.Type.REFRESH_CACHE || !isValid(state.value)
        else -> true
    }

    private suspend fun load(request: R, previous: T?): DataState<T, Throwable> {
        if (request.requestType == FlowDataSourceRequest.Type.USE_CACHE && cacheDataSource != null) {
            // A cache that fails, holds no data or holds an invalid value falls through to
            // internalRead.
            val cached = catching { cacheDataSource.read(request).first { it !is DataState.Pending } }
            if (cached is DataState.Data && isValid(cached.value)) return cached
        }
        return try {
            val value = internalRead(request)
            // A failing cache save does not turn the fetched value into an error.
            catching { cacheDataSource?.save(request, value) }
            DataState.data(value)
        } catch (e: Throwable) {
            // Cancellation is rethrown rather than stored as an error state.
            currentCoroutineContext().ensureActive()
            DataState.error(e, previous)
        }
    }

    /** The block's result, or null when it fails (unless this coroutine was cancelled). */
    private suspend inline fun <V> catching(block: () -> V): V? = try {
        block()
    } catch (e: Throwable) {
        currentCoroutineContext().ensureActive()
        null
    }

    override suspend fun save(request: R, data: T?) {
        if (data == null) return
        mutex.withLock {
            // Sets the state of a new entry too, so a later USE_CACHE read of a valid value does
            // not fetch.
            entries.getOrPut(request.cacheableId) { Entry(MutableStateFlow(DataState.data(data))) }.state.value = DataState.data(data)
        }
    }

    /** Drops the entry here and in the cache; readers already holding it keep its last state. */
    override suspend fun delete(cacheableId: Any) {
        // A running fetch still writes into the removed entry, which new reads no longer see.
        mutex.withLock { entries.remove(cacheableId) }
        cacheDataSource?.delete(cacheableId)
    }

    override suspend fun clear() {
        mutex.withLock { entries.clear() }
        cacheDataSource?.clear()
    }
}
