package ca.zenvazo.jasper.player.manifest.impl

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerPerformanceRestrictionsConfiguration
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlaybackPerformanceRestrictions
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.helper.dlar.freewheel.FreeWheelDLARManifestParametersHelper
import ca.zenvazo.jasper.player.helper.dlar.freewheel.impl.FreeWheelDLARManifestParametersHelperImpl
import ca.zenvazo.jasper.player.manifest.PlaybackInformationUseCase
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.models.JasperStreamingControlConfiguration
import ca.zenvazo.jasper.player.models.isSurroundSoundQualityFilter
import ca.zenvazo.jasper.player.models.toStreamingControlConfiguration
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.utils.randomUUID
import org.reactivestreams.Publisher

class PlaybackInformationUseCaseImpl(
    private val brandConfiguration: JasperBrandConfiguration,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val platformInformation: JasperPlatformInformation,
    private val brandConfigurationEnvironment: JasperBrandConfigurationEnvironment,
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation?
) : PlaybackInformationUseCase {

    /**
     * Created here and not injected, so every instance uses the FreeWheel helper.
     */
    private val dlarManifestParametersHelper: FreeWheelDLARManifestParametersHelper =
        FreeWheelDLARManifestParametersHelperImpl()

    /**
     * On first playback surround sound follows only the brand's max streaming quality; on any
     * other entry the user's surround setting must also be exactly true, so a null setting counts
     * as off.
     */
    private fun isSurroundSoundAllowed(comingFrom: JasperPlaybackSessionContextComingFrom) = when (comingFrom) {
        JasperPlaybackSessionContextComingFrom.INITIAL_PLAYBACK -> brandConfiguration.playerConfiguration?.maxStreamingQuality?.isSurroundSoundQualityFilter() ?: false
        else -> (brandConfiguration.playerConfiguration?.maxStreamingQuality?.isSurroundSoundQualityFilter() ?: false) && userSettingsUseCase.surroundSoundActive == true
    }

    /**
     * Returns the metadata unchanged when the helper yields no DLAR parameters.
     */
    private fun applyDlarParameters(
        brand: JasperBrand,
        destination: String,
        manifestMetadata: JasperManifestMetadata,
        contentMetadata: JasperContentMetadata,
        playerId: String,
        hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation?,
        playerViewSize: JasperPlayerViewSize?
    ): JasperManifestMetadata {
        // A fresh random UUID is passed on each call, so two builds for the same content get
        // different values.
        val dlarParameters = dlarManifestParametersHelper.getParameters(
            brand,
            destination,
            contentMetadata,
            brandConfiguration.advertisingConfiguration?.videoAd?.dlar,
            platformInformation,
            playerId,
            randomUUID(),
            brandConfigurationEnvironment,
            hostApplicationAnalyticsInformation,
            playerViewSize,
            JasperBootstrap.welredorUseCase.cohorts()
        ) ?: return manifestMetadata

        // copy keeps the caller's metadata untouched; only dlarParameters differs.
        return manifestMetadata.copy(dlarManifestQueryParameters = dlarParameters)
    }

    override fun getPlaybackInformation(
        brand: JasperBrand,
        sessionInformation: JasperPlaybackSessionInfo,
        currentContentMetadata: JasperContentMetadata,
        destination: String,
        isLive: Publisher<Boolean>,
        liveBufferEnabled: Publisher<Boolean>,
        defaultStreamingControlConfiguration: JasperStreamingControlConfiguration,
        playerId: String,
        playerViewSize: JasperPlayerViewSize?
    ): JasperPlaybackInformation {
        // Only this DLAR-enriched metadata goes into the result; the live checks below still read
        // the session's metadata, which copy leaves with the same isLive.
        val manifestMetadata = applyDlarParameters(
            brand,
            destination,
            sessionInformation.manifestMetadata,
            currentContentMetadata,
            playerId,
            hostApplicationAnalyticsInformation,
            playerViewSize,
        )

        // A missing player configuration gives a null auto-play strategy and streaming control,
        // and the DEFAULT performance restrictions.
        return JasperPlaybackInformation(
            autoPlayStrategy = brandConfiguration.playerConfiguration?.autoPlayStrategy,
            manifestMetadata = manifestMetadata,
            contentMetadata = currentContentMetadata,
            destination = destination,
            startPositionInSeconds = sessionInformation.playbackStartPositionInSeconds,
            startMuted = (sessionInformation.playbackRequest as? JasperPlaybackRequest.Streaming)?.startMuted
                ?: false,
            shouldStartWithDescribedVideoActive = brandConfiguration.playerConfiguration.isDescribedVideoEnabled() && userSettingsUseCase.describedVideoActive == true,
            performanceRestrictions = JasperPlaybackPerformanceRestrictions.buildDataRestrictions(
                isLive = sessionInformation.manifestMetadata.isLive,
                platformModel = platformInformation.model,
                configuration = brandConfiguration.playerConfiguration?.performanceRestrictions ?: JasperBrandPlayerPerformanceRestrictionsConfiguration.DEFAULT
            ),
            streamingControlConfiguration = brandConfiguration.playerConfiguration?.streamingControl?.toStreamingControlConfiguration(
                sessionInformation.manifestMetadata.isLive,
                isSurroundSoundAllowed(sessionInformation.playbackSessionContext.comingFrom),
                sessionInformation.playbackSessionContext.comingFrom,
                defaultStreamingControlConfiguration
            )
        )
    }
}
