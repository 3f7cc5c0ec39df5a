package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.DisplayAdsRepository
import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.advertising.JasperDisplayAdDataPrivacySettings
import ca.zenvazo.jasper.advertising.JasperDisplayAdSize
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.analytics.welredor.WelredorUseCase
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.getHeightOrDefault
import ca.zenvazo.jasper.api.config.models.getWidthOrDefault
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.dataprivacy.JasperDataPrivacyHelper
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdTelemetryEventType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

class DisplayAdsUseCaseImpl(
    private val adsUseCase: JasperAdsUseCase,
    private val welredorUseCase: WelredorUseCase,
    private val repository: DisplayAdsRepository,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val dataPrivacy: Publisher<JasperDataPrivacyConfiguration>
) : JasperDisplayAdsUseCase {

    /**
     * Emits only once content metadata is data, a UI language is known and a banner ad unit
     * resolves; a null ad unit from the ads use case emits nothing rather than an empty ad.
     */
    override fun bannerAdData(contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>, configuration: JasperBrandConfiguration) =
        contentMetadata.filterIsData()
            .safeCombine(uiLanguage)
            .map { (metadata, language) -> adsUseCase.bannerAdUnit(metadata.value, configuration, language) }.filterNotNull { it }
            .safeCombine(dataPrivacy)
            .map { (bannerAdUnit, dataPrivacy) ->
                val bannerAdConfiguration = configuration.advertisingConfiguration?.bannerAd
                // Size, publisher identifier and privacy values are recomputed on every upstream
                // emission, so a change in data privacy or language yields a fresh ad data object.
                JasperDisplayAdData(
                    adParameters = bannerAdUnit,
                    adSize = JasperDisplayAdSize(
                        width = bannerAdConfiguration.getWidthOrDefault(),
                        height = bannerAdConfiguration.getHeightOrDefault()
                    ),
                    publisherProvidedIdentifier = welredorUseCase.publisherProvidedIdentifier(),
                    dataPrivacySettings = JasperDisplayAdDataPrivacySettings(
                        nonPersonalizedAdsSettingToBoolean = JasperDataPrivacyHelper.nonPersonalizedAdsToBooleanValue(dataPrivacy),
                        nonPersonalizedAdsSettingToString = JasperDataPrivacyHelper.nonPersonalizedAdsToStringValue(dataPrivacy)
                    )
                )
            }

    /**
     * Same pipeline as the banner, using the pause ad unit and the pause ad's size configuration.
     */
    override fun pauseAdData(contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>, configuration: JasperBrandConfiguration) =
        contentMetadata.filterIsData()
            .safeCombine(uiLanguage)
            .map { (metadata, language) -> adsUseCase.pauseAdUnit(metadata.value, configuration, language) }.filterNotNull { it }
            .safeCombine(dataPrivacy)
            .map { (pauseAdUnit, dataPrivacy) ->
                val pauseAdConfiguration = configuration.advertisingConfiguration?.pauseAd
                JasperDisplayAdData(
                    adParameters = pauseAdUnit,
                    adSize = JasperDisplayAdSize(
                        width = pauseAdConfiguration.getWidthOrDefault(),
                        height = pauseAdConfiguration.getHeightOrDefault()
                    ),
                    publisherProvidedIdentifier = welredorUseCase.publisherProvidedIdentifier(),
                    dataPrivacySettings = JasperDisplayAdDataPrivacySettings(
                        nonPersonalizedAdsSettingToBoolean = JasperDataPrivacyHelper.nonPersonalizedAdsToBooleanValue(dataPrivacy),
                        nonPersonalizedAdsSettingToString = JasperDataPrivacyHelper.nonPersonalizedAdsToStringValue(dataPrivacy)
                    )
                )
            }

    /**
     * These expose the repository subjects directly, so state written through the setters below is
     * what subscribers observe.
     */
    override val bannerAdError = repository.bannerAdError
    override val isBannerAdLoaded = repository.isBannerAdLoaded
    override val isBannerAdRequested = repository.isBannerAdRequested
    override val isPauseAdLoaded = repository.isPauseAdLoaded
    override val isPauseAdRequested = repository.isPauseAdRequested
    override val pauseAdError = repository.pauseAdError

    /**
     * Only banner and pause error types are stored; any other event type is ignored and returns
     * Unit.
     */
    override fun setDisplayAdError(error: JasperPlatformDisplayAdErrorTelemetryEvent) =
        when(error.type) {
            JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR -> repository.setBannerAdError(error)
            JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_ERROR -> repository.setPauseAdError(error)
            else -> Unit
        }

    /**
     * Routing by event type keeps banner and pause loaded states separate even though they share
     * one event class.
     */
    override fun setDisplayAdLoaded(event: JasperPlatformDisplayAdLoadedTelemetryEvent) =
        when(event.type) {
            JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_LOADED -> repository.setBannerAdLoaded(event)
            JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_LOADED -> repository.setPauseAdLoaded(event)
            else -> Unit
        }

    /**
     * Other request types fall through silently, leaving repository state unchanged.
     */
    override fun setDisplayAdRequested(event: JasperPlatformDisplayAdRequestedTelemetryEvent) =
        when(event.type) {
            JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_REQUESTED -> repository.setBannerAdRequested(event)
            JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_REQUESTED -> repository.setPauseAdRequested(event)
            else -> Unit
        }
}
