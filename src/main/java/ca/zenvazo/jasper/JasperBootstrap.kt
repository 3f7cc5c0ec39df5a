package ca.zenvazo.jasper

import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationDataSourceRequest
import ca.zenvazo.jasper.accessibility.JasperAccessibilityService
import ca.zenvazo.jasper.advertising.AdsRepository
import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.impl.AdsRepositoryImpl
import ca.zenvazo.jasper.advertising.impl.AdsUseCaseImpl
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorService
import ca.zenvazo.jasper.analytics.welredor.WelredorUseCase
import ca.zenvazo.jasper.analytics.welredor.WelredorUseCaseImpl
import ca.zenvazo.jasper.api.CastRepositoryProvider
import ca.zenvazo.jasper.api.DefaultCastRepositoryProvider
import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.adapter.PlaybackContextDataAdapter
import ca.zenvazo.jasper.api.adapter.ScheduleDataAdapter
import ca.zenvazo.jasper.api.adapter.SeriesDataAdapter
import ca.zenvazo.jasper.api.capi.adapter.impl.CastContentDataAdapterImpl
import ca.zenvazo.jasper.api.capi.adapter.impl.CastScheduleDataAdapterImpl
import ca.zenvazo.jasper.api.capi.adapter.impl.CastSeriesDataAdapterImpl
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationRepository
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.impl.CastConfigurationUseCaseImpl
import ca.zenvazo.jasper.api.config.impl.JasperBrandConfigurationRepositoryImpl
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.api.impl.JasperHttpRequestFactoryImpl
import ca.zenvazo.jasper.authentication.AuthenticationRepository
import ca.zenvazo.jasper.authentication.AuthenticationRepositoryImpl
import ca.zenvazo.jasper.authentication.AuthenticationUseCaseImpl
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.JasperCastService
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.impl.CastRemoteUseCaseImpl
import ca.zenvazo.jasper.cast.usecase.impl.CastRequestUseCaseImpl
import ca.zenvazo.jasper.clipboard.ClipboardUseCaseImpl
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.configexplorer.ConfigurationExplorerUseCaseImpl
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.connectivity.ConnectivityUseCaseImpl
import ca.zenvazo.jasper.connectivity.JasperConnectivityService
import ca.zenvazo.jasper.connectivity.JasperConnectivityUseCase
import ca.zenvazo.jasper.datasources.impl.BrandConfigurationNetworkDataSourceImpl
import ca.zenvazo.jasper.datasources.impl.ExpiringStorageDataSourceImpl
import ca.zenvazo.jasper.i18n.JasperDynamicI18N
import ca.zenvazo.jasper.i18n.JasperI18NHelper
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperCastViewModelListener
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformConfigurationUseCase
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlayerInstanceListener
import ca.zenvazo.jasper.player.impl.AccessibilityUseCaseImpl
import ca.zenvazo.jasper.player.impl.DeviceScreenSizeUseCaseImpl
import ca.zenvazo.jasper.player.impl.PlatformConfigurationUseCaseImpl
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionUseCase
import ca.zenvazo.jasper.security.impl.RootedDeviceDetectionUseCaseImpl
import ca.zenvazo.jasper.services.JasperDeviceCapabilityService
import ca.zenvazo.jasper.state.InstanceSnapshotManagementUseCaseImpl
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.storage.JasperFileStorage
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.toast.ToastRepository
import ca.zenvazo.jasper.toast.impl.ToastRepositoryImpl
import ca.zenvazo.jasper.toast.impl.ToastUseCaseImpl
import ca.zenvazo.jasper.usecase.JasperPlaybackContextUseCase
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.usecase.ScheduleUseCase
import ca.zenvazo.jasper.usecase.impl.PlaybackContextUseCaseImpl
import ca.zenvazo.jasper.usecase.impl.ScheduleUseCaseImpl
import ca.zenvazo.jasper.usecase.impl.SeriesUseCaseImpl
import ca.zenvazo.jasper.usecase.impl.UserSettingsUseCaseImpl
import ca.zenvazo.jasper.utils.JasperMemoryTracker
import ca.zenvazo.jasper.viewmodels.JasperViewModelControllerFactory
import ca.zenvazo.jasper.viewmodels.ViewModelControllerFactoryImpl

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.distinctUntilChanged

