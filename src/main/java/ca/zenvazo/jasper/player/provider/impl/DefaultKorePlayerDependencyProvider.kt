package ca.zenvazo.jasper.player.provider.impl

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.impl.DisplayAdsRepositoryImpl
import ca.zenvazo.jasper.advertising.impl.DisplayAdsUseCaseImpl
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperPlatformAnalyticsProvider
import ca.zenvazo.jasper.analytics.welredor.WelredorUseCase
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.config.models.getDlarBeaconingUrlOrDefault
import ca.zenvazo.jasper.api.config.models.getLoadingTimeoutLimitInSecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getPapiBaseUrlOrDefault
import ca.zenvazo.jasper.api.config.models.getRecoBaseUrlOrDefault
import ca.zenvazo.jasper.api.config.models.getRecoBookmarkIntervalUrlOrDefault
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.api.dlar.DLARRepository
import ca.zenvazo.jasper.api.dlar.impl.DLARRepositoryImpl
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.papi.repositories.PapiRepository
import ca.zenvazo.jasper.api.papi.repositories.impl.PapiRepositoryImpl
import ca.zenvazo.jasper.api.papi.usecase.WatchNextUseCase
import ca.zenvazo.jasper.api.papi.usecase.impl.WatchNextUseCaseImpl
import ca.zenvazo.jasper.api.reco.repository.RecoRepository
import ca.zenvazo.jasper.api.reco.repository.impl.RecoRepositoryImpl
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.cast.usecase.impl.WebCastDependenciesProviderImpl
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.connectivity.JasperConnectivityUseCase
import ca.zenvazo.jasper.dlar.impl.DLARBeaconingUseCaseImpl
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperErrorHandlerUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformConfigurationUseCase
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.coordinator.impl.NextContentCoordinatorImpl
import ca.zenvazo.jasper.player.factory.AnalyticsUseCaseFactory
import ca.zenvazo.jasper.player.factory.TelemetryDispatcherFactory
import ca.zenvazo.jasper.player.factory.impl.PlayerViewModelControllerFactoryImpl
import ca.zenvazo.jasper.player.helper.PastBlackoutHelper
import ca.zenvazo.jasper.player.helper.impl.PastBlackoutHelperImpl
import ca.zenvazo.jasper.player.impl.EndContentCoordinatorImpl
import ca.zenvazo.jasper.player.impl.ErrorHandlerUseCaseImpl
import ca.zenvazo.jasper.player.impl.PlaybackSessionImpl
import ca.zenvazo.jasper.player.manifest.impl.PlaybackInformationUseCaseImpl
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.monitor.LiveBufferMonitor
import ca.zenvazo.jasper.player.monitor.LivePlaybackBlackoutMonitor
import ca.zenvazo.jasper.player.monitor.LoadingTimeoutMonitor
import ca.zenvazo.jasper.player.monitor.impl.LiveBufferMonitorImpl
import ca.zenvazo.jasper.player.monitor.impl.LivePlaybackBlackoutMonitorImpl
import ca.zenvazo.jasper.player.monitor.impl.LoadingTimeoutMonitorImpl
import ca.zenvazo.jasper.player.provider.KorePlayerDependencyProvider
import ca.zenvazo.jasper.player.provider.PlatformPlayerHelperProvider
import ca.zenvazo.jasper.player.sessionInfo
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionUseCase
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.usecase.BlackoutUseCase
import ca.zenvazo.jasper.usecase.HeartbeatUseCase
import ca.zenvazo.jasper.usecase.JasperPlaybackContextUseCase
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.usecase.LiveRelatedContentUseCase
import ca.zenvazo.jasper.usecase.MetadataUseCase
import ca.zenvazo.jasper.usecase.RelatedContentUseCase
import ca.zenvazo.jasper.usecase.ScheduleUseCase
import ca.zenvazo.jasper.usecase.TrickPlayUseCase
import ca.zenvazo.jasper.usecase.UpNextUseCase
import ca.zenvazo.jasper.usecase.UseCaseFactory
import ca.zenvazo.jasper.usecase.impl.BookmarkUseCaseImpl
import ca.zenvazo.jasper.usecase.impl.UseCaseFactoryBuilderImpl
import ca.zenvazo.jasper.utils.JasperMemoryTracker
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.videoQuality.JasperVideoResolutionTracker

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

