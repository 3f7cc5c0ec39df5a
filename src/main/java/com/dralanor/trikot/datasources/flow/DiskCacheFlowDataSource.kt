package com.dralanor.trikot.datasources.flow

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.storage.FlowDataSourceFileManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Stores each value as a JSON file named by the request's cacheableId. A missing file reads as an
 * error (NoSuchElementException); a file that no longer decodes is deleted and reads as its error.
 */
class DiskCacheFlowDataSource<R : FlowDataSourceRequest, T>(
    private val json: Json,
    private val serializer: KSerializer<T>,
    private val fileManager: FlowDataSourceFileManager
) : FlowDataSource<R, T> {
    /**
     * A collector always sees pending first, then exactly one data or error state; the flow then
     * completes and does not follow later saves.
     */
    override fun read(request: R): Flow<DataState<T, Throwable>> = flow {
        emit(DataState.pending())
        val fileName = request.cacheableId.toString()
        val state: DataState<T, Throwable> = try {
            val content = fileManager.read(fileName)
            if (content == null) DataState.error(NoSuchElementException(fileName)) else DataState.data(json.decodeFromString(serializer, content))
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the catch-all, so a cancelled read neither deletes
            // the file nor emits an error.
            throw e
        } catch (e: Throwable) {
            // Any failure deletes the entry, so the same bad content is not read again.
            fileManager.delete(fileName)
            DataState.error(e)
        }
        emit(state)
    }

    override suspend fun save(request: R, data: T?) {
        // A null value writes nothing and leaves any earlier file in place.
        if (data != null) fileManager.write(request.cacheableId.toString(), json.encodeToString(serializer, data))
    }

    override suspend fun delete(cacheableId: Any) = fileManager.delete(cacheableId.toString())

    override suspend fun clear() = fileManager.deleteAll()
}
