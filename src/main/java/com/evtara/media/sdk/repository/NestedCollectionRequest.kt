package com.evtara.media.sdk.repository

/**
 * Closed set of request kinds, so a when over them needs no else branch.
 */
sealed class NestedCollectionRequest {
    data class Dapi(val url: String): NestedCollectionRequest()
    /**
     * Capi requests carry a second url for the nested collection besides the main one.
     */
    data class Capi(val url: String, val nestedCollectionUrl: String): NestedCollectionRequest()
}
