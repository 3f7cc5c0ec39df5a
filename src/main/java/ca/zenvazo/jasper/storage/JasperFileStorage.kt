package ca.zenvazo.jasper.storage

import org.reactivestreams.Publisher

/**
 * Every operation is asynchronous and addressed by a path relative to the storage root.
 */
interface JasperFileStorage {
    companion object {
        val none: JasperFileStorage = NoJasperFileStorage()
    }

    fun deleteFile(relativePath: String): Publisher<Boolean>
    fun readFile(relativePath: String): Publisher<ByteArray>
    fun saveFile(relativePath: String, content: ByteArray): Publisher<Boolean>
}
