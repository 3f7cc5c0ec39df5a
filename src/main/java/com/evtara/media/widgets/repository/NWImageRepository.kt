package com.evtara.media.widgets.repository

interface NWImageRepository {

    /**
     * Null signals that the image could not be fetched.
     */
    suspend fun fetchImageData(url: String): ByteArray?
}