import kotlin.time.Duration

import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

/**
 * Default implementation of [KorePlayerDependencyProvider].
 *
 * @property brandConfiguration The brand configuration for the current Jasper instance.
 * @property playerConfiguration The player configuration for the instance of jasper.
 * @property platformAnalyticsProvider Provider of analytics information/behaviour that is specific the platform on which Jasper runs.
 * @property hostApplicationAnalyticsInformation Provides analytics information related to the host application.
 */
class DefaultKorePlayerDependencyProvider(
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    override val platformAnalyticsProvider: JasperPlatformAnalyticsProvider = JasperPlatformAnalyticsProvider.empty,
    override val hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
) :
    KorePlayerDependencyProvider {
    /**
     * These JasperBootstrap values are read once, when this provider is constructed. A later
     * change to JasperBootstrap does not reach an existing provider.
     */
    override val brandImageFlowResourceProvider: JasperImageFlowProvider = JasperBootstrap.brandImageFlowResourceProvider
    override val uiLanguage: Publisher<JasperLanguage> = JasperBootstrap.uiLanguage
    override val platformInformation: JasperPlatformInformation = JasperBootstrap.platformInformation
    override val deviceId: String? = JasperBootstrap.deviceId
    override val i18n: I18N = JasperBootstrap.i18n
    override val authenticationUseCase: JasperAuthenticationUseCase = JasperBootstrap.authenticationUseCase

    /**
     * Built once per instance, so the authentication state passed in is the one read at
     * construction and later sign-in or sign-out does not reach this factory. It must stay
     * declared below authenticationUseCase: Kotlin runs property initializers in declaration
     * order, and moving it above would read that property before it is assigned.
     */
    private val useCaseFactory: UseCaseFactory =
        UseCaseFactoryBuilderImpl(playerConfiguration, brandConfiguration, authenticationUseCase.isAuthenticated).build()
    /**
     * Shared by the up-next, metadata and related-content use cases declared below, so they all
     * see one content context. Those properties must stay below this one or they would receive an
     * unassigned value during construction.
     */
    private val playbackContextUseCase: JasperPlaybackContextUseCase =
        useCaseFactory.createContentUseCase(uiLanguage)

    /**
     * A new queue per provider instance rather than one taken from JasperBootstrap.
     */
    override val uiQueue: TrikotDispatchQueue = UIThreadDispatchQueue()
    override val debugOverlayVisible: BehaviorSubject<Boolean> = JasperBootstrap.debugOverlayVisible
    override val adsUseCase: JasperAdsUseCase = JasperBootstrap.adsUseCase
    override val welredorUseCase: WelredorUseCase = JasperBootstrap.welredorUseCase
    override val deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase = JasperBootstrap.deviceScreenSizeUseCase
    override val platformConfigurationUseCase: JasperPlatformConfigurationUseCase =
        JasperBootstrap.platformConfigurationUseCase
    override val connectivityUseCase: JasperConnectivityUseCase = JasperBootstrap.connectivityUseCase
    override val accessibilityUseCase: JasperAccessibilityUseCase = JasperBootstrap.accessibilityUseCase
    override val heartbeatUseCase: HeartbeatUseCase =
        useCaseFactory.createHeartbeatUseCase(authenticationUseCase)
    /**
     * Starts as false, so overlays and controls are enabled until something pushes true. Each
     * provider has its own subject.
     */
    override val overlaysAndControlsDisabled: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    override val upNextUseCase: UpNextUseCase =
        useCaseFactory.createUpNextUseCase(playbackContextUseCase, authenticationUseCase)
    override val userSettingsUseCase: JasperUserSettingsUseCase = JasperBootstrap.userSettingsUseCase
    override val metadataUseCase: MetadataUseCase = useCaseFactory.createMetadataUseCase(playbackContextUseCase)
    override val scheduleUseCase: ScheduleUseCase = useCaseFactory.createScheduleUseCase()
    override val seriesUseCase: JasperSeriesUseCase = useCaseFactory.createSeriesUseCase()
    override val relatedContentUseCase: RelatedContentUseCase = useCaseFactory.createRelatedContentUseCase(playbackContextUseCase)
    /**
     * Uses scheduleUseCase from the line above, so this must stay declared after it.
     */
    override val liveRelatedContentUseCase: LiveRelatedContentUseCase = useCaseFactory.createLiveRelatedContentUseCase(scheduleUseCase)

    /**
     * Reads the PAPI base URL from the API configuration, falling back to the default when it is
     * absent. The backoff policy is null when the brand has no player configuration.
     */
    private val papiRepository: PapiRepository = PapiRepositoryImpl(
        JasperBootstrap.httpRequestFactory,
        brandConfiguration.apiConfiguration.getPapiBaseUrlOrDefault(),
        authenticationUseCase,
        brandConfiguration.playerConfiguration?.httpBackoffPolicy
    )
    override val watchNextUseCase: WatchNextUseCase =
        WatchNextUseCaseImpl(playerConfiguration.destinationCode, papiRepository, playerConfiguration.brand)

    /**
     * Gets the same HTTP factory and backoff policy as PAPI, plus the background request service
     * and a separate bookmark interval URL.
     */
    private val recoRepository: RecoRepository =
        RecoRepositoryImpl(
            JasperBootstrap.httpRequestFactory,
            brandConfiguration.apiConfiguration.getRecoBaseUrlOrDefault(),
            brandConfiguration.apiConfiguration.getRecoBookmarkIntervalUrlOrDefault(),
            brandConfiguration.playerConfiguration?.httpBackoffPolicy,
            JasperConfiguration.backgroundHttpRequestService
        )

    /**
     * Must be declared above dlarBeaconingUseCase, which takes this repository during
     * construction.
     */
    private val dlarRepository: DLARRepository =
        DLARRepositoryImpl(
            JasperBootstrap.httpRequestFactory,
            brandConfiguration.apiConfiguration.getDlarBeaconingUrlOrDefault(),
            brandConfiguration.playerConfiguration?.httpBackoffPolicy
        )

    override val dlarBeaconingUseCase: DLARBeaconingUseCaseImpl =
        DLARBeaconingUseCaseImpl(dlarRepository)

    override val videoQualityTracker = JasperVideoResolutionTracker()

    /**
     * Deferred so JasperConfiguration.memoryTracker is read on first use of memoryTracker rather
     * than at construction. Kotlin's default lazy is synchronized, so concurrent first accesses
     * still get a single value.
     */
    private val memoryTrackerLazy =
        lazy { createMemoryTracker() }

    /**
     * Bookmarking is switched by brand config. isEnabled() is called on a possibly null value, so
     * a brand without player configuration still yields a flag here. recoRepository must be
     * declared above this property.
     */
    override val bookmarkUseCase: BookmarkUseCaseImpl = BookmarkUseCaseImpl(
        recoRepository,
        authenticationUseCase,
        brandConfiguration.playerConfiguration?.bookmark.isEnabled(),
        playerConfiguration.destinationCode
    )

    override val blackoutUseCase: BlackoutUseCase = useCaseFactory.createBlackoutUseCase()

    override val clipboardUseCase: JasperClipboardUseCase = JasperBootstrap.clipboardUseCase
    override val configurationExplorerUseCase: JasperConfigurationExplorerUseCase =
        JasperBootstrap.configurationExplorerUseCase
    override val rootedDeviceDetectionUseCase: JasperRootedDeviceDetectionUseCase =
        JasperBootstrap.rootedDeviceDetectionUseCase
    override val errorHandlerUseCase: JasperErrorHandlerUseCase = ErrorHandlerUseCaseImpl()
    override val trickPlayUseCase: TrickPlayUseCase = useCaseFactory.createTrickPlayUseCase()
    /**
     * The timeout comes from the brand player configuration and falls back to the default limit
     * when that configuration or value is missing.
     */
    override val loadingTimeoutMonitor: LoadingTimeoutMonitor =
        LoadingTimeoutMonitorImpl(brandConfiguration.playerConfiguration.getLoadingTimeoutLimitInSecondsOrDefault())

    /**
     * A real cast dependency provider is built only when the platform is WEB. Every other platform
     * gets the none instance and never touches JasperBootstrap.castRemoteUseCase.
     */
    override val webCastDependenciesProvider: JasperWebCastDependenciesProvider =
        if (platformInformation.platform == JasperPlatform.WEB) {
            WebCastDependenciesProviderImpl(JasperBootstrap.castRemoteUseCase)
        } else {
            JasperWebCastDependenciesProvider.none
        }
    override val castRequestUseCase: JasperCastRequestUseCase = JasperBootstrap.castRequestUseCase
    override val toastUseCase: JasperToastUseCase = JasperBootstrap.toastUseCase
    override val instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase =
        JasperBootstrap.instanceSnapshotManagementUseCase
    /**
     * Receives userSettingsUseCase and platformInformation, so both must stay declared above this
     * property.
     */
    override val playbackInformationUseCase: PlaybackInformationUseCaseImpl = PlaybackInformationUseCaseImpl(
        brandConfiguration,
        authenticationUseCase,
        platformInformation,
        playerConfiguration.brandConfigurationEnvironment,
        userSettingsUseCase,
        hostApplicationAnalyticsInformation
    )

    override val dataPrivacy: Publisher<JasperDataPrivacyConfiguration> = JasperBootstrap.dataPrivacy

    /**
     * One display ads repository per provider, private to displayAdsUseCase.
     */
    private val displayAdsRepository = DisplayAdsRepositoryImpl()
    /**
     * Consumes adsUseCase, welredorUseCase, uiLanguage and dataPrivacy, which must all stay
     * declared above it.
     */
    override val displayAdsUseCase: DisplayAdsUseCaseImpl = DisplayAdsUseCaseImpl(
        adsUseCase,
        welredorUseCase,
        displayAdsRepository,
        uiLanguage,
        dataPrivacy
    )

    /**
     * Passes this provider while the constructor is still running. Any property declared after
     * this line is not yet assigned when the factory is built, so new properties the factory needs
     * must be declared above it.
     */
    override val playerViewModelControllerFactory: PlayerViewModelControllerFactoryImpl =
        PlayerViewModelControllerFactoryImpl(this, playerConfiguration, brandConfiguration)

    /**
     * Returns a new coordinator on each call. It shares this provider's watchNextUseCase and
     * uiLanguage, and its subscriptions are tied to the given cancellableManager.
     */
    override fun createEndContentCoordinator(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        nextContentItem: Publisher<DataState<JasperPlaybackContext, Throwable>>,
        isWatchNextEnabled: Boolean,
        platform: JasperPlatform,
        isLive: Publisher<Boolean>,
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
        cancellableManager: CancellableManager
    ): EndContentCoordinatorImpl =
        EndContentCoordinatorImpl(
            contentMetadata,
            nextContentItem,
            watchNextUseCase,
            uiLanguage,
            isWatchNextEnabled,
            platform,
            isLive,
            currentPlaybackSession,
            cancellableManager
        )

    /**
     * Returns a new coordinator on each call. It shares this provider's upNextUseCase, and the
     * callbacks let it switch the current playback request without holding the player.
     */
    override fun createNextContentCoordinator(
        playerState: Publisher<JasperPlayerState>,
        playbackRequests: Publisher<List<JasperPlaybackRequest>>,
        currentPlaybackSession: Publisher<JasperPlaybackSession>,
        relatedPlaybackContexts: Publisher<DataState<List<JasperPlaybackContext>, Throwable>>,
        isLive: Publisher<Boolean>,
        updateCurrentPlaybackRequest: (JasperPlaybackRequest, JasperPlaybackSessionContext) -> Unit,
        updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
        onPlayerPlaybackSessionEnded: () -> Unit
    ): NextContentCoordinatorImpl =
        NextContentCoordinatorImpl(
            playerConfiguration = playerConfiguration,
            brandConfiguration = brandConfiguration,
            upNextUseCase = upNextUseCase,
            playerState = playerState,
            playbackRequests = playbackRequests,
            currentPlaybackSession = currentPlaybackSession,
            isAuthenticated = authenticationUseCase.isAuthenticated,
            relatedPlaybackContexts = relatedPlaybackContexts,
            isLive = isLive,
            updateCurrentPlaybackRequest = updateCurrentPlaybackRequest,
            updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
            onPlayerPlaybackSessionEnded = onPlayerPlaybackSessionEnded
        )

    /**
     * Each read returns the value cached by memoryTrackerLazy, so the configured tracker is
     * resolved at most once per provider.
     */
    override val memoryTracker: JasperMemoryTracker get() = memoryTrackerLazy.value

    private fun createMemoryTracker() = JasperConfiguration.memoryTracker

    /**
     * Builds a new helper on each call from the session's sessionInfo and the given media
     * duration. It is only used by createLiveBufferMonitor.
     */
    private fun createPastBlackoutHelper(
        currentPlaybackSession: Publisher<JasperPlaybackSession>,
        mediaDuration: Publisher<JasperOptional<Duration>>
    ): PastBlackoutHelper =
        PastBlackoutHelperImpl(
            sessionInfo = currentPlaybackSession.sessionInfo(),
            mediaDuration = mediaDuration,
            blackoutUseCase = blackoutUseCase,
            destinationCode = playerConfiguration.destinationCode,
        )

    /**
     * Live buffering is enabled only when the brand config says so. The monitor always gets its
     * own past-blackout helper.
     */
    override fun createLiveBufferMonitor(
        currentPlaybackSession: Publisher<JasperPlaybackSession>,
        mediaDuration: Publisher<JasperOptional<Duration>>
    ): LiveBufferMonitor =
        LiveBufferMonitorImpl(
            isLiveBufferEnabled = brandConfiguration.playerConfiguration?.liveBuffer.isEnabled(),
            pastBlackoutHelper = createPastBlackoutHelper(currentPlaybackSession, mediaDuration),
        )

    override fun provideAnalyticsUseCaseFactory(platformPlayer: JasperPlatformPlayer): AnalyticsUseCaseFactory =
        AnalyticsUseCaseFactory(
            platformPlayer,
            playerConfiguration,
            brandConfiguration,
            this
        )

    /**
     * Shares blackoutUseCase with the past-blackout helper, so both read the same blackout source.
     */
    override fun provideLivePlaybackBlackoutMonitor(applicationStateCancellableManager: CancellableManager): LivePlaybackBlackoutMonitor =
        LivePlaybackBlackoutMonitorImpl(
            brandPlayerConfiguration = brandConfiguration.playerConfiguration,
            blackoutUseCase = blackoutUseCase,
            applicationStateCancellableManager = applicationStateCancellableManager
        )

    /**
     * Returns a new helper provider on each call, scoped to the given cancellableManager.
     */
    override fun providePlatformPlayerHelperProvider(
        platformPlayer: JasperPlatformPlayer,
        nativePlayer: Publisher<Any>,
        cancellableManager: CancellableManager
    ): PlatformPlayerHelperProvider = DefaultPlatformPlayerHelperProvider(
        platformPlayer,
        nativePlayer,
        playerConfiguration,
        platformInformation,
        brandConfiguration,
        userSettingsUseCase,
        cancellableManager
    )

    /**
     * The schedule use case comes from the caller, not from this provider's scheduleUseCase
     * property. The session shares this provider's metadata, authentication and bookmark use
     * cases.
     */
    override fun providePlaybackSession(
        playbackRequest: JasperPlaybackRequest,
        playerConfig: JasperPlayerConfiguration,
        currentTimestamp: Publisher<Duration>,
        playerState: Publisher<JasperPlayerState>,
        playbackSessionContext: JasperPlaybackSessionContext,
        supportedHDRFormat: JasperSupportedHDRFormat,
        scheduleUseCase: ScheduleUseCase,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
        liveDate: Publisher<Instant>,
        customMetadataOverride: Publisher<JasperOptional<JasperCustomMetadata>>,
    ): JasperPlaybackSession =
        PlaybackSessionImpl(
            metadataUseCase,
            authenticationUseCase,
            bookmarkUseCase,
            playbackRequest,
            playerConfig,
            playerState,
            brandConfiguration,
            playbackSessionContext,
            supportedHDRFormat,
            scheduleUseCase,
            liveScheduleConfiguration,
            liveDate,
            customMetadataOverride,
        )

    /**
     * Returns a new factory on each call, bound to the given platform player.
     */
    override fun provideTelemetryDispatcherFactory(platformPlayer: JasperPlatformPlayer): TelemetryDispatcherFactory =
        TelemetryDispatcherFactory(platformPlayer)
}
