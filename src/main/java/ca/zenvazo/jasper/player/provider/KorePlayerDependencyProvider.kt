package ca.zenvazo.jasper.player.provider

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperPlatformAnalyticsProvider
import ca.zenvazo.jasper.analytics.welredor.WelredorUseCase
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.papi.usecase.WatchNextUseCase
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.connectivity.JasperConnectivityUseCase
import ca.zenvazo.jasper.dlar.DLARBeaconingUseCase
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperEndContentCoordinator
import ca.zenvazo.jasper.player.JasperErrorHandlerUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformConfigurationUseCase
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.coordinator.NextContentCoordinator
import ca.zenvazo.jasper.player.factory.AnalyticsUseCaseFactory
import ca.zenvazo.jasper.player.factory.PlayerViewModelControllerFactory
import ca.zenvazo.jasper.player.factory.TelemetryDispatcherFactory
import ca.zenvazo.jasper.player.manifest.PlaybackInformationUseCase
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.monitor.LiveBufferMonitor
import ca.zenvazo.jasper.player.monitor.LivePlaybackBlackoutMonitor
import ca.zenvazo.jasper.player.monitor.LoadingTimeoutMonitor
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionUseCase
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.usecase.BlackoutUseCase
import ca.zenvazo.jasper.usecase.BookmarkUseCase
import ca.zenvazo.jasper.usecase.HeartbeatUseCase
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.usecase.LiveRelatedContentUseCase
import ca.zenvazo.jasper.usecase.MetadataUseCase
import ca.zenvazo.jasper.usecase.RelatedContentUseCase
import ca.zenvazo.jasper.usecase.ScheduleUseCase
import ca.zenvazo.jasper.usecase.TrickPlayUseCase
import ca.zenvazo.jasper.usecase.UpNextUseCase
import ca.zenvazo.jasper.utils.JasperMemoryTracker
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.videoQuality.JasperVideoResolutionTracker

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject

import kotlin.time.Duration

import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

/**
 * Supplies the shared use cases, monitors and factories the player is built from. The provide and
 * create methods build objects from per-player inputs; the properties expose shared instances.
 */
interface KorePlayerDependencyProvider  {
    /**
     * Scoped to the given platform player, so a new player needs a new factory call.
     */
    fun provideAnalyticsUseCaseFactory(platformPlayer: JasperPlatformPlayer): AnalyticsUseCaseFactory
    fun provideTelemetryDispatcherFactory(platformPlayer: JasperPlatformPlayer): TelemetryDispatcherFactory
    /**
     * The blackout monitor's subscriptions are tied to the passed manager; cancelling it stops the
     * monitoring.
     */
    fun provideLivePlaybackBlackoutMonitor(cancellableManager: CancellableManager): LivePlaybackBlackoutMonitor
    /**
     * nativePlayer is untyped because the underlying player object differs per platform.
     */
    fun providePlatformPlayerHelperProvider(
        platformPlayer: JasperPlatformPlayer,
        nativePlayer: Publisher<Any>,
        cancellableManager: CancellableManager
    ): PlatformPlayerHelperProvider

    /**
     * mediaDuration is optional because the duration may be unknown, such as before media loads.
     */
    fun createLiveBufferMonitor(
        currentPlaybackSession: Publisher<JasperPlaybackSession>,
        mediaDuration: Publisher<JasperOptional<Duration>>
    ): LiveBufferMonitor

    /**
     * The coordinator chooses what plays next. It loads a request or content id through the two
     * update callbacks, and calls onPlayerPlaybackSessionEnded when nothing follows.
     */
    fun createNextContentCoordinator(
        playerState: Publisher<JasperPlayerState>,
        playbackRequests: Publisher<List<JasperPlaybackRequest>>,
        currentPlaybackSession: Publisher<JasperPlaybackSession>,
        relatedPlaybackContexts: Publisher<DataState<List<JasperPlaybackContext>, Throwable>>,
        isLive: Publisher<Boolean>,
        updateCurrentPlaybackRequest: (JasperPlaybackRequest, JasperPlaybackSessionContext) -> Unit,
        updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
        onPlayerPlaybackSessionEnded: () -> Unit
    ): NextContentCoordinator

