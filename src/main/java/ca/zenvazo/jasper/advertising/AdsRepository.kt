package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import org.reactivestreams.Publisher

internal interface AdsRepository {
    /**
     * Emits an empty optional when no error is current.
     */
    val videoAdError: Publisher<JasperOptional<JasperPlatformAdErrorTelemetryEvent>>

    /**
     * Passing null clears the current error.
     */
    fun setVideoAdError(error: JasperPlatformAdErrorTelemetryEvent?)
}
