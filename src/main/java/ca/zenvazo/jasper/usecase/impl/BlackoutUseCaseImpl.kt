package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.api.adapter.BlackoutDataAdapter
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.models.JasperBlackoutTimeRange
import ca.zenvazo.jasper.usecase.BlackoutUseCase
import ca.zenvazo.jasper.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.utils.toPromise

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Picks where blackout data comes from: a disabled feature yields NotSet, the configured override
 * wins next, and only then is the blackout service queried.
 */
internal class BlackoutUseCaseImpl(
    private val blackoutService: BlackoutDataAdapter,
    private val blackoutEnabled: Boolean
) : BlackoutUseCase {

    override fun verifyBlackout(request: BlackoutRequest): Promise<JasperBlackout> =
        resolveBlackout(request).toPromise()

    /**
     * Always calls the service directly, so neither the enabled flag nor the custom override
     * affects the past blackout list.
     */
    override fun pastBlackout(request: BlackoutRequest): Promise<List<JasperBlackoutTimeRange>> =
        fetchBlackout(request).map { it.pastBlackouts }.toPromise()

    private fun resolveBlackout(request: BlackoutRequest): Publisher<JasperBlackout> {
        // Returns before reading the override, so a configured override has no effect while
        // blackout is disabled.
        if (!blackoutEnabled) {
            return just(JasperBlackout.NotSet)
        }

        return with(JasperConfiguration) {
            when {
                customBlackoutOverride.enabled -> just(customBlackoutOverride.toBlackout())
                else -> fetchBlackout(request)
            }
        }
    }

    private fun fetchBlackout(request: BlackoutRequest): Publisher<JasperBlackout> {
        return blackoutService.verifyBlackout(request)
    }
}