import org.reactivestreams.Publisher

/**
 * Single holder of the shared use cases and repositories. The eager properties below read
 * JasperConfiguration when this object is first touched, so that configuration must already be
 * filled in by then. Everything declared "by lazy" is built on first use and then kept for the
 * life of the process.
 */
@JasperInternalAPI
public object JasperBootstrap {
    /**
     * Read once here, so later changes to JasperConfiguration.platformConfiguration do not reach
     * this object or the use cases built from it.
     */
    private val platformConfiguration: JasperPlatformConfiguration = JasperConfiguration.platformConfiguration
    private val deviceScreenSize = JasperConfiguration.deviceScreenSize

    /**
     * Replaceable at runtime through the atomic delegate. Only objects built after a replacement
     * see the new factory. castRepositoryProvider keeps whatever instance was current when it was
     * first created.
     */
    internal var httpRequestFactory: JasperHttpRequestFactory by atomic<JasperHttpRequestFactory>(
        JasperHttpRequestFactoryImpl(HttpConfiguration.httpRequestFactory)
    )

    internal var playerInstanceListener: JasperPlayerInstanceListener? by atomic<JasperPlayerInstanceListener?>(null)

    internal var castViewModelListener: JasperCastViewModelListener? by atomic<JasperCastViewModelListener?>(null)

    private val defaultOfflineRemoteConfiguration = JasperConfiguration.defaultOfflineRemoteConfiguration

    /**
     * fileStorage is a getter declared further down, not a stored field. Reading it here during
     * object initialisation is therefore safe regardless of declaration order.
     */
    private val brandConfigurationStorage: ExpiringStorageDataSourceImpl<JasperRemoteConfigurationDataSourceRequest, JasperBrandConfiguration> =
        ExpiringStorageDataSourceImpl(fileStorage, JasperBrandConfiguration.serializer())

    /**
     * Takes HttpConfiguration.httpRequestFactory directly, not the replaceable httpRequestFactory
     * above. Replacing httpRequestFactory has no effect on brand configuration downloads.
     */
    private val brandConfigurationNetworkDataSource: BrandConfigurationNetworkDataSourceImpl =
        BrandConfigurationNetworkDataSourceImpl(brandConfigurationStorage, HttpConfiguration.httpRequestFactory)

    /**
     * distinctUntilChanged keeps subscribers from re-running when the same privacy configuration
     * is pushed twice in a row.
     */
    public val dataPrivacy: Publisher<JasperDataPrivacyConfiguration> =
        JasperConfiguration.dataPrivacy.distinctUntilChanged()

    public val uiLanguage: Publisher<JasperLanguage> = JasperConfiguration.uiLanguage.distinctUntilChanged()

    /**
     * Built on first access, because it subscribes to uiLanguage and needs the translation maps
     * from JasperConfiguration to be set.
     */
    public val i18n: I18N by lazy { createDynamicI18n() }

    public val debugOverlayVisible: BehaviorSubject<Boolean> = JasperConfiguration.debugOverlayVisible

    private val castPlayerConfiguration = JasperConfiguration.castPlayerConfiguration

    public val userSettingsUseCase: JasperUserSettingsUseCase by lazy { createUserSettingsUseCase() }

    public val brandConfigurationRepository: JasperBrandConfigurationRepository by lazy { createBrandConfigurationRepository() }

    private val authenticationRepository: AuthenticationRepository by lazy { createAuthenticationRepository() }

    private val toastRepository: ToastRepository by lazy { createToastRepository() }

    public val castRequestUseCase: JasperCastRequestUseCase by lazy { createCastRequestUseCase() }

    public val authenticationUseCase: JasperAuthenticationUseCase by lazy { createAuthenticationUseCase() }

    public val toastUseCase: JasperToastUseCase by lazy { createToastUseCase() }

