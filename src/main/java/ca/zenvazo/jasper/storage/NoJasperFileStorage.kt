package ca.zenvazo.jasper.storage

import org.reactivestreams.Publisher

/**
 * Each method throws when called, before any Publisher exists, so callers see an exception rather
 * than an error signal.
 */
class NoJasperFileStorage: JasperFileStorage {
    class NotConfiguredException(): Exception("SimpleStorage service is not configured.")

    override fun deleteFile(relativePath: String): Publisher<Boolean> {
        throw NotConfiguredException()
    }

    override fun readFile(relativePath: String): Publisher<ByteArray> {
        throw NotConfiguredException()
    }

    override fun saveFile(relativePath: String, content: ByteArray): Publisher<Boolean> {
        throw NotConfiguredException()
    }
}
