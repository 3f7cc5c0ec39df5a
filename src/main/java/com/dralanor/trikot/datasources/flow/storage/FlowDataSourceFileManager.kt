package com.dralanor.trikot.datasources.flow.storage

/**
 * Text files of a disk cache, one per cache entry.
 */
interface FlowDataSourceFileManager {
    /** The file's content, or null when there is no such file. */
    suspend fun read(fileName: String): String?

    suspend fun write(fileName: String, content: String)

    suspend fun delete(fileName: String)

    /**
     * Removes every entry; reads then give null until written again.
     */
    suspend fun deleteAll()
}