    public val accessibilityUseCase: JasperAccessibilityUseCase by lazy { createAccessibilityUseCase() }

    /**
     * Depends on brandConfigurationRepository, so the first access also creates that repository
     * and can throw if platformInformation is missing.
     */
    public val instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase by lazy {
        createInstanceSnapshotManagementUseCase()
    }

    internal val castConfigurationUseCase: JasperCastConfigurationUseCase by lazy { createCastConfigurationUseCase() }

    private val playbackContextDataAdapter: PlaybackContextDataAdapter by lazy { createCastContentDataAdapter() }

    internal val castContentUseCase: JasperPlaybackContextUseCase by lazy { createPlaybackContextUseCase() }

    /**
     * Creating this pulls in most of the cast graph: content, schedule, request, configuration,
     * authentication and user settings use cases.
     */
    public val castRemoteUseCase: JasperCastRemoteUseCase by lazy { createCastRemoteUseCase() }

    private val castRepositoryProvider: CastRepositoryProvider by lazy { createDefaultCastRepositoryProvider() }

    private val seriesDataAdapter: SeriesDataAdapter by lazy { createCastSeriesDataAdapter() }

    internal val castSeriesUseCase: JasperSeriesUseCase by lazy { createSeriesUseCase() }

    private val scheduleDataAdapter: ScheduleDataAdapter by lazy { createCastScheduleDataAdapter() }

    internal val castScheduleUseCase: ScheduleUseCase by lazy { createScheduleUseCase() }

    public val deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase by lazy { createDeviceScreenSizeUseCase() }

    private val adsRepository: AdsRepository by lazy { createAdsRepository() }

    public val adsUseCase: JasperAdsUseCase by lazy { createAdsUseCase() }

    internal val welredorUseCase: WelredorUseCase by lazy { createWelredorUseCase() }

    public val connectivityUseCase: JasperConnectivityUseCase by lazy { createConnectivityUseCase() }

    public val platformConfigurationUseCase: JasperPlatformConfigurationUseCase by lazy {
        createPlatformConfigurationUseCase()
    }

    public val clipboardUseCase: JasperClipboardUseCase by lazy { createClipboardUseCase() }

    public val configurationExplorerUseCase: JasperConfigurationExplorerUseCase by lazy {
        createConfigurationExplorerUseCase()
    }

    public val rootedDeviceDetectionUseCase: JasperRootedDeviceDetectionUseCase by lazy {
        createRootedDeviceDetectionUseCase()
    }

    /**
     * Returns the tracker set in JasperConfiguration at the time of first access. Later
     * reassignments are not picked up.
     */
    public val memoryTracker: JasperMemoryTracker by lazy { getConfiguredMemoryTracker() }

    public val viewModelControllerFactory: JasperViewModelControllerFactory by lazy { createViewModelControllerFactory() }

    /**
     * These getters re-read JasperConfiguration on every access, so they always reflect its
     * current values. This differs from the lazy properties above.
     */
    public val brandImageFlowResourceProvider: JasperImageFlowProvider
        get() = JasperConfiguration.brandImageFlowResourceProvider

    public val connectivityPublisher: Publisher<ConnectivityState> get() = JasperConfiguration.connectivityPublisher

    internal val deviceCapabilityService: JasperDeviceCapabilityService
        get() = JasperConfiguration.deviceCapabilityService

    /**
     * May be null. Consumers that need the latest value should read it at call time rather than
     * keep a copy.
     */
    public val deviceId: String? get() = JasperConfiguration.deviceId

    /**
     * Throws instead of returning an empty list when the host never supplied manifest types. Any
     * lazy use case that reads this fails on its first access.
     */
    public val manifestTypes: List<JasperManifestType>
        get() = JasperConfiguration.manifestTypes ?: throw IllegalStateException("Missing bootstrap ManifestType list")

    /**
     * Throws when unset. Brand configuration, ads, cast request and configuration explorer
     * creation all read it, so they fail the same way.
     */
    public val platformInformation: JasperPlatformInformation
        get() = JasperConfiguration.platformInformation
            ?: throw IllegalStateException("Missing bootstrap JasperPlatformInformation")

