package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.api.adapter.DataAdapterProvider
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.getCapiConfigurationOrLegacy
import ca.zenvazo.jasper.api.config.models.getDrmLicenceServerUrlOrDefault
import ca.zenvazo.jasper.api.config.models.getEnabledSkipBreaks
import ca.zenvazo.jasper.api.config.models.getPulseIntervalInSecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getShouldUsePlaybackEndpoint
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.usecase.BlackoutUseCase
import ca.zenvazo.jasper.usecase.HeartbeatUseCase
import ca.zenvazo.jasper.usecase.JasperPlaybackContextUseCase
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.usecase.LiveRelatedContentUseCase
import ca.zenvazo.jasper.usecase.MetadataUseCase
import ca.zenvazo.jasper.usecase.PreviewPlayerUseCase
import ca.zenvazo.jasper.usecase.RelatedContentUseCase
import ca.zenvazo.jasper.usecase.ScheduleUseCase
import ca.zenvazo.jasper.usecase.TrickPlayUseCase
import ca.zenvazo.jasper.usecase.UpNextUseCase
import ca.zenvazo.jasper.usecase.UseCaseFactory
import ca.zenvazo.jasper.webvtt.TrickPlayWebVttParserImpl

import org.reactivestreams.Publisher

/**
 * Every create method builds a new instance on each call, and nothing here is cached. Callers that
 * need one shared instance, such as a ScheduleUseCase, must create it once and pass it in.
 */
internal class UseCaseFactoryImpl(
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    private val dataAdapterProvider: DataAdapterProvider
) : UseCaseFactory {
    /**
     * playerConfiguration is nullable, and isEnabled is called on the nullable result. A brand
     * with no player block still yields a plain Boolean here.
     */
    override fun createBlackoutUseCase(): BlackoutUseCase = BlackoutUseCaseImpl(
        blackoutService = dataAdapterProvider.blackoutDataAdapter,
        blackoutEnabled = brandConfiguration.playerConfiguration?.blackout.isEnabled()
    )

    /**
     * The language stream is supplied by the caller here. The other use cases below read the
     * process-wide JasperBootstrap.uiLanguage instead.
     */
    override fun createContentUseCase(uiLanguage: Publisher<JasperLanguage>): JasperPlaybackContextUseCase =
        PlaybackContextUseCaseImpl(
            playbackContextDataAdapter = dataAdapterProvider.playbackContextDataAdapter,
            uiLanguage = uiLanguage
        )

    /**
     * Both the enabled flag and the pulse interval come from the same concurrency block. When that
     * block is missing, the interval falls back to its default.
     */
    override fun createHeartbeatUseCase(authenticationUseCase: JasperAuthenticationUseCase): HeartbeatUseCase =
        HeartbeatUseCaseImpl(
            heartbeatDataAdapter = dataAdapterProvider.heartbeatDataAdapter,
            authenticationUseCase = authenticationUseCase,
            isEnabled = brandConfiguration.playerConfiguration?.concurrency.isEnabled(),
            pulseIntervalInSeconds = brandConfiguration.playerConfiguration?.concurrency.getPulseIntervalInSecondsOrDefault()
        )

    /**
     * JasperBootstrap values are read when this method runs, so JasperBootstrap must already be
     * set up by then.
     */
    override fun createLiveRelatedContentUseCase(scheduleUseCase: ScheduleUseCase): LiveRelatedContentUseCase =
        LiveRelatedContentUseCaseImpl(
            playerConfiguration = playerConfiguration,
            brandPlayerConfiguration = brandConfiguration.playerConfiguration,
            relatedContentDataAdapter = dataAdapterProvider.relatedContentDataAdapter,
            uiLanguage = JasperBootstrap.uiLanguage,
            scheduleUseCase = scheduleUseCase
        )

    /**
     * This mixes per-player values from playerConfiguration with brand values and global
     * JasperBootstrap state. All of them are captured at creation, so later changes to the
     * configuration are not seen by this instance.
     */
    override fun createMetadataUseCase(contentUseCase: JasperPlaybackContextUseCase): MetadataUseCase =
        MetadataUseCaseImpl(
            contentUseCase = contentUseCase,
            manifestDataAdapter = dataAdapterProvider.manifestDataAdapter,
            destinationCode = playerConfiguration.destinationCode,
            platform = JasperBootstrap.platformInformation.platform,
            deviceId = JasperBootstrap.deviceId,
            uiLanguage = JasperBootstrap.uiLanguage,
            manifestTypes = JasperBootstrap.manifestTypes,
            maxStreamingQuality = brandConfiguration.playerConfiguration?.maxStreamingQuality,
            usePlaybackEndpoint = brandConfiguration.apiConfiguration.getCapiConfigurationOrLegacy().getShouldUsePlaybackEndpoint(),
            drmLicenceServerUrl = brandConfiguration.apiConfiguration.getDrmLicenceServerUrlOrDefault(),
            enabledSkipBreaks = brandConfiguration.playerConfiguration?.skipBreaks.getEnabledSkipBreaks(),
            deviceCapabilityService = JasperBootstrap.deviceCapabilityService
        )

    /**
     * This use case receives the whole brand configuration rather than selected fields.
     */
    override fun createPreviewPlayerUseCase(
        scheduleUseCase: ScheduleUseCase
    ): PreviewPlayerUseCase = PreviewPlayerUseCaseImpl(
        previewPlayerDataAdapter = dataAdapterProvider.previewPlayerDataAdapter,
        playerConfiguration = playerConfiguration,
        brandConfiguration = brandConfiguration,
        scheduleUseCase = scheduleUseCase
    )

    override fun createRelatedContentUseCase(contentUseCase: JasperPlaybackContextUseCase): RelatedContentUseCase =
        RelatedContentUseCaseImpl(
            playerConfiguration = playerConfiguration,
            brandPlayerConfiguration = brandConfiguration.playerConfiguration,
            relatedContentDataAdapter = dataAdapterProvider.relatedContentDataAdapter,
            uiLanguage = JasperBootstrap.uiLanguage
        )

    /**
     * Live related content and the preview player both take a ScheduleUseCase. Build it here once
     * and pass the same instance to both.
     */
    override fun createScheduleUseCase(): ScheduleUseCase = ScheduleUseCaseImpl(
        scheduleDataAdapter = dataAdapterProvider.scheduleDataAdapter
    )

    override fun createSeriesUseCase(): JasperSeriesUseCase = SeriesUseCaseImpl(
        seriesService = dataAdapterProvider.seriesDataAdapter,
        uiLanguage = JasperBootstrap.uiLanguage
    )

    /**
     * Each trick-play use case gets its own WebVTT parser instance.
     */
    override fun createTrickPlayUseCase(): TrickPlayUseCase = TrickPlayUseCaseImpl(
        manifestDataAdapter = dataAdapterProvider.manifestDataAdapter,
        trickPlayWebVttParser = TrickPlayWebVttParserImpl(),
        platformInformation = JasperBootstrap.platformInformation
    )

    override fun createUpNextUseCase(
        contentUseCase: JasperPlaybackContextUseCase,
        authenticationUseCase: JasperAuthenticationUseCase
    ): UpNextUseCase {
        return UpNextUseCaseImpl(
            authenticationUseCase = authenticationUseCase,
            upNextDataAdapter = dataAdapterProvider.upNextDataAdapter,
            uiLanguage = JasperBootstrap.uiLanguage
        )
    }
}
