package ca.talveno.mobile.android.common.utility

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.models.JasperAdUnitType
import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitDefaultConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandApiConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandChromecastConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.common.JasperConfigurator
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperAutoPlayStrategy
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.talveno.mobile.android.players.regular.FullscreenPlayerRequest
import com.evtara.media.capi.models.Location
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.environment.VideoPlayerEnvironment
import com.evtara.media.sdk.factories.ServiceLocator
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.service.onetrust.OneTrustCategoryConsentData
import com.evtara.media.sdk.viewmodel.components.InlinePlayerMetaData
import com.evtara.media.um.model.Token
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceProvider
import com.welredor.android.Welredor

/**
 * Process-wide singleton that bridges app services into the Jasper player SDK. Every member reads
 * lateinit fields, so init must run before any other call, or UninitializedPropertyAccessException
 * is thrown.
 */
class VideoPlayerHelper {

    private lateinit var serviceLocator: ServiceLocator
    private lateinit var app: Application
    private lateinit var imageResourceProvider: ImageViewModelResourceProvider

    companion object {
        /**
         * Held for the whole process and never cancelled, so the mobile-data subscription outlives
         * any screen.
         */
        private val subscriptions = CancellableManager()

        @Suppress("unused")
        val instance = VideoPlayerHelper()

        fun init(serviceLocator: ServiceLocator, app: Application, imageResourceProvider: ImageViewModelResourceProvider) {
            instance.serviceLocator = serviceLocator
            instance.app = app
            instance.imageResourceProvider = imageResourceProvider
            // Runs after the three fields are set, because configureJasper reads both
            // serviceLocator and app.
            instance.configureJasper()

            // Each emitted preference is pushed to Jasper as soon as it arrives, so the player
            // follows the user's setting without a restart.
            serviceLocator.userPreferencesUseCase.userHasEnabledVideosOverMobileNetworks.subscribe(subscriptions) { useMobileDataEnabled ->
                applyWifiOnlySetting(useMobileDataEnabled)
            }
        }

        private fun applyWifiOnlySetting(useMobileDataEnabled: Boolean) {
            // The preference is inverted: allowing mobile data means Wi-Fi-only is off. For
            // example, true gives setWifiOnlySetting(false).
            JasperConfigurator.setWifiOnlySetting(!useMobileDataEnabled)
        }
    }

    internal fun createPlayerRequest(
        playerRequest: FullscreenPlayerRequest,
        location: Location?,
        startPositionInSeconds: Long = 0L
    ): JasperPlaybackRequest.Streaming {
        // Jasper takes the content id as a string, so the numeric axis id is converted.
        val contentId = playerRequest.axisContentId.toString()
        // A null location is passed through as null instead of a default coordinate.
        val location = location?.let { JasperLocation(it.latitude, it.longitude) }
        return JasperPlaybackRequest.Streaming(contentId, location, startPositionInSeconds)
    }

    internal fun createPlayerRequest(metadata: InlinePlayerMetaData, location: Location?): JasperPlaybackRequest.Streaming {
        val contentId = metadata.videoId.toString()
        val location = location?.let { JasperLocation(it.latitude, it.longitude) }

        return JasperPlaybackRequest.Streaming(contentId, location)
    }

    /**
     * The when has no else branch, so it covers every LocaleIdentifier value. Adding a locale will
     * fail compilation until it is mapped here.
     */
    private fun getUiLanguage() = when (serviceLocator.brand.locale) {
        LocaleIdentifier.EN_CA -> JasperLanguage.EN
        LocaleIdentifier.FR_CA -> JasperLanguage.FR
    }

    val authParams : Token.Value?
        get() {
            // Any token that is not a Token.Value gives null rather than an error.
            return serviceLocator.tokenUseCase.currentToken as? Token.Value
        }

    val brand : JasperBrand
        get() = when (val brand = serviceLocator.brand) {
            // Only RDS and TSN map to a Jasper brand. Any other brand throws, and that includes
            // every player configuration built from this property.
            Brands.RDS -> JasperBrand.RDS
            Brands.TSN -> JasperBrand.TSN
            else -> throw IllegalStateException("Brand not supported: $brand")
        }

    private fun getSportsEnvironment() = serviceLocator.environmentRepository.currentEnvironment