    private fun createAccessibilityUseCase(): AccessibilityUseCaseImpl {
        return AccessibilityUseCaseImpl(getAccessibilityService())
    }

    private fun createAdsRepository(): AdsRepositoryImpl {
        return AdsRepositoryImpl()
    }

    /**
     * Also forces platformConfigurationUseCase into existence if it was not created yet.
     */
    private fun createAdsUseCase(): AdsUseCaseImpl {
        return AdsUseCaseImpl(
            platformInformation,
            getWelredorService(),
            JasperConfiguration.urlProvider,
            adsRepository,
            platformConfigurationUseCase,
        )
    }

    private fun createAuthenticationRepository(): AuthenticationRepositoryImpl {
        return AuthenticationRepositoryImpl()
    }

    private fun createAuthenticationUseCase(): AuthenticationUseCaseImpl {
        return AuthenticationUseCaseImpl(authenticationRepository)
    }

    /**
     * The repository falls back to defaultOfflineRemoteConfiguration, which was captured once when
     * this object was initialised.
     */
    private fun createBrandConfigurationRepository(): JasperBrandConfigurationRepositoryImpl {
        return JasperBrandConfigurationRepositoryImpl(
            platformInformation.platform,
            connectivityPublisher,
            brandConfigurationNetworkDataSource,
            defaultOfflineRemoteConfiguration,
            JasperConfiguration.brandConfigurationBaseUrl
        )
    }

    private fun createCastConfigurationUseCase(): CastConfigurationUseCaseImpl {
        return CastConfigurationUseCaseImpl(brandConfigurationRepository, castPlayerConfiguration)
    }

    /**
     * Passes authenticationUseCase.isAuthenticated in, so creating the content adapter also
     * instantiates the authentication use case and its repository.
     */
    private fun createCastContentDataAdapter(): CastContentDataAdapterImpl {
        return CastContentDataAdapterImpl(
            castRepositoryProvider,
            castConfigurationUseCase,
            authenticationUseCase.isAuthenticated,
        )
    }

    private fun createPlaybackContextUseCase(): PlaybackContextUseCaseImpl {
        return PlaybackContextUseCaseImpl(playbackContextDataAdapter, uiLanguage)
    }

    /**
     * deviceId is passed by value here. The remote use case keeps the id present at creation time,
     * unlike castRequestUseCase, which receives a lambda and reads it on each call.
     */
    private fun createCastRemoteUseCase(): CastRemoteUseCaseImpl {
        return CastRemoteUseCaseImpl(
            getCastService(),
            castContentUseCase,
            castScheduleUseCase,
            castRequestUseCase,
            castConfigurationUseCase,
            authenticationUseCase,
            userSettingsUseCase,
            dataPrivacy,
            uiLanguage,
            deviceId,
        )
    }

    /**
     * The lazy graph has no cycle: the provider needs castConfigurationUseCase, which needs only
     * brandConfigurationRepository and castPlayerConfiguration, not the provider.
     */
    private fun createDefaultCastRepositoryProvider(): DefaultCastRepositoryProvider {
        return DefaultCastRepositoryProvider(httpRequestFactory, castConfigurationUseCase)
    }

    /**
     * The lambda defers reading deviceId until it is needed, so an id assigned after this use case
     * exists is still seen.
     */
    private fun createCastRequestUseCase(): CastRequestUseCaseImpl {
        return CastRequestUseCaseImpl(
            platformConfiguration.versionName,
            platformInformation,
            { deviceId },
            welredorUseCase,
        )
    }

    /**
     * The schedule and series adapters share the same castRepositoryProvider instance as the
     * content adapter.
     */
    private fun createCastScheduleDataAdapter(): CastScheduleDataAdapterImpl {
        return CastScheduleDataAdapterImpl(castRepositoryProvider, castConfigurationUseCase)
    }

    private fun createScheduleUseCase(): ScheduleUseCaseImpl {
        return ScheduleUseCaseImpl(scheduleDataAdapter)
    }

