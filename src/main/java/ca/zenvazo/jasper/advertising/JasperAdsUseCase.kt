package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import org.reactivestreams.Publisher

interface JasperAdsUseCase {

    /**
     * Builds the IMA parameters for one piece of content from brand configuration, privacy
     * settings and language.
     */
    fun imaParameters(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        dataPrivacy: JasperDataPrivacyConfiguration,
        uiLanguage: JasperLanguage,
        activeSessionDurationInSeconds: Int?
    ): JasperIMAParameters

    /**
     * The correlator identifier is passed in by the caller; session duration is optional and
     * defaults to null.
     */
    fun adTag(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        dataPrivacy: JasperDataPrivacyConfiguration,
        correlatorIdentifier: String,
        uiLanguage: JasperLanguage,
        activeSessionDurationInSeconds: Int? = null
    ): String?

    fun bannerAdUnit(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters?

    fun pauseAdUnit(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters?

    val videoAdError: Publisher<JasperOptional<JasperPlatformAdErrorTelemetryEvent>>

    /**
     * Passing null clears the reported error.
     */
    fun setVideoAdError(error: JasperPlatformAdErrorTelemetryEvent?)

    /**
     * A null argument clears the override.
     */
    fun setAdZoneOverride(adZoneConfiguration: JasperAdZoneConfiguration?)
}
