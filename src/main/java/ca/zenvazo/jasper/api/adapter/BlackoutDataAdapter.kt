package ca.zenvazo.jasper.api.adapter

import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.usecase.request.BlackoutRequest
import org.reactivestreams.Publisher

interface BlackoutDataAdapter {
    /**
     * Blackout checks go through a reactive publisher rather than a direct return value.
     */
    fun verifyBlackout(request: BlackoutRequest): Publisher<JasperBlackout>
}
