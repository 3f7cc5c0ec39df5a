package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.domain.NestedCollection
import org.reactivestreams.Publisher

/**
 * Loads nested collections from either of the two request kinds.
 */
interface NestedCollectionRepository {
    fun fetchNestedCollection(request: NestedCollectionRequest): Publisher<List<NestedCollection>>
}
