package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.DisplayAdsRepository
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.Publishers

class DisplayAdsRepositoryImpl : DisplayAdsRepository {
    /**
     * Behavior subjects replay the last value to late subscribers; empty JasperOptional stands for
     * no current event.
     */
    private val _bannerAdError = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>()
    private val _pauseAdError = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>()
    private val _bannerAdRequested = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>()
    private val _pauseAdRequested = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>()
    private val _bannerAdLoaded = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>()
    private val _pauseAdLoaded = Publishers.behaviorSubject<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>()

    override val bannerAdError get() = _bannerAdError
    override val isBannerAdLoaded get() = _bannerAdLoaded
    override val isBannerAdRequested get() = _bannerAdRequested
    override val isPauseAdLoaded get() = _pauseAdLoaded
    override val isPauseAdRequested get() = _pauseAdRequested
    override val pauseAdError get() = _pauseAdError

    // Loaded and error states are never set at the same time
    override fun setBannerAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent) {
        // Loaded is cleared before the error is published, so an observer reacting to the error
        // never still sees a stale loaded event.
        _bannerAdLoaded.value = JasperOptional(null)
        _bannerAdError.value = JasperOptional(error)
    }

    override fun setBannerAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent) {
        _bannerAdLoaded.value = JasperOptional(event)
        _bannerAdError.value = JasperOptional(null)
    }

    /**
     * A new request clears the previous loaded event but leaves the last error in place until a
     * loaded or error event replaces it.
     */
    override fun setBannerAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent) {
        _bannerAdLoaded.value = JasperOptional(null)
        _bannerAdRequested.value = JasperOptional(event)
    }

    override fun setPauseAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent) {
        _pauseAdLoaded.value = JasperOptional(null)
        _pauseAdError.value = JasperOptional(error)
    }

    override fun setPauseAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent) {
        _pauseAdLoaded.value = JasperOptional(event)
        _pauseAdError.value = JasperOptional(null)
    }

    override fun setPauseAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent) {
        _pauseAdLoaded.value = JasperOptional(null)
        _pauseAdRequested.value = JasperOptional(event)
    }
}
