package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.http.ContentApi
import com.evtara.media.sdk.http.DataApi
import com.evtara.media.sdk.model.domain.NestedCollection
import com.evtara.media.sdk.repository.NestedCollectionRepository
import com.evtara.media.sdk.repository.NestedCollectionRequest
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * Nested collection links from the data API (each item carries its url) or the content API (each item carries an id,
 * put in place of "{collectionId}" in the request's nested collection url).
 */
class NestedCollectionRepositoryImpl(
    private val contentApi: ContentApi,
    private val dataApi: DataApi,
) : NestedCollectionRepository {
    /**
     * Data API items keep their own url. Content API items build theirs from the request's nested
     * collection url.
     */
    override fun fetchNestedCollection(request: NestedCollectionRequest): Publisher<List<NestedCollection>> =
        when (request) {
            is NestedCollectionRequest.Dapi -> dataApi.fetchNestedCollection(request.url).map { response ->
                response.items.map { NestedCollection(url = it.url, name = it.title) }
            }
            is NestedCollectionRequest.Capi -> contentApi.fetchNestedCollection(request.url).map { response ->
                response.items.map {
                    // Every "{collectionId}" is replaced: ".../{collectionId}/items" with id "42"
                    // gives ".../42/items". Without the placeholder, every item gets the same url.
                    NestedCollection(url = request.nestedCollectionUrl.replace("{collectionId}", it.id), name = it.name)
                }
            }
        }
}
