package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import org.reactivestreams.Publisher

/**
 * Keeps separate requested, loaded and error state for the banner ad and the pause ad.
 */
interface DisplayAdsRepository {

    /**
     * An empty optional means the banner has not loaded.
     */
    val isBannerAdLoaded: Publisher<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>
    val bannerAdError: Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>

    /**
     * Unlike the video error, these setters take no null, so there is no clear call here.
     */
    fun setBannerAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent)

    fun setBannerAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent)

    fun setBannerAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent)

    /**
     * Pause ad state mirrors the banner state but is kept apart, so one ad's result never shows up
     * in the other's stream.
     */
    val isPauseAdLoaded: Publisher<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>
    val pauseAdError: Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>

    val isPauseAdRequested: Publisher<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>

    val isBannerAdRequested: Publisher<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>

    fun setPauseAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent)

    fun setPauseAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent)

    fun setPauseAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent)
}
