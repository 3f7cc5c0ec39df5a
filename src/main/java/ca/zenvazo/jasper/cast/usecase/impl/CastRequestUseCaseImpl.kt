package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.analytics.welredor.WelredorUseCase
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.getCapiConfigurationOrLegacy
import ca.zenvazo.jasper.api.config.models.get
import ca.zenvazo.jasper.api.config.models.isCastingSurroundSoundEnabled
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.api.config.models.isSkipIntroEnabled
import ca.zenvazo.jasper.api.config.models.isSkipRecapEnabled
import ca.zenvazo.jasper.api.config.models.getShouldUsePlaybackEndpoint
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.player.models.JasperAutoPlayStrategy
import ca.zenvazo.jasper.player.models.JasperCastAdUnit
import ca.zenvazo.jasper.player.models.JasperCastAdUnitHierarchy
import ca.zenvazo.jasper.player.models.JasperCastAdUnitHierarchyAttributes
import ca.zenvazo.jasper.player.models.JasperCastConfigSkipBreaks
import ca.zenvazo.jasper.player.models.JasperCastDLARParameters
import ca.zenvazo.jasper.player.models.JasperCastFeatures
import ca.zenvazo.jasper.player.models.JasperCastLanguage
import ca.zenvazo.jasper.player.models.JasperCastRequest
import ca.zenvazo.jasper.player.models.JasperCastRequestSenderType
import ca.zenvazo.jasper.player.models.JasperCastUserManagement
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.models.scottyFilterFromConfigurationStreamingQuality

