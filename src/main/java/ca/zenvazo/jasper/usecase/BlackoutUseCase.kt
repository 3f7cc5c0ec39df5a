package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.models.JasperBlackoutTimeRange
import ca.zenvazo.jasper.usecase.request.BlackoutRequest
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Blackout checks for a request: the current state and past time ranges.
 */
interface BlackoutUseCase {
    fun verifyBlackout(request: BlackoutRequest): Promise<JasperBlackout>
    fun pastBlackout(request: BlackoutRequest): Promise<List<JasperBlackoutTimeRange>>
}