    private fun createCastSeriesDataAdapter(): CastSeriesDataAdapterImpl {
        return CastSeriesDataAdapterImpl(castRepositoryProvider, castConfigurationUseCase)
    }

    private fun createSeriesUseCase(): SeriesUseCaseImpl {
        return SeriesUseCaseImpl(seriesDataAdapter, uiLanguage)
    }

    private fun createClipboardUseCase(): ClipboardUseCaseImpl {
        return ClipboardUseCaseImpl(JasperConfiguration.clipboardService)
    }

    private fun createConfigurationExplorerUseCase(): ConfigurationExplorerUseCaseImpl {
        return ConfigurationExplorerUseCaseImpl(
            JasperConfiguration.browserService,
            platformInformation.platform,
            platformConfiguration.versionName,
        )
    }

    private fun createConnectivityUseCase(): ConnectivityUseCaseImpl {
        return ConnectivityUseCaseImpl(connectivityPublisher, getConnectivityService())
    }

    private fun createDeviceScreenSizeUseCase(): DeviceScreenSizeUseCaseImpl {
        return DeviceScreenSizeUseCaseImpl(deviceScreenSize)
    }

    private fun getAccessibilityService(): JasperAccessibilityService {
        return JasperConfiguration.accessibilityService
    }

    private fun getCastService(): JasperCastService {
        return JasperConfiguration.castService
    }

    private fun getConnectivityService(): JasperConnectivityService {
        return JasperConfiguration.connectivityService
    }

    private val fileStorage: JasperFileStorage
        get() = JasperConfiguration.fileStorage

    private fun getWelredorService(): JasperWelredorService {
        return JasperConfiguration.welredorService
    }

    /**
     * Only English and French are mapped. A language outside these two has no translation entry
     * here.
     */
    private fun createTranslationsMap() = mapOf(
        JasperLanguage.EN to JasperConfiguration.englishTranslations,
        JasperLanguage.FR to JasperConfiguration.frenchTranslations,
    )

    /**
     * The CancellableManager is created fresh and owned by the I18N instance. This object keeps no
     * separate reference to it.
     */
    private fun createDynamicI18n(): JasperDynamicI18N {
        return JasperDynamicI18N(uiLanguage, JasperI18NHelper, createTranslationsMap(), CancellableManager())
    }

    /**
     * Hands over only the migrate version from the brand repository, but creating this still
     * builds the whole repository.
     */
    private fun createInstanceSnapshotManagementUseCase(): InstanceSnapshotManagementUseCaseImpl {
        return InstanceSnapshotManagementUseCaseImpl(brandConfigurationRepository.remoteConfigMigrateVersion)
    }

    private fun getConfiguredMemoryTracker(): JasperMemoryTracker {
        return JasperConfiguration.memoryTracker
    }

    private fun createWelredorUseCase(): WelredorUseCaseImpl {
        return WelredorUseCaseImpl(getWelredorService())
    }

    private fun createPlatformConfigurationUseCase(): PlatformConfigurationUseCaseImpl {
        return PlatformConfigurationUseCaseImpl(platformConfiguration)
    }

    private fun createRootedDeviceDetectionUseCase(): RootedDeviceDetectionUseCaseImpl {
        return RootedDeviceDetectionUseCaseImpl(JasperConfiguration.rootedDeviceDetectionService)
    }

    private fun createToastRepository(): ToastRepositoryImpl {
        return ToastRepositoryImpl()
    }

    private fun createToastUseCase(): ToastUseCaseImpl {
        return ToastUseCaseImpl(toastRepository)
    }

    private fun createUserSettingsUseCase(): UserSettingsUseCaseImpl {
        return UserSettingsUseCaseImpl(JasperConfiguration.userSettings)
    }

    /**
     * Passes this object itself, so the factory resolves its dependencies through the lazy
     * properties above. Each dependency is built on demand when the first controller needs it.
     */
    private fun createViewModelControllerFactory(): ViewModelControllerFactoryImpl {
        return ViewModelControllerFactoryImpl(this)
    }
}
