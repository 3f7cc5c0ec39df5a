package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.AdsRepository
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.Publishers

/**
 * Holds the latest video ad error for subscribers of the behavior subject.
 */
class AdsRepositoryImpl : AdsRepository {
    override val videoAdError = Publishers.behaviorSubject<JasperOptional<JasperPlatformAdErrorTelemetryEvent>>()

    /**
     * A null error is wrapped rather than skipped, so subscribers see the error cleared.
     */
    override fun setVideoAdError(error: JasperPlatformAdErrorTelemetryEvent?) {
        videoAdError.value = JasperOptional(error)
    }
}