    /**
     * currentPlaybackSession is a BehaviorSubject, not a plain publisher, so the coordinator can
     * read or set the session directly. isWatchNextEnabled is fixed when the coordinator is
     * created.
     */
    fun createEndContentCoordinator(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        nextPlaybackContext: Publisher<DataState<JasperPlaybackContext, Throwable>>,
        isWatchNextEnabled: Boolean,
        platform: JasperPlatform,
        isLive: Publisher<Boolean>,
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
        cancellableManager: CancellableManager
    ): JasperEndContentCoordinator

    /**
     * Builds one session per playback request. Live inputs (schedule, liveDate, configuration) are
     * passed even for on-demand requests. customMetadataOverride replaces metadata only when it
     * holds a value.
     */
    fun providePlaybackSession(
        playbackRequest: JasperPlaybackRequest,
        playerConfig: JasperPlayerConfiguration,
        currentTimestamp: Publisher<Duration>,
        playerState: Publisher<JasperPlayerState>,
        playbackSessionContext: JasperPlaybackSessionContext,
        supportedHDRFormat: JasperSupportedHDRFormat,
        scheduleUseCase: ScheduleUseCase,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
        liveDate: Publisher<Instant>,
        customMetadataOverride: Publisher<JasperOptional<JasperCustomMetadata>>
    ): JasperPlaybackSession

    val i18n: I18N
    val upNextUseCase: UpNextUseCase
    val watchNextUseCase: WatchNextUseCase
    val memoryTracker: JasperMemoryTracker
    val videoQualityTracker: JasperVideoResolutionTracker
    val playbackInformationUseCase: PlaybackInformationUseCase
    val platformInformation: JasperPlatformInformation
    val platformConfigurationUseCase: JasperPlatformConfigurationUseCase
    val playerViewModelControllerFactory: PlayerViewModelControllerFactory
    val uiQueue: TrikotDispatchQueue
    /**
     * Null when no device id is available.
     */
    val deviceId: String?
    val uiLanguage: Publisher<JasperLanguage>
    val castRequestUseCase: JasperCastRequestUseCase
    val webCastDependenciesProvider: JasperWebCastDependenciesProvider
    val deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase
    val dlarBeaconingUseCase: DLARBeaconingUseCase
    val adsUseCase: JasperAdsUseCase
    val displayAdsUseCase: JasperDisplayAdsUseCase
    val rootedDeviceDetectionUseCase: JasperRootedDeviceDetectionUseCase
    /**
     * A shared mutable flag; any holder can show or hide the debug overlay.
     */
    val debugOverlayVisible: BehaviorSubject<Boolean>
    /**
     * A shared mutable flag read by all consumers, so setting it affects every overlay and control
     * together.
     */
    val overlaysAndControlsDisabled: BehaviorSubject<Boolean>
    val seriesUseCase: JasperSeriesUseCase
    val welredorUseCase: WelredorUseCase
    val scheduleUseCase: ScheduleUseCase
    val platformAnalyticsProvider: JasperPlatformAnalyticsProvider
    val connectivityUseCase: JasperConnectivityUseCase
    val userSettingsUseCase: JasperUserSettingsUseCase
    val bookmarkUseCase: BookmarkUseCase
    val metadataUseCase: MetadataUseCase
    val heartbeatUseCase: HeartbeatUseCase
    val liveRelatedContentUseCase: LiveRelatedContentUseCase
    val relatedContentUseCase: RelatedContentUseCase
    val toastUseCase: JasperToastUseCase
    val clipboardUseCase: JasperClipboardUseCase
    val authenticationUseCase: JasperAuthenticationUseCase
    val brandImageFlowResourceProvider: JasperImageFlowProvider
    val accessibilityUseCase: JasperAccessibilityUseCase
    val loadingTimeoutMonitor: LoadingTimeoutMonitor
    val errorHandlerUseCase: JasperErrorHandlerUseCase
    val trickPlayUseCase: TrickPlayUseCase
    val blackoutUseCase: BlackoutUseCase
    val dataPrivacy: Publisher<JasperDataPrivacyConfiguration>
    val instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase
    /**
     * Null when the host application supplies no analytics information.
     */
    val hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation?
    val configurationExplorerUseCase: JasperConfigurationExplorerUseCase
}
