package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.adapter.BlackoutDataAdapter
import ca.zenvazo.jasper.api.capi.mapper.CapiBlackoutMapper
import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.usecase.request.BlackoutRequest

import com.dralanor.trikot.streams.reactive.map

import org.reactivestreams.Publisher

/**
 * Maps CAPI blackout results to JasperBlackout through CapiBlackoutMapper.mapNotNull.
 */
class CapiBlackoutDataAdapterImpl(
    private val capiRepository: CapiRepository
) : BlackoutDataAdapter {
    override fun verifyBlackout(
        request: BlackoutRequest
    ): Publisher<JasperBlackout> =
        capiRepository.verifyBlackout(request)
            .map(CapiBlackoutMapper::mapNotNull)
}
