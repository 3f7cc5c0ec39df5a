package ca.zenvazo.jasper.api.rte.adapter.impl

import ca.zenvazo.jasper.api.adapter.BlackoutDataAdapter
import ca.zenvazo.jasper.api.rte.repository.RteRepository
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.usecase.request.BlackoutRequest
import org.reactivestreams.Publisher

/**
 * Blackout adapter backed by RteRepository. verifyBlackout throws NotImplementedError when called.
 */
internal class RteBlackoutDataAdapterImpl(
    rteRepository: RteRepository,
) : BlackoutDataAdapter {

    override fun verifyBlackout(request: BlackoutRequest): Publisher<JasperBlackout> {
        TODO("Not yet implemented")
    }
}
