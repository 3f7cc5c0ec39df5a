package ca.zenvazo.jasper.api.rte.adapter.impl

import ca.zenvazo.jasper.api.adapter.PlaybackContextDataAdapter
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.rte.mapper.RtePlaybackContextMapper
import ca.zenvazo.jasper.api.rte.model.RteContentPlaybackContextResponse
import ca.zenvazo.jasper.api.rte.repository.RteRepository
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Playback-context adapter backed by RteRepository. It fetches the content playback context by
 * contentId and maps its metadata.
 */
internal class RteContentDataAdapterImpl(
    private val rteRepository: RteRepository,
) : PlaybackContextDataAdapter {

    override fun getPlaybackContextById(request: PlaybackContextDataAdapter.GetPlaybackContextByIdRequest):
            Promise<JasperPlaybackContext> {
        // A repository error rejects the returned Promise. Success is mapped through
        // toPlaybackContextPromise.
        return Promise.from(rteRepository.getContentPlaybackContext(request.contentId))
            .onSuccessReturn { response ->
                response.toPlaybackContextPromise()
            }
    }

    /**
     * Delegates to the interface's default getContentList.
     */
    override fun getContentList(request: PlaybackContextDataAdapter.GetContentListRequest):
            Publisher<List<JasperPlaybackContext>> {
        return super.getContentList(request)
    }

    /**
     * Maps contentMetadata with RtePlaybackContextMapper.mapNotNull and wraps the result in an
     * already-resolved Promise.
     */
    private fun RteContentPlaybackContextResponse.toPlaybackContextPromise()=
        Promise.resolve(RtePlaybackContextMapper.mapNotNull(contentMetadata))
}
