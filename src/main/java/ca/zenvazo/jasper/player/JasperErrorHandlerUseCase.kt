package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.BehaviorSubject

interface JasperErrorHandlerUseCase {
    fun getMediaError(error: Throwable): JasperPlayerError

    /**
     * Turns an optional platform error into a player error published on the given subject; the
     * callback receives the platform error so manifest failures can be checked separately.
     */
    fun handlePlatformPlayerError(platformPlayerError: JasperOptional<JasperPlatformPlayerError>, jasperPlayerError: BehaviorSubject<JasperPlayerError>, verifyManifestError: (JasperPlatformPlayerError) -> Unit)
}
