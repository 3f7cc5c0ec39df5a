package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.adapter.RelatedContentDataAdapter
import ca.zenvazo.jasper.api.capi.mapper.CapiPlaybackContextMapper
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.buildIncludeQueryParam
import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.api.model.JasperCollection
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.utils.all
import ca.zenvazo.jasper.utils.toPromise

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Related and collection contents are mapped without packages and combined with the current auth
 * state.
 */
internal class CapiRelatedContentDataAdapterImpl(
    private val capiRepository: CapiRepository,
    private val isAuthenticated: Publisher<Boolean>
) : RelatedContentDataAdapter {
    /**
     * Only the first page of six related items is requested.
     */
    override fun getRelatedContents(request: RelatedContentDataAdapter.GetRelatedContentsRequest): Promise<List<JasperPlaybackContext>> =
        capiRepository
            .getRelatedContents(
                contentId = request.contentId,
                language = request.language,
                destination = request.destination,
                include = CapiContentItem.Fields.entries.buildIncludeQueryParam(),
                extraParams = listOf("\$page" to "1", "\$top" to "6")
            ).safeCombine(isAuthenticated)
            .map { (contentItems, isAuthenticated) ->
                CapiPlaybackContextMapper(isAuthenticated).mapAll(
                    contentItems.map { it to null }
                )
            }.toPromise()

    /**
     * Only the first page is requested; the page size is left to the server default.
     */
    override fun getCollectionContents(request: RelatedContentDataAdapter.GetCollectionContentsRequest): Promise<List<JasperPlaybackContext>> =
        capiRepository
            .getCollectionContents(
                collectionId = request.collectionId,
                language = request.language,
                destination = request.destination,
                include = CapiContentItem.Fields.entries.buildIncludeQueryParam(),
                extraParams = listOf("\$page" to "1")
            ).safeCombine(isAuthenticated)
            .map { (contentItems, isAuthenticated) ->
                CapiPlaybackContextMapper(isAuthenticated).mapAll(
                    contentItems.map { it to null }
                )
            }.toPromise()

    /**
     * Collections need no auth state, so this path is not combined with isAuthenticated.
     */
    override fun getRelatedCollections(request: RelatedContentDataAdapter.GetRelatedCollectionsRequest): Promise<List<JasperCollection>> =
        capiRepository
            .getRelatedCollections(
                mediaId = request.mediaId,
                language = request.language,
                destination = request.destination
            ).map { relatedCollectionList ->
                relatedCollectionList.map {
                    // Only id and name are kept from each related collection.
                    JasperCollection(
                        id = it.id,
                        name = it.name
                    )
                }
            }.toPromise()

    /**
     * Passes the encrypted location only when a location is present; otherwise null is sent.
     */
    override fun getRelatedContentPlaybackContextById(request: RelatedContentDataAdapter.GetRelatedContentPlaybackContextByIdRequest): Promise<JasperPlaybackContext?> =
        Promise
            .all(
                capiRepository
                    .getContentById(
                        contentId = request.contentId,
                        language = request.uiLanguage,
                        destination = request.destination,
                        encryptedLocation = request.location?.encryptedLocation,
                        include = CapiContentItem.Fields.entries.buildIncludeQueryParam()
                    ).toPromise(),
                isAuthenticated.toPromise()
            ).onSuccessReturn { (content, authenticated) ->
                Promise.resolve(
                    CapiPlaybackContextMapper(
                        authenticated
                    ).mapNotNull(content to null)
                )
            }

    companion object {
    }
}
