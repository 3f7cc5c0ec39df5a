package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Supplies banner and pause display ad data and tracks their request, load and error telemetry.
 */
interface JasperDisplayAdsUseCase {
    fun bannerAdData(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        configuration: JasperBrandConfiguration
    ): Publisher<JasperDisplayAdData>

    fun pauseAdData(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        configuration: JasperBrandConfiguration
    ): Publisher<JasperDisplayAdData>

    /**
     * Reported events are exposed again through the matching banner or pause publishers below.
     */
    fun setDisplayAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent)
    fun setDisplayAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent)
    fun setDisplayAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent)

    /**
     * Each publisher holds an optional so an absent value can mean no event yet for that slot.
     */
    val isBannerAdLoaded: Publisher<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>
    val isBannerAdRequested: Publisher<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>
    val isPauseAdLoaded: Publisher<JasperOptional<JasperPlatformDisplayAdLoadedTelemetryEvent>>
    val isPauseAdRequested: Publisher<JasperOptional<JasperPlatformDisplayAdRequestedTelemetryEvent>>
    val bannerAdError: Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>
    val pauseAdError: Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>>
}
