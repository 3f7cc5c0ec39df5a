package com.evtara.media.sdk.storage

import org.reactivestreams.Publisher

/**
 * Stores string files by name; every operation is asynchronous and reports failures only through
 * the read result.
 */
interface FileManager {
    fun saveStringValueToFile(filename: String, value: String)
    fun getFileAsString(filename: String): Publisher<ReadFileResult>
    fun deleteFile(filename: String)
}