class CastRequestUseCaseImpl(
    private val playerVersion: String,
    private val platformInformation: JasperPlatformInformation,
    private val getCurrentDeviceId: () -> String?,
    private val welredorUseCase: WelredorUseCase
) : JasperCastRequestUseCase {

    @Suppress("LongParameterList")
    override fun buildCastRequest(
        playbackRequest: JasperPlaybackRequest.Streaming,
        configuration: JasperBrandConfiguration,
        isLive: Boolean,
        destinationCode: String,
        uiLanguage: JasperLanguage,
        playbackLanguage: JasperLanguage,
        authToken: JasperAuthToken
    ): JasperCastRequest? {
        // A missing start position starts casting from the beginning (0 ms).
        return buildCastRequest(
            contentId = playbackRequest.contentId,
            location = playbackRequest.location,
            configuration = configuration,
            isLive = isLive,
            destinationCode = destinationCode,
            uiLanguage = uiLanguage,
            playbackLanguage = playbackLanguage,
            startTimeInMs = playbackRequest.startPositionInMilliseconds?.toLong() ?: 0L,
            authToken = authToken
        )
    }

    @Suppress("LongParameterList")
    override fun buildCastRequest(
        contentId: String,
        location: JasperLocation?,
        configuration: JasperBrandConfiguration,
        isLive: Boolean,
        destinationCode: String,
        uiLanguage: JasperLanguage,
        playbackLanguage: JasperLanguage,
        startTimeInMs: Long,
        authToken: JasperAuthToken
    ): JasperCastRequest? {
        // Casting is only offered when the brand's Chromecast configuration has a non-blank config
        // path; a missing or blank path makes the whole request null.
        val chromecastConfiguration = configuration.chromecastConfiguration?.takeIf {
            !it.configPath.isNullOrBlank()
        }
        return chromecastConfiguration?.let {
            val autoPlayStrategy = JasperAutoPlayStrategy.fromConfigValue(
                configuration.playerConfiguration?.autoPlayStrategy
            )
            JasperCastRequest(
                contentId = contentId,
                contentType = "video/mp4",
                configFileName = it.configPath!!,
                senderPlayerVersion = playerVersion,
                receiverPlayerVersion = "5.x.x",
                adsEnabled = isVideoAdEnabled(isLive, configuration),
                senderType = JasperCastRequestSenderType.fromPlatformInformation(
                    platformInformation
                ),
                destinationCode = destinationCode,
                autoPlay = listOf(JasperAutoPlayStrategy.ALWAYS, JasperAutoPlayStrategy.WITH_SOUND)
                    .contains(autoPlayStrategy),
                startTimeInMs = startTimeInMs,
                isLive = isLive,
                language = JasperCastLanguage(uiLanguage.code, playbackLanguage.code),
                features = JasperCastFeatures(
                    isUpNextEnabled(configuration.playerConfiguration),
                    configuration.chromecastConfiguration.isCastingSurroundSoundEnabled(),
                    getQualityValue(configuration),
                    buildSkipBreaks(configuration.playerConfiguration)
                ),
                location = location,
                userManagement = (authToken as? JasperAuthToken.Value)?.let { token ->
                    JasperCastUserManagement(
                        token.accessToken,
                        token.refreshToken,
                        getCurrentDeviceId()
                    )
                },
                adUnit = JasperCastAdUnit(
                    hierarchy = JasperCastAdUnitHierarchy(
                        attributes = JasperCastAdUnitHierarchyAttributes(
                            product = configuration.advertisingConfiguration?.adUnit
                                ?.hierarchy?.attributes?.product?.get(uiLanguage),
                            heroBrand = configuration.advertisingConfiguration?.adUnit
                                ?.hierarchy?.attributes?.heroBrand
                        )
                    )
                ),
                dlarParameters = buildDlarParameters(isLive, configuration)
            )
        }
    }

    /**
     * Returns null when DLAR is disabled for the current stream type, so no DLAR parameters are
     * sent.
     */
    private fun buildDlarParameters(
        isLive: Boolean,
        configuration: JasperBrandConfiguration
    ): JasperCastDLARParameters? = if (isDlarEnabled(isLive, configuration)) {
        // The plain let (not ?.let) is deliberate: DLAR parameters are still built when the dlar
        // block is absent, with its fields left null while the Welredor identifier and segments
        // are still sent.
        configuration.advertisingConfiguration?.videoAd?.dlar.let { dlar ->
            JasperCastDLARParameters(
                publisherProvidedIdentifier = welredorUseCase.publisherProvidedIdentifier(),
                deviceId = dlar?.deviceId?.takeIf { it.isNotEmpty() },
                appTrackingAuthorizationStatus = dlar?.appTrackingAuthorizationStatus,
                limitAdTrackingEnabled = dlar?.limitAdTrackingEnabled,
                persistentUserID = dlar?.persistentUserID?.takeIf { it.isNotEmpty() },
                segments = welredorUseCase.cohorts()
                    ?.takeIf { it.isNotEmpty() }
                    ?.joinToString(separator = ",")
            )
        }
    } else {
        null
    }

    private fun isVideoAdEnabled(
        isLive: Boolean,
        configuration: JasperBrandConfiguration
    ): Boolean {
        val videoAdConfig = configuration.advertisingConfiguration?.videoAd
        return if (isLive) {
            videoAdConfig.isEnabledForLive()
        } else {
            videoAdConfig.isEnabledForVOD()
        }
    }

    /**
     * A missing dlar block or missing flag counts as disabled.
     */
    private fun isDlarEnabled(
        isLive: Boolean,
        configuration: JasperBrandConfiguration
    ): Boolean = with(configuration.advertisingConfiguration?.videoAd?.dlar) {
        if (isLive) {
            this?.enabledForLive
        } else {
            this?.enabledForVOD
        }
    } ?: false

    /**
     * Every display type except DISABLED turns up-next on, including the variant without UI.
     */
    private fun isUpNextEnabled(
        playerConfiguration: JasperBrandPlayerConfiguration?
    ): Boolean = when (
        JasperUpNextDisplayType.fromConfigValue(playerConfiguration?.upNext?.displayType)
    ) {
        JasperUpNextDisplayType.DISABLED -> false
        JasperUpNextDisplayType.ENABLED_WITH_UI,
        JasperUpNextDisplayType.ENABLED_WITHOUT_UI,
        JasperUpNextDisplayType.ENABLED_WITH_UI_WITHOUT_END_SCREEN -> true
    }

    /**
     * Builds the list of break kinds the receiver may skip, e.g. ["intro", "recap"] when both are
     * enabled; it is empty when skip breaks are not configured.
     */
    private fun buildSkipBreaks(
        playerConfiguration: JasperBrandPlayerConfiguration?
    ): JasperCastConfigSkipBreaks = JasperCastConfigSkipBreaks(
        playerConfiguration
            ?.skipBreaks
            ?.let { skipBreaks ->
                listOfNotNull(
                    "intro".takeIf { skipBreaks.isSkipIntroEnabled() },
                    "recap".takeIf { skipBreaks.isSkipRecapEnabled() }
                )
            }
            ?: emptyList()
    )

    /**
     * Each quality filter and its X variant map to the same cast quality, and the string sent
     * depends on which endpoint the API configuration uses.
     */
    private fun getQualityValue(
        configuration: JasperBrandConfiguration
    ): String = scottyFilterFromConfigurationStreamingQuality(configuration.playerConfiguration?.maxStreamingQuality)
        .let { filter ->
            when (filter) {
                JasperScottyFilter.DATASAVER,
                JasperScottyFilter.XDATASAVER -> CastVideoQuality.DATASAVER

                JasperScottyFilter.GOOD,
                JasperScottyFilter.XGOOD -> CastVideoQuality.GOOD

                JasperScottyFilter.BEST,
                JasperScottyFilter.XBEST -> CastVideoQuality.BEST

                JasperScottyFilter.ULTIMATE,
                JasperScottyFilter.XULTIMATE -> CastVideoQuality.ULTIMATE
            }
        }.let { quality ->
            if (configuration.apiConfiguration.getCapiConfigurationOrLegacy().getShouldUsePlaybackEndpoint()) {
                quality.playbackEndpointValue
            } else {
                quality.bondEndpointValue
            }
        }

    /**
     * DATASAVER maps to "good" and GOOD to "better" on the bond endpoint, so the names are offset
     * from the values sent.
     */
    @Suppress("UndocumentedPublicClass")
    enum class CastVideoQuality(val bondEndpointValue: String, val playbackEndpointValue: String) {
        DATASAVER("good", "playback data saver"),
        GOOD("better", "playback good"),
        BEST("best", "playback best"),
        ULTIMATE("ultimate", "playback ultimate")
    }

    companion object
}
