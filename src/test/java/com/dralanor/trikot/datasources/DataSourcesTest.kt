package com.dralanor.trikot.datasources

import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.DiskCacheFlowDataSource
import com.dralanor.trikot.datasources.flow.ExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest.Type.REFRESH_CACHE
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest.Type.USE_CACHE
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.storage.FlowDataSourceFileManager
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class DataSourcesTest {
    /**
     * This takes the first state that isn't Pending. The timeout turns a source that never settles
     * into a failure instead of a hang.
     */
    private fun <T> settled(flow: Flow<DataState<T, Throwable>>) = runBlocking { withTimeout(5000) { flow.first { it !is DataState.Pending } } }

    /**
     * Each fetch records its value in calls, so the tests can count fetches. The value "fail"
     * makes the fetch throw.
     */
    private fun request(id: String, calls: MutableList<String>, value: String, expiry: Long = 60_000, type: FlowDataSourceRequest.Type = USE_CACHE) =
        ExpiringExecutableFlowDataSourceRequest(id, expiry, type) { calls += value; if (value == "fail") throw IllegalStateException(value) else value }

    @Test
    fun useCacheIsAnsweredFromMemoryAndRefreshFetchesAgain() {
        val source = ExpiringExecutableFlowDataSource<String>()
        val calls = mutableListOf<String>()
        assertEquals("a", settled(source.readValue(request("id", calls, "a"))).value())
        // The same id with USE_CACHE is answered from memory, so "b" is never fetched.
        assertEquals("a", settled(source.readValue(request("id", calls, "b"))).value())
        assertEquals(listOf("a"), calls)
        assertEquals(DataState.data<String, Throwable>("c"), settled(source.readValue(request("id", calls, "c", type = REFRESH_CACHE))))
        // Cache entries are per id, so a new id fetches.
        assertEquals(DataState.data<String, Throwable>("d"), settled(source.readValue(request("other", calls, "d"))))
        assertEquals(listOf("a", "c", "d"), calls)
    }

    @Test
    fun expiredValueIsFetchedAgain() {
        val source = ExpiringExecutableFlowDataSource<String>()
        val calls = mutableListOf<String>()
        // An expiry of -1 leaves the stored value already expired for the next read.
        settled(source.readValue(request("id", calls, "a", expiry = -1)))
        assertEquals("b", settled(source.readValue(request("id", calls, "b"))).value())
        assertEquals(listOf("a", "b"), calls)
    }

    @Test
    fun failedRefreshKeepsLastDataAndAPendingRefreshShowsIt() = runBlocking {
        val source = ExpiringExecutableFlowDataSource<String>()
        val calls = mutableListOf<String>()
        settled(source.readValue(request("id", calls, "a")))
        // A refresh first emits Pending carrying the last data, then the Error that still carries
        // it.
        val states = withTimeout(5000) { source.readValue(request("id", calls, "fail", type = REFRESH_CACHE)).take(2).toList() }
        assertEquals(DataState.pending<String, Throwable>("a"), states[0])
        val error = states[1] as DataState.Error
        assertEquals("a", error.value)
        assertEquals("fail", (error.error as IllegalStateException).message)
        // After an error, a USE_CACHE read fetches again.
        assertEquals(DataState.data<String, Throwable>("b"), settled(source.readValue(request("id", calls, "b"))))
    }

    @Test
    fun cacheAnswersUseCacheAndRefreshSavesToIt() {
        val files = HashMap<String, String>()
        val fileManager = object : FlowDataSourceFileManager {
            override suspend fun read(fileName: String) = files[fileName]
            override suspend fun write(fileName: String, content: String) { files[fileName] = content }
            override suspend fun delete(fileName: String) { files.remove(fileName) }
            override suspend fun deleteAll() = files.clear()
        }
        // The cache holds JSON text, so a string is stored with its quotes.
        files["key"] = "\"cached\""
        val calls = mutableListOf<String>()
        val source = ExecutableFlowDataSource(DiskCacheFlowDataSource<ExecutableFlowDataSourceRequest<String>, String>(Json, String.serializer(), fileManager))
        fun read(type: FlowDataSourceRequest.Type) =
            settled(source.read(ExecutableFlowDataSourceRequest("key", type) { calls += "fetch"; "fresh" }))
        // USE_CACHE is answered from the file without fetching.
        assertEquals(DataState.data<String, Throwable>("cached"), read(USE_CACHE))
        assertEquals(emptyList<String>(), calls)
        assertEquals(DataState.data<String, Throwable>("fresh"), read(REFRESH_CACHE))
        // The refreshed value is written back in the same JSON form.
        assertEquals("\"fresh\"", files["key"])
        runBlocking { source.delete("key") }
        assertEquals(null, files["key"])
    }

    @Test
    fun combineDataIsPendingFirstThenErrorThenData() {
        val error = IllegalStateException()
        fun combined(a: DataState<Int, Throwable>, b: DataState<Int, Throwable>) =
            runBlocking { combineData(flowOf(a), flowOf(b)) { x, y -> x + y }.first() }
        // Pending outranks error, and the values still combine: 1 + 2 = 3.
        assertEquals(DataState.pending<Int, Throwable>(3), combined(DataState.pending(1), DataState.error(error, 2)))
        // When an error carries no value, the combined value is null.
        assertEquals(DataState.error<Int, Throwable>(error, null), combined(DataState.data(1), DataState.error(error)))
        assertEquals(DataState.data<Int, Throwable>(3), combined(DataState.data(1), DataState.data(2)))
    }

    private class TestRequest(override val cacheableId: Any, override val requestType: DataSourceRequest.Type) : DataSourceRequest

    /** Answers each read at once with the next of [results] (a Throwable fails the read). */
    private class TestDataSource(private val results: MutableList<Any>) : BaseDataSource<TestRequest, String>() {
        var reads = 0
        override fun internalRead(request: TestRequest): ExecutablePublisher<String> = object : BaseExecutablePublisher<String>() {
            override fun internalRun(cancellableManager: CancellableManager) {
                // Results are consumed in order, one per fetch. A fetch beyond the list throws
                // from removeAt.
                reads++
                when (val result = results.removeAt(0)) {
                    is Throwable -> dispatchError(result)
                    else -> dispatchSuccess(result as String)
                }
            }
        }
    }

    private fun TestDataSource.lastState(type: DataSourceRequest.Type): DataState<String, Throwable>? {
        var last: DataState<String, Throwable>? = null
        val cancellableManager = CancellableManager()
        // Cancelling right after subscribing relies on the source answering synchronously within
        // subscribe.
        read(TestRequest("id", type)).subscribe(cancellableManager, onNext = { last = it })
        cancellableManager.cancel()
        return last
    }

    @Test
    fun publisherDataSourceCachesRefreshesAndKeepsDataOnError() {
        val error = IllegalStateException()
        val source = TestDataSource(mutableListOf("a", error, "b"))
        assertEquals(DataState.data<String, Throwable>("a"), source.lastState(DataSourceRequest.Type.USE_CACHE))
        assertEquals(DataState.data<String, Throwable>("a"), source.lastState(DataSourceRequest.Type.USE_CACHE))
        assertEquals(1, source.reads)
        // A failed refresh keeps "a" as the error's value.
        assertEquals(DataState.error<String, Throwable>(error, "a"), source.lastState(DataSourceRequest.Type.REFRESH_CACHE))
        // After an error, a USE_CACHE read fetches again, which is the third read.
        assertEquals(DataState.data<String, Throwable>("b"), source.lastState(DataSourceRequest.Type.USE_CACHE))
        assertEquals(3, source.reads)
    }
}
