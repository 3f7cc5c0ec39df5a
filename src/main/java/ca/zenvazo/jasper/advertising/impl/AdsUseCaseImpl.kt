package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.AdsRepository
import ca.zenvazo.jasper.advertising.JasperAdsHierarchyParameters
import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdParameters
import ca.zenvazo.jasper.advertising.shouldRequestAds
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorService
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperAdMode
import ca.zenvazo.jasper.api.config.models.JasperAdUnitType
import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.player.JasperPlatformConfigurationUseCase
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.url.JasperUrlProvider
import ca.zenvazo.jasper.utils.JasperOptional

import kotlinx.datetime.Clock

import org.reactivestreams.Publisher

internal class AdsUseCaseImpl(
    private val platformInformation: JasperPlatformInformation,
    private val welredorService: JasperWelredorService,
    private val urlProvider: JasperUrlProvider = JasperUrlProvider.none,
    private val repository: AdsRepository,
    private val platformConfigurationUseCase: JasperPlatformConfigurationUseCase
) : JasperAdsUseCase {

    // Runtime override for ad zone configuration
    private var adZoneOverride: JasperAdZoneConfiguration? = null

    private val hierarchyUseCase: AdsHierarchyUseCaseImpl = AdsHierarchyUseCaseImpl()
    override val videoAdError: Publisher<JasperOptional<JasperPlatformAdErrorTelemetryEvent>> get() = videoAdErrorPublisher
    /**
     * Errors are stored in the repository, and this use case only exposes the repository's
     * publisher and forwards new values to it.
     */
    private val videoAdErrorPublisher = repository.videoAdError

    /**
     * Appends Welredor cohorts as a custom parameter.
     * Returns the original parameters if Welredor is disabled or no cohorts available.
     */
    private fun appendWelredorCohorts(
        configuration: JasperBrandConfiguration,
        params: List<Pair<String, String>>?
    ): List<Pair<String, String>>? {
        val analytics = configuration.analyticsConfiguration

        // isEnabled is read on a possibly null welredor configuration, so the extension itself
        // has to decide what a missing configuration means.
        return if (analytics?.welredor.isEnabled()) {
            val cohortParams = welredorService.currentCohorts
                ?.takeIf { it.isNotEmpty() }
                ?.let { "welredor" to it.joinToString(",") }

            // When the cohort pair is added, the original params list is left unchanged and a new
            // list is returned. With no existing params, the result is a single-item list, for
            // example listOf("welredor" to "a,b"). With no cohorts, params is returned unchanged,
            // including when it is null.
            cohortParams?.let { params?.plus(it) ?: listOf(it) } ?: params
        } else {
            params
        }
    }

    /**
     * Builds a video ad tag URL for the Video Ad.
     */
    private fun buildVideoAdTag(
        configuration: JasperBrandConfiguration,
        contentMetadata: JasperContentMetadata,
        dataPrivacy: JasperDataPrivacyConfiguration,
        correlatorIdentifier: String,
        uiLanguage: JasperLanguage,
        activeSessionDurationInSeconds: Int?
    ): String? {
        val advertisingConfiguration = configuration.advertisingConfiguration
        val adUnit = advertisingConfiguration?.adUnit
        val videoAdConfiguration = advertisingConfiguration?.videoAd
        val adTagOverride = videoAdConfiguration?.adTagOverride

        // A non-blank override is returned verbatim. Hierarchy rules, exclusion rules, custom
        // parameters and Welredor cohorts are all skipped, so the override must already be a
        // complete tag URL.
        if (!adTagOverride.isNullOrBlank()) {
            return adTagOverride
        }

        val isHierarchyAdUnit = isHierarchyAdUnit(configuration)
        val hierarchyParams = getHierarchyParameters(
            configuration = configuration,
            isAdUnitTypeHierarchy = isHierarchyAdUnit,
            contentMetadata = contentMetadata,
            uiLanguage = uiLanguage,
            activeSessionDurationInSeconds = activeSessionDurationInSeconds
        )

        // A null hierarchyParams means no hierarchy applies or it was invalid, and the tag is then
        // still built from the default ad unit. Only an explicit shouldRequestVideoAds of false
        // suppresses the video ad.
        if (hierarchyParams != null && !hierarchyParams.shouldRequestVideoAds) {
            return null
        }

        // An ad unit from the hierarchy takes priority. The configured ad unit, including any
        // runtime zone override, is built only when the hierarchy produced no parameters.
        val adUnitString = hierarchyParams?.adUnit ?: AdTagHelper.buildAdUnit(
            adUnitConfiguration = adUnit,
            platformInformation = platformInformation,
            contentMetadata = contentMetadata,
            adZoneOverride = adZoneOverride
        )

        // Hierarchy mode never falls back to default custom parameters, even when the hierarchy
        // result is null. Default parameters are used only for a non-hierarchy unit with
        // useCustomParameters set to true.
        val customParams = when {
            isHierarchyAdUnit -> hierarchyParams?.customParams
            adUnit?.default?.useCustomParameters == true -> {
                AdTagHelper.getDefaultCustomParameters(
                    adUnitConfiguration = adUnit,
                    contentMetadata = contentMetadata
                )
            }
            else -> null
        }

        val finalCustomParams = appendWelredorCohorts(configuration, customParams)

        // Any ad mode other than INDEX_EXCHANGE, including a missing or unrecognised value, builds
        // the master tag URL.
        return when (JasperAdMode.fromConfigValue(videoAdConfiguration?.adMode)) {
            JasperAdMode.INDEX_EXCHANGE -> {
                AdTagHelper.buildIndexExchangeTagUrl(
                    adUnit = adUnitString,
                    platform = platformInformation.platform,
                    dataPrivacy = dataPrivacy,
                    correlatorIdentifier = correlatorIdentifier,
                    hierarchyCustomParameters = finalCustomParams,
                    contentPackageId = contentMetadata.contentPackageId,
                    videoAdConfiguration = videoAdConfiguration,
                    uiLanguage = uiLanguage,
                    jasperVersionName = platformConfigurationUseCase.versionName,
                    url = urlProvider.url,
                )
            }
            else -> {
                AdTagHelper.buildMasterTagUrl(
                    adUnit = adUnitString,
                    platform = platformInformation.platform,
                    dataPrivacy = dataPrivacy,
                    correlatorIdentifier = correlatorIdentifier,
                    hierarchyCustomParameters = finalCustomParams,
                    contentPackageId = contentMetadata.contentPackageId,
                    videoAdConfiguration = videoAdConfiguration,
                    uiLanguage = uiLanguage,
                    jasperVersionName = platformConfigurationUseCase.versionName,
                    url = urlProvider.url,
                )
            }
        }
    }

    /**
     * Builds the banner Ad unit parameters.
     */
    private fun buildBannerAdParameters(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters? {
        val advertisingConfiguration = configuration.advertisingConfiguration
        val bannerAdConfiguration = advertisingConfiguration?.bannerAd
        val adUnitOverride = bannerAdConfiguration?.adUnitOverride

        // The banner override keeps Welredor cohorts but carries no hierarchy or default custom
        // parameters, and the hierarchy shouldRequestAds check is never run for it.
        if (!adUnitOverride.isNullOrBlank()) {
            val customParams = appendWelredorCohorts(configuration, null)
            return JasperDisplayAdParameters(adUnitOverride, customParams)
        }

        return buildDisplayAdParameters(contentMetadata, configuration, uiLanguage)
    }

    /**
     * Builds the pause Ad unit parameters.
     */
    private fun buildPauseAdParameters(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters? {
        val advertisingConfiguration = configuration.advertisingConfiguration
        val pauseAdConfiguration = advertisingConfiguration?.pauseAd
        val adUnitOverride = pauseAdConfiguration?.adUnitOverride

        // The pause override follows the same rule as the banner override: the ad unit is used
        // as-is, with only Welredor cohorts attached and no hierarchy request check.
        if (!adUnitOverride.isNullOrBlank()) {
            val customParams = appendWelredorCohorts(configuration, null)
            return JasperDisplayAdParameters(adUnitOverride, customParams)
        }

        return buildDisplayAdParameters(contentMetadata, configuration, uiLanguage)
    }

    /**
     * Builds display ad parameters for Banner and Pause Ad.
     */
    private fun buildDisplayAdParameters(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters? {
        val advertisingConfiguration = configuration.advertisingConfiguration
        val adUnit = advertisingConfiguration?.adUnit
        val usesHierarchy = isHierarchyAdUnit(configuration)

        // Display ads check the hierarchy request rule directly here, while video ads rely on
        // shouldRequestVideoAds from the computed parameters. Display parameters are also built
        // without a session duration, so time-based exclusion rules get a null duration.
        if (usesHierarchy) {
            val hierarchy = configuration.advertisingConfiguration?.adUnit?.hierarchy
            if (hierarchy != null && !shouldRequestAds(contentMetadata, hierarchy)) {
                return null
            }
        }

        val hierarchyParams = getHierarchyParameters(
            configuration = configuration,
            isAdUnitTypeHierarchy = usesHierarchy,
            contentMetadata = contentMetadata,
            uiLanguage = uiLanguage
        )

        val customParams = when {
            usesHierarchy -> hierarchyParams?.customParams
            adUnit?.default?.useCustomParameters == true -> AdTagHelper.getDefaultCustomParameters(
                adUnitConfiguration = adUnit,
                contentMetadata = contentMetadata
            )
            else -> null
        }
        val finalCustomParams = appendWelredorCohorts(configuration, customParams)

        // Unlike the video path, a hierarchy parameters object is not checked for
        // shouldRequestVideoAds here.
        val adUnitString = hierarchyParams?.adUnit ?: AdTagHelper.buildAdUnit(
            adUnitConfiguration = adUnit,
            platformInformation = platformInformation,
            contentMetadata = contentMetadata,
            adZoneOverride = adZoneOverride
        )

        return JasperDisplayAdParameters(
            adUnit = adUnitString,
            customParams = finalCustomParams
        )
    }

    /**
     * Gets hierarchy parameters if applicable.
     */
    private fun getHierarchyParameters(
        configuration: JasperBrandConfiguration,
        isAdUnitTypeHierarchy: Boolean,
        contentMetadata: JasperContentMetadata,
        uiLanguage: JasperLanguage,
        activeSessionDurationInSeconds: Int? = null
    ): JasperAdsHierarchyParameters.Parameters? {

        // The result stays null for a non-hierarchy unit, a missing hierarchy, an Invalid result,
        // or any other result type. Callers treat that null as a signal to use the default ad
        // unit.
        var hierarchyAdsParameters: JasperAdsHierarchyParameters.Parameters? = null

        if (isAdUnitTypeHierarchy) {
            val hierarchy = configuration.advertisingConfiguration?.adUnit?.hierarchy

            val parameters = hierarchy?.let {
                hierarchyUseCase.getParameters(
                    uiLanguage = uiLanguage,
                    platformInformation = platformInformation,
                    hierarchyConfiguration = it,
                    contentMetadata = contentMetadata
                )
            }

            when (parameters) {
                is JasperAdsHierarchyParameters.Parameters -> {
                    // The non-null assertion holds only because a Parameters result requires a
                    // hierarchy, and that hierarchy is read from advertisingConfiguration.adUnit,
                    // so advertisingConfiguration cannot be null on this branch.
                    val timeBasedExclusionRules = configuration
                        .advertisingConfiguration!!
                        .videoAd
                        ?.exclusionRules
                        ?.timeBased

                    hierarchyAdsParameters = JasperAdExclusionRulesHelper
                        .applyTimeBasedRules(
                        configuration = timeBasedExclusionRules,
                        parameters = parameters,
                        activeSessionDurationInSeconds = activeSessionDurationInSeconds
                    )
                }
                is JasperAdsHierarchyParameters.Invalid -> {
                    // An invalid hierarchy is logged and the result stays null, so ads continue
                    // with the default ad unit instead of failing.
                    JasperLogger.instance.e("AdsUseCase", "Invalid ads brand configuration. Could not properly build ad unit from ads hierarchy.")
                }
                null -> Unit
            }
        }

        return hierarchyAdsParameters
    }

    /**
     * Checks if ad unit configuration uses hierarchy type.
     */
    private fun isHierarchyAdUnit(configuration: JasperBrandConfiguration): Boolean {
        val adUnitConfiguration = configuration.advertisingConfiguration?.adUnit
        // A missing or unrecognised type never counts as a hierarchy.
        return JasperAdUnitType.fromConfigValue(adUnitConfiguration?.type) == JasperAdUnitType.HIERARCHY
    }

    // region Public Methods

    override fun adTag(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        dataPrivacy: JasperDataPrivacyConfiguration,
        correlatorIdentifier: String,
        uiLanguage: JasperLanguage,
        activeSessionDurationInSeconds: Int?
    ): String? {
        val videoAdConfiguration = configuration.advertisingConfiguration?.videoAd
        val isLive = contentMetadata.isLive
        // Video, banner and pause ads each use their own live or VOD enablement flag from their
        // own configuration section. A missing section is passed as null to the enablement
        // extensions.
        val isAdEnabled = when {
            isLive -> videoAdConfiguration.isEnabledForLive()
            else -> videoAdConfiguration.isEnabledForVOD()
        }

        if (!isAdEnabled) return null

        return buildVideoAdTag(
            configuration = configuration,
            contentMetadata = contentMetadata,
            dataPrivacy = dataPrivacy,
            correlatorIdentifier = correlatorIdentifier,
            uiLanguage = uiLanguage,
            activeSessionDurationInSeconds = activeSessionDurationInSeconds
        )
    }

    override fun bannerAdUnit(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters? {
        val bannerAdConfiguration = configuration.advertisingConfiguration?.bannerAd
        val isLive = contentMetadata.isLive
        val isAdEnabled = when {
            isLive -> bannerAdConfiguration.isEnabledForLive()
            else -> bannerAdConfiguration.isEnabledForVOD()
        }

        if (!isAdEnabled) return null

        return buildBannerAdParameters(
            contentMetadata = contentMetadata,
            configuration = configuration,
            uiLanguage = uiLanguage
        )
    }

    override fun imaParameters(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        dataPrivacy: JasperDataPrivacyConfiguration,
        uiLanguage: JasperLanguage,
        activeSessionDurationInSeconds: Int?
    ): JasperIMAParameters {
        // The correlator is the current epoch time in milliseconds, for example "1700000000000",
        // so each call normally gets a new value.
        val correlator = Clock.System.now().toEpochMilliseconds().toString()
        val adTagUrl = adTag(
            contentMetadata = contentMetadata,
            configuration = configuration,
            dataPrivacy = dataPrivacy,
            correlatorIdentifier = correlator,
            uiLanguage = uiLanguage,
            activeSessionDurationInSeconds = activeSessionDurationInSeconds
        )

        // Always set publisher ID if Welredor is enabled
        val welredorEnabled = configuration.analyticsConfiguration?.welredor?.enabled == true
        // The publisher ID is attached whenever Welredor is enabled, even when adTagUrl is null
        // because video ads are disabled or suppressed.
        val publisherProvidedId = if (welredorEnabled) welredorService.currentUserIdHash else null

        return JasperIMAParameters(
            publisherProvidedIdentifier = publisherProvidedId,
            adTag = adTagUrl
        )
    }

    override fun pauseAdUnit(
        contentMetadata: JasperContentMetadata,
        configuration: JasperBrandConfiguration,
        uiLanguage: JasperLanguage
    ): JasperDisplayAdParameters? {
        val pauseAdConfiguration = configuration.advertisingConfiguration?.pauseAd
        val isLive = contentMetadata.isLive
        val isAdEnabled = when {
            isLive -> pauseAdConfiguration.isEnabledForLive()
            else -> pauseAdConfiguration.isEnabledForVOD()
        }

        if (!isAdEnabled) return null

        return buildPauseAdParameters(
            contentMetadata = contentMetadata,
            configuration = configuration,
            uiLanguage = uiLanguage
        )
    }

    override fun setAdZoneOverride(adZoneConfiguration: JasperAdZoneConfiguration?) {
        this.adZoneOverride = adZoneConfiguration
    }

    /**
     * A null error is forwarded to the repository as it is.
     */
    override fun setVideoAdError(error: JasperPlatformAdErrorTelemetryEvent?) {
        repository.setVideoAdError(error)
    }

    // endregion
}