    /**
     * Each null argument is passed on as null. The caller supplies only the settings it wants to
     * change.
     */
    fun createBrandConfigurationOverride(
        context: Context?,
        autoPlayEnabled: Boolean? = null,
        adCategories: String? = null,
        fullscreenEnabled: Boolean? = null,
        backArrowEnabled: Boolean? = null,
        chromecastEnabled: Boolean? = null,
        pictureInPictureEnabled: Boolean? = null,
        multiplexButtonEnabled: Boolean? = null,
        liveAdsEnabled: Boolean? = null
    ) : JasperBrandConfiguration {
        // Maps true to ALWAYS and false to NEVER. A null argument leaves autoPlayMode null.
        val autoPlayStrategy = when (autoPlayEnabled) {
            true -> JasperAutoPlayStrategy.ALWAYS
            false -> JasperAutoPlayStrategy.NEVER
            else -> null
        }?.autoPlayStrategy

        val currentConfiguration = serviceLocator.configurationUseCase.currentConfiguration
        val isMultiplexEnabled = currentConfiguration?.multiplex?.enabled ?: false
        // The multiplex player config needs both the remote multiplex flag and the caller's button
        // flag. A missing configuration counts as disabled.
        val multiplexEnabledAndButtonEnabled = isMultiplexEnabled && (multiplexButtonEnabled == true)

        // A null context, or a missing AccessibilityManager, is treated as accessibility off.
        val accessibilityEnabled = context?.let {
            ContextCompat.getSystemService(it, AccessibilityManager::class.java)
        }?.isEnabled ?: false

        val playerConfig = JasperBrandPlayerConfiguration(
            autoPlayStrategy = autoPlayStrategy,
            pictureInPictureEnabled = pictureInPictureEnabled,
            backArrowEnabled = backArrowEnabled,
            fullscreenEnabled = fullscreenEnabled,
            multiplexButtonEnabled = multiplexEnabledAndButtonEnabled
        )

        return JasperBrandConfiguration(
            advertisingConfiguration = JasperBrandAdvertisingConfiguration(
                adUnit = JasperBrandAdvertisingAdUnitConfiguration(
                    type = JasperAdUnitType.DEFAULT.type,
                    default = JasperBrandAdvertisingAdUnitDefaultConfiguration(
                        adZone = JasperAdZoneConfiguration(enabled = true, adCategories = adCategories)
                    )
                ),
                videoAd = JasperBrandAdvertisingVideoAdConfiguration(
                    enabledForLive = liveAdsEnabled
                )),
            playerConfiguration = playerConfig,
            apiConfiguration = JasperBrandApiConfiguration(
                capiBaseUrl = getSportsEnvironment().capiBaseUrl
            ),
            chromecastConfiguration = JasperBrandChromecastConfiguration(
                enabled = chromecastEnabled
            )
        )
    }

    private val capiDestination : String
        get() = serviceLocator.brand.capiDestination

    fun createPlayerConfiguration(): JasperPlayerConfiguration =
        JasperPlayerConfiguration.CAPI(capiDestination, brand, getUiLanguage(), environment)

    internal fun configureJasper() {
        // Only errors are logged from the SDK.
        JasperLogger.instance.logLevel = JasperLogger.LogLevel.ERROR
        // The UI language is set first in the chain, before configure, mobile-ad setup and the
        // device id.
        JasperConfigurator.setUILanguage(getUiLanguage())
            .configure(app, serviceLocator.connectivityStatePublisher)
            .setDeviceId(serviceLocator.userPreferencesUseCase.deviceId)
            .initializeMobileAds(app)
        getSportsEnvironment().jasperConfigurationBaseUrl?.let(JasperConfigurator::setBrandConfigurationBaseUrl)
    }

    val environment : JasperBrandConfigurationEnvironment
        get() = when (getSportsEnvironment().videoPlayerEnvironment) {
            VideoPlayerEnvironment.STAGING -> JasperBrandConfigurationEnvironment.STAGING
            VideoPlayerEnvironment.PRODUCTION -> JasperBrandConfigurationEnvironment.PRODUCTION
        }

    fun onStateChanged(state: JasperPlayerState, contentMetadata: JasperContentMetadata?) {
        serviceLocator.inAppRatingPlaybackUseCase.onStateChanged(
            state,
            contentMetadata?.let { metadata ->
                // Live content reports no duration
                (metadata.durationInSeconds.takeIf { !metadata.isLive } ?: -1f)
            }
        )
    }

    fun setAuthParams(token: Token.Value?) {
        // A null token clears both the access token and the refresh token in Jasper.
        JasperConfigurator.setAuthToken(token?.accessToken, token?.refreshToken)
    }

    fun setWelredorInstance(welredor: Welredor) {
        JasperConfigurator.setWelredorInstance(welredor)
    }

    fun setVideoDataPrivacy(consentData: OneTrustCategoryConsentData) {
        JasperConfigurator.setDataPrivacy(
            JasperDataPrivacyConfiguration(
                personalization = consentData.personalization,
                analytics = consentData.analytics,
                advertising = consentData.advertising,
                geolocation = consentData.geolocation
            )
        )
    }
}
