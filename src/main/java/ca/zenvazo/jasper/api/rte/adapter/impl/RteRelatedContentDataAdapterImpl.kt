package ca.zenvazo.jasper.api.rte.adapter.impl

import ca.zenvazo.jasper.api.adapter.RelatedContentDataAdapter
import ca.zenvazo.jasper.api.model.JasperCollection
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.rte.mapper.RtePlaybackContextMapper
import ca.zenvazo.jasper.api.rte.model.RteContentPlaybackContextResponse
import ca.zenvazo.jasper.api.rte.repository.RteRepository
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Serves related content from the RTE repository; only the lookup by content ID is answered, and
 * the other three requests throw NotImplementedError when called.
 */
class RteRelatedContentDataAdapterImpl(private val repository: RteRepository) :
    RelatedContentDataAdapter {

    /**
     * Wraps the mapped result in an already-resolved promise so it can be chained with
     * onSuccessReturn.
     */
    private fun resolvePlaybackContext(
        contentPlaybackContextResponse: RteContentPlaybackContextResponse
    ): Promise<JasperPlaybackContext?> {
        val playbackContext =
            RtePlaybackContextMapper.mapNotNull(contentPlaybackContextResponse.contentMetadata)
        return Promise.resolve(playbackContext)
    }

    override fun getCollectionContents(
        request: RelatedContentDataAdapter.GetCollectionContentsRequest
    ): Promise<List<JasperPlaybackContext>> {
        TODO("Not yet implemented")
    }

    override fun getRelatedCollections(
        request: RelatedContentDataAdapter.GetRelatedCollectionsRequest
    ): Promise<List<JasperCollection>> {
        TODO("Not yet implemented")
    }

    /**
     * The returned context is never null here, because mapNotNull always yields a value, though
     * the signature allows null.
     */
    override fun getRelatedContentPlaybackContextById(
        request: RelatedContentDataAdapter.GetRelatedContentPlaybackContextByIdRequest
    ): Promise<JasperPlaybackContext?> {
        // Promise.from takes only the first value the repository publisher emits and drops any
        // later ones.
        return Promise.from(repository.getContentPlaybackContext(request.contentId))
            .onSuccessReturn { contentPlaybackContextResponse ->
                resolvePlaybackContext(contentPlaybackContextResponse)
            }
    }

    override fun getRelatedContents(
        request: RelatedContentDataAdapter.GetRelatedContentsRequest
    ): Promise<List<JasperPlaybackContext>> {
        TODO("Not yet implemented")
    }
}
