package ca.zenvazo.jasper.datasources.impl

import ca.zenvazo.jasper.datasources.ExpiringStorageDataSource
import ca.zenvazo.jasper.datasources.SerializableExpiringValue
import ca.zenvazo.jasper.storage.JasperFileStorage

import com.dralanor.trikot.datasources.BaseDataSource
import com.dralanor.trikot.datasources.ExpiringDataSourceRequest
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.promise.Promise

import java.util.NoSuchElementException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * File-backed cache keyed by the request's cacheable id, storing values as JSON wrapped with an
 * expiry.
 */
internal class ExpiringStorageDataSourceImpl<R : ExpiringDataSourceRequest, T>(
    private val jasperFileStorage: JasperFileStorage,
    deserializer: KSerializer<T>,
    private val json: Json = Json.Default
) : BaseDataSource<R, T>(),
    ExpiringStorageDataSource<R, T> {
    private val storageSerializer = SerializableExpiringValue.serializer(deserializer)

    override fun internalRead(request: R): ExecutablePublisher<T> {
        return object : BaseExecutablePublisher<T>() {
            override fun internalRun(cancellableManager: CancellableManager) {
                // The file name is the cacheable id's string form; reads and deletes must use the
                // same conversion.
                Promise.from(jasperFileStorage.readFile(request.cacheableId.toString()))
                    .onSuccess { bytes -> onFileRead(bytes) }
                    .onError { error -> onFileReadError(request, error) }
            }

            private fun onFileRead(bytes: ByteArray) {
                try {
                    // Malformed or undecodable files end up in the catch below and are reported as
                    // errors.
                    val value = json.decodeFromString(storageSerializer, bytes.decodeToString())
                    // Expired entries are reported as errors rather than returned, and the file is
                    // left in place.
                    if (value.isExpired()) {
                        dispatchError(CacheExpiredException())
                    } else {
                        dispatchSuccess(value.value)
                    }
                } catch (e: Exception) {
                    dispatchError(e)
                }
            }

            private fun onFileReadError(request: ExpiringDataSourceRequest, error: Throwable) {
                // Any read failure removes the entry and is reported as NoSuchElementException,
                // hiding the original error.
                delete(request.cacheableId.toString())
                dispatchError(NoSuchElementException())
            }
        }
    }

    override fun save(request: R, data: T?) {
        // Null data is never written, so saving null leaves any existing entry untouched.
        if (data != null) {
            json.encodeToString(
                serializer = storageSerializer,
                value = SerializableExpiringValue.build(data, request)
            ).encodeToByteArray().also { value ->
                Promise.from(jasperFileStorage.saveFile(request.cacheableId.toString(), value).first())
                    .onSuccess { onSaveResult(it) }.onError { onSaveError(it) }
            }
        }
    }

    override fun delete(cacheableId: Any) {
        jasperFileStorage.deleteFile(cacheableId.toString())
    }

    // The result of saving to the cache is ignored.
    private fun onSaveResult(data: Boolean) {
    }

    // A failed cache write is ignored.
    private fun onSaveError(e: Throwable) {
    }
}
