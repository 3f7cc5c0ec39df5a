package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.datasource.AssetDataSource
import com.evtara.media.sdk.datasource.PushNotificationsDataSource
import com.evtara.media.sdk.datasource.UserLocationDataSource
import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.helper.analytics.AnalyticsDeviceInfo
import com.evtara.media.sdk.helper.formatter.PlatformDateFormatterFactory
import com.evtara.media.sdk.model.domain.TelephonyState
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.repository.localnotifications.LocalNotificationRepository
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.service.IdentityProvider
import com.evtara.media.sdk.service.SportsLocationService
import com.evtara.media.sdk.service.notifications.BrazePushNotificationManager
import com.evtara.media.sdk.usecase.DeviceCapabilitiesProvider
import com.evtara.media.sdk.usecase.analytics.provider.FirebaseCrashlyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.MParticleAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.NewRelicAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.WelredorAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsPlatformAttributesProvider
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.evtara.media.um.services.SecureStorage
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.kword.streams.MultiLanguageI18N
import com.russhwolf.settings.ObservableSettings
import okio.FileSystem
import org.reactivestreams.Publisher

/**
 * Platform-provided dependencies that Bootstrapper hands to Koin; each host platform supplies one
 * implementation.
 */
public interface Bootstrap {
    public val deviceCapabilitiesProvider: DeviceCapabilitiesProvider
    public val secureStorage: SecureStorage
    public val settings: ObservableSettings
    /**
     * Connectivity changes arrive as a reactive stream rather than a single value.
     */
    public val connectivityStatePublisher: Publisher<ConnectivityState>
    public val brand: Brand
    public val multiLanguageI18N: MultiLanguageI18N
    public val fileSystem: FileSystem
    public val colorResourceProvider: ColorResourceProvider
    public val identityProvider: IdentityProvider
    /**
     * environmentRepository is passed to Koin separately and supplies the current environment used
     * when logging is configured.
     */
    public val environmentId: EnvironmentId
    public val environmentRepository: EnvironmentRepository
    public val userLocationDataSource: UserLocationDataSource
    public val localNotificationRepository: LocalNotificationRepository
    public val inAppPurchaseRepository: InAppPurchaseRepository
    public val assetDataSource: AssetDataSource
    /**
     * Telephony state is pushed as a stream so subscribers see each change.
     */
    public val telephonyStatePublisher: Publisher<TelephonyState>
    public val brazePushNotificationManager: BrazePushNotificationManager
    public val pushNotificationsDataSource: PushNotificationsDataSource
    public val locationService: SportsLocationService
    public val analyticsDeviceInfo: AnalyticsDeviceInfo
    public val analyticsPlatformAttributesProvider: AnalyticsPlatformAttributesProvider
    public val newRelicAnalyticsProvider: NewRelicAnalyticsProvider
    public val mParticleProvider: MParticleAnalyticsProvider
    public val optimizelyAnalyticsProvider: OptimizelyAnalyticsProvider
    /**
     * Holds device details apart from the analytics-specific analyticsDeviceInfo.
     */
    public val deviceInfo: DeviceInfo
    public val welredorAnalyticsProvider: WelredorAnalyticsProvider
    public val firebaseCrashlyticsProvider: FirebaseCrashlyticsProvider
    public val platform : Platform
    public val formFactor : FormFactor
    public val platformDateFormatterFactory : PlatformDateFormatterFactory
}
