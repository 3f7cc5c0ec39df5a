package ca.zenvazo.jasper.api.rte.adapter.impl

import ca.zenvazo.jasper.api.adapter.UpNextDataAdapter
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.rte.mapper.RtePlaybackContextMapper
import ca.zenvazo.jasper.api.rte.model.RteContentPlaybackContextResponse
import ca.zenvazo.jasper.api.rte.repository.RteRepository
import ca.zenvazo.jasper.utils.mapToDataState
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * Produces up-next data as DataState streams, so errors from the repository reach callers as
 * values and do not end the stream.
 */
class RteUpNextDataAdapterImpl(private val repository: RteRepository) : UpNextDataAdapter {

    private fun toPlaybackContext(
        contentPlaybackContextResponse: RteContentPlaybackContextResponse
    ): JasperPlaybackContext {
        return RtePlaybackContextMapper.mapNotNull(contentPlaybackContextResponse.contentMetadata)
    }

    /**
     * Maps exactly like toPlaybackContext; keeping two methods lets proposal mapping change on its
     * own.
     */
    private fun toProposalPlaybackContext(
        contentPlaybackContextResponse: RteContentPlaybackContextResponse
    ): JasperPlaybackContext {
        return RtePlaybackContextMapper.mapNotNull(contentPlaybackContextResponse.contentMetadata)
    }

    override fun getUpNextPlaybackContextById(
        request: UpNextDataAdapter.GetUpNextPlaybackContextByIdRequest
    ): Publisher<DataState<JasperPlaybackContext?, Throwable>> {
        // The requested content's own playback context, as opposed to the proposal below, which
        // comes from a separate repository call.
        return repository
            .getContentPlaybackContext(request.contentId)
            .map<_, JasperPlaybackContext?> { response -> toPlaybackContext(response) }
            .mapToDataState()
    }

    override fun getUpNextProposal(
        request: UpNextDataAdapter.GetUpNextProposalRequest
    ): Publisher<DataState<JasperPlaybackContext?, Throwable>> {
        return repository
            .getUpNextContentPlaybackContext(request.contentId)
            .map<_, JasperPlaybackContext?> { response -> toProposalPlaybackContext(response) }
            .mapToDataState()
    }
}
