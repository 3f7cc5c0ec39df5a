package ca.zenvazo.jasper.api.rte.adapter.impl

import ca.zenvazo.jasper.api.adapter.PreviewPlayerDataAdapter
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.rte.mapper.RtePlaybackContextMapper
import ca.zenvazo.jasper.api.rte.model.RteContentPlaybackContextResponse
import ca.zenvazo.jasper.api.rte.repository.RteRepository
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Preview adapter backed by RteRepository. It follows the same fetch-and-map flow as
 * RteContentDataAdapterImpl.getPlaybackContextById.
 */
internal class RtePreviewPlayerDataAdapterImpl(
    private val rteRepository: RteRepository
) : PreviewPlayerDataAdapter {
    override fun getPlaybackContextById(request: PreviewPlayerDataAdapter.GetPlaybackContextByIdRequest): Promise<JasperPlaybackContext> {
        // A repository error rejects the returned Promise. On success, contentMetadata is mapped
        // through RtePlaybackContextMapper.mapNotNull.
        return Promise.from(rteRepository.getContentPlaybackContext(request.contentId))
            .onSuccessReturn { response ->
                response.toPlaybackContextPromise()
            }
    }

    private fun RteContentPlaybackContextResponse.toPlaybackContextPromise() =
        Promise.resolve(RtePlaybackContextMapper.mapNotNull(contentMetadata))
}
