package com.evtara.media.sdk.datasource

import co.touchlab.kermit.Logger
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.storage.FileManager
import com.evtara.media.sdk.storage.ReadFileResult
import com.dralanor.trikot.datasources.BaseDataSource
import com.dralanor.trikot.datasources.DataSource
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.util.NoSuchElementException

/**
 * Reads and writes values as JSON files named by the request's cacheableId; a missing or
 * non-String id makes read fail and save or delete do nothing.
 */
class DiskCacheDataSource<R : DataSourceRequest, T>(
    private val json: Json,
    private val dataSerializer: KSerializer<T>,
    private val fileManager: FileManager,
    cachedDataSource: DataSource<R, T>? = null,
) : BaseDataSource<R, T>(cachedDataSource) {

    /**
     * Every branch logs at debug level only, so cache misses never surface as warnings.
     */
    private val logger = Logger.withClass(DiskCacheDataSource::class)

    override fun internalRead(request: R): ExecutablePublisher<T> = object : BaseExecutablePublisher<T>() {
        override fun internalRun(cancellableManager: CancellableManager) {
            // A non-String id cannot name a file, so it is reported as a miss with
            // NoSuchElementException.
            val cacheId = request.cacheableId as? String ?: run {
                logger.d { "Cache hit for no cache id" }
                dispatchError(NoSuchElementException())
                return
            }

            // Promise ties the file read to the cancellableManager, so cancelling the publisher
            // drops the pending result.
            Promise.from(fileManager.getFileAsString(cacheId), cancellableManager).onSuccess { value: ReadFileResult ->
                if (value is ReadFileResult.Value) {
                    logger.d { "Cache hit for $cacheId" }

                    // A file that fails to decode, for example after the serialized model changed,
                    // is deleted so that later reads miss cleanly instead of failing again.
                    try {
                        val deserialized = json.decodeFromString(dataSerializer, value.value)
                        dispatchSuccess(deserialized)
                    } catch (e: Throwable) {
                        // The decode error itself is still dispatched to the caller after the file
                        // is deleted.
                        logger.d(e) { "json decode error for $cacheId, discarding" }
                        delete(cacheId)
                        dispatchError(e)
                    }
                } else {
                    logger.d { "Cache miss for $cacheId" }
                    // A miss uses the same exception type as a missing id, so callers cannot tell
                    // the two apart.
                    dispatchError(NoSuchElementException())
                }
            }
        }
    }

    /**
     * Takes Any to match the base signature; ids that are not Strings are ignored silently.
     */
    override fun delete(cacheableId: Any) {
        val cacheId = cacheableId as? String ?: return
        logger.d { "Delete $cacheId" }
        fileManager.deleteFile(cacheId)
    }

    override fun save(request: R, data: T?) {
        val cacheId = request.cacheableId as? String ?: return
        // A null value never overwrites or clears an existing file.
        data ?: return

        logger.d { "Save $cacheId" }
        // Encoding uses the same Json instance and serializer as decoding, so that saved files
        // read back.
        fileManager.saveStringValueToFile(cacheId, json.encodeToString(dataSerializer, data))
    }
}
