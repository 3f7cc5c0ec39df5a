package com.evtara.media.sdk.datasource

import org.reactivestreams.Publisher

/**
 *  @param path
 *  A string representing the path to an asset file
 */
fun interface AssetDataSource {
    /**
     * Exposes the file content as a Publisher of one String rather than returning it directly.
     */
    fun loadAssetFile(path: String): Publisher<String>
}
