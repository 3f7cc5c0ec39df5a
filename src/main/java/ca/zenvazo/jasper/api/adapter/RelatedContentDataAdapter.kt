package ca.zenvazo.jasper.api.adapter

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.model.JasperCollection
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Data source for content related to a media item. Results arrive as a trikot Promise, so each
 * call yields a single value or an error.
 */
interface RelatedContentDataAdapter {

    data class GetRelatedContentsRequest(
        val contentId: String,
        val language: JasperLanguage,
        val destination: String
    )

    /**
     * Unlike the other requests, this one carries an optional location, and its language is the UI
     * language.
     */
    data class GetRelatedContentPlaybackContextByIdRequest(
        val contentId: String,
        val uiLanguage: JasperLanguage,
        val destination: String,
        val location: JasperLocation?
    )

    data class GetCollectionContentsRequest(val collectionId: String, val language: JasperLanguage, val destination: String)

    data class GetRelatedCollectionsRequest(val mediaId: String, val language: JasperLanguage, val destination: String)

    fun getRelatedCollections(request: GetRelatedCollectionsRequest): Promise<List<JasperCollection>>

    /**
     * The result is nullable, so resolving an id that has no playable context gives null rather
     * than an error.
     */
    fun getRelatedContentPlaybackContextById(request: GetRelatedContentPlaybackContextByIdRequest): Promise<JasperPlaybackContext?>

    fun getRelatedContents(request: GetRelatedContentsRequest): Promise<List<JasperPlaybackContext>>

    fun getCollectionContents(request: GetCollectionContentsRequest): Promise<List<JasperPlaybackContext>>
}
