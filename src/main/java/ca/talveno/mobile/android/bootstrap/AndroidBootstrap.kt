package ca.talveno.mobile.android.bootstrap

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import ca.talveno.mobile.android.BuildConfig
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.analytics.AndroidAnalyticsPlatformAttributesProvider
import ca.talveno.mobile.android.analytics.AndroidAnalyticsProviders
import ca.talveno.mobile.android.analytics.AndroidNewRelicAnalyticsProvider
import ca.talveno.mobile.android.analytics.AndroidOptimizelyAnalyticsProvider
import ca.talveno.mobile.android.analytics.AndroidWelredorAnalyticsProvider
import ca.talveno.mobile.android.common.AndroidAssetDataSource
import ca.talveno.mobile.android.common.AndroidPushNotificationsDataSource
import ca.talveno.mobile.android.common.AndroidUserLocationDataSource
import ca.talveno.mobile.android.common.AndroidVMDTextStyleProvider
import ca.talveno.mobile.android.common.VMDImageResourceProvider
import ca.talveno.mobile.android.common.utility.AndroidDeviceCapabilitiesProvider
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utils.withDefaultLocale
import ca.talveno.mobile.android.location.AndroidLocationService
import ca.talveno.mobile.android.notifications.braze.AndroidBrazePushNotificationManager
import com.evtara.media.sdk.LoggingLevel
import com.evtara.media.sdk.bootstrap.Bootstrap
import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.connectivity.AndroidConnectivityPublisher
import com.evtara.media.sdk.connectivity.AndroidTelephonyPublisher
import com.evtara.media.sdk.datasource.PushNotificationsDataSource
import com.evtara.media.sdk.datasource.UserLocationDataSource
import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.helper.analytics.AnalyticsDeviceInfo
import com.evtara.media.sdk.helper.formatter.PlatformDateFormatterFactory
import com.evtara.media.sdk.model.domain.TelephonyState
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.repository.impl.EnvironmentRepositoryImpl
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.service.IdentityProvider
import com.evtara.media.sdk.service.SportsLocationService
import com.evtara.media.sdk.service.notifications.BrazePushNotificationManager
import com.evtara.media.sdk.usecase.analytics.provider.FirebaseCrashlyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.MParticleAnalyticsProvider
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.evtara.media.um.services.SecureStorage
import com.dralanor.trikot.foundation.timers.DefaultTimerFactory
import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.android.requestFactory.KtorHttpRequestFactory
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.kword.KwordLoader
import com.dralanor.trikot.kword.streams.MultiLanguageI18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.viewmodels.declarative.configuration.TrikotViewModelDeclarative
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceManager
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceProvider
import com.russhwolf.settings.SharedPreferencesSettings
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.logging.LogLevel
import java.io.File
import java.util.Locale
import javax.net.SocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.OkHttpClient
import okio.FileSystem
import org.reactivestreams.Publisher

/**
 * Contains attributes that are platform-dependent, such as the Android [Context]. See [Bootstrap]
 * for a list of other attributes.
 */
class AndroidBootstrap(

    private val context: Context,
    imageResourceProvider: ImageViewModelResourceProvider,
    deviceCapabilitiesProvider: AndroidDeviceCapabilitiesProvider,
    private val pushTokenPublisher: Publisher<String>,
    secureStorage: SecureStorage,
    colorResourceProvider: ColorResourceProvider,
    androidAnalyticsProviders: AndroidAnalyticsProviders,
    localNotificationRepository: AndroidLocalNotificationRepository

) : Bootstrap {
    // region Properties

    override val analyticsPlatformAttributesProvider: AndroidAnalyticsPlatformAttributesProvider by lazy {
        AndroidAnalyticsPlatformAttributesProvider(context)
    }

    override val assetDataSource: AndroidAssetDataSource by lazy { AndroidAssetDataSource(context) }

    override val deviceCapabilitiesProvider: AndroidDeviceCapabilitiesProvider = deviceCapabilitiesProvider

    override val localNotificationRepository: AndroidLocalNotificationRepository = localNotificationRepository

    override val newRelicAnalyticsProvider: AndroidNewRelicAnalyticsProvider =
        androidAnalyticsProviders.newRelicAnalyticsProvider

    override val optimizelyAnalyticsProvider: AndroidOptimizelyAnalyticsProvider =
        androidAnalyticsProviders.optimizelyAnalyticsProvider

    override val welredorAnalyticsProvider: AndroidWelredorAnalyticsProvider =
        androidAnalyticsProviders.welredorAnalyticsProvider

    override val settings: SharedPreferencesSettings by lazy { createSettings() }

    /**
     * The version string passed to AnalyticsDeviceInfo is fixed in code, not taken from
     * AppSettings.
     */
    override val analyticsDeviceInfo: AnalyticsDeviceInfo by lazy { AnalyticsDeviceInfo(context, "2.31.1") }

    override val brazePushNotificationManager: BrazePushNotificationManager by lazy {
        AndroidBrazePushNotificationManager(context)
    }

    override val colorResourceProvider: ColorResourceProvider = colorResourceProvider

    override val connectivityStatePublisher: Publisher<ConnectivityState> by lazy {
        // distinctUntilChanged drops consecutive duplicate states, so subscribers only see real
        // transitions.
        AndroidConnectivityPublisher(ContextWrapper(context)).distinctUntilChanged()
    }

    override val deviceInfo: DeviceInfo by lazy { createDeviceInfo(pushTokenPublisher) }

    override val environmentId: EnvironmentId = BuildConfig.ENVIRONMENT_ID

    override val environmentRepository: EnvironmentRepository by lazy {
        // This is lazy because it depends on settings and brand, and brand is assigned in the
        // constructor. It is safe to touch once construction has finished.
        EnvironmentRepositoryImpl(
            JsonParserFactory.default, settings, environmentId, secureStorage, brand
        )
    }

    override val firebaseCrashlyticsProvider: FirebaseCrashlyticsProvider =
        androidAnalyticsProviders.firebaseCrashlyticsAnalyticsProvider

    override val identityProvider: IdentityProvider by lazy { AndroidIdentityProvider() }

    override val inAppPurchaseRepository: InAppPurchaseRepository by lazy {
        InAppPurchaseRepositoryAndroid(context, brand)
    }

    override val locationService: SportsLocationService by lazy { AndroidLocationService(context) }

    override val multiLanguageI18N: MultiLanguageI18N by lazy {
        // The active language comes from the language property, and the lookup table is
        // i18nByLanguage. Both are populated after the locale override, so they agree on the
        // default language.
        MultiLanguageI18N(language.code, i18nByLanguage)
    }

    override val platformDateFormatterFactory: PlatformDateFormatterFactory by lazy {
        PlatformDateFormatterFactory(context, brand.locale)
    }

    override val pushNotificationsDataSource: PushNotificationsDataSource by lazy {
        AndroidPushNotificationsDataSource(context)
    }

    override val telephonyStatePublisher: Publisher<TelephonyState> by lazy {
        // distinctUntilChanged has the same effect on telephony states. DefaultTimerFactory
        // supplies the publisher's timers.
        AndroidTelephonyPublisher(ContextWrapper(context), timerFactory = DefaultTimerFactory()).distinctUntilChanged()
    }

    override val userLocationDataSource: UserLocationDataSource by lazy {
        AndroidUserLocationDataSource()
    }

    override val mParticleProvider: MParticleAnalyticsProvider = androidAnalyticsProviders.mParticleAnalyticsProvider

    //endregion

    //region Variables

    override val brand: Brand = BuildConfig.BRAND

    override val platform: Platform = Platform.ANDROID

    /**
     * R.bool.isTablet is resolved through resource qualifiers, so the form factor is fixed when
     * this instance is created and does not follow later configuration changes.
     */
    override val formFactor: FormFactor =
        when (context.resources.getBoolean(R.bool.isTablet)) {
            true -> FormFactor.TABLET
            else -> FormFactor.PHONE
    }

    private val defaultLanguage: String
    private val i18nByLanguage: Map<String, I18N>

    override val secureStorage: SecureStorage = secureStorage

    override val fileSystem: FileSystem = FileSystem.SYSTEM

    //endregion

    // region Initialization

    init {
        // The target locale must become the JVM default before defaultLanguage is read here and
        // before the language property below is initialized. Both read Locale.getDefault()
        // indirectly, so moving this call would bind them to the device locale instead.
        applyDefaultLocale(context)

        defaultLanguage = Locale.getDefault().language
        // Each Language code maps to its own I18N. The default language reuses the shared KWord
        // instance, and every other language gets a fresh DefaultI18N, so only the default
        // language is reachable through KWord.
        i18nByLanguage = Language.entries.associate {
            it.code to if (it.code == defaultLanguage) KWord else DefaultI18N()
        }

        // Translation loading runs on the IO dispatcher and is not awaited. The constructor
        // returns before the strings are loaded, so text looked up immediately afterwards may not
        // be resolved yet.
        MainScope().launch(Dispatchers.IO) {
            i18nByLanguage.forEach {
                // Each language loads from every path in TRANSLATION_BASE_PATHS with two codes,
                // its own language code and then the brand code, in that order.
                KwordLoader.setCurrentLanguageCodes(
                    i18n = it.value as DefaultI18N,
                    basePaths = TRANSLATION_BASE_PATHS,
                    languageCodes = arrayOf(it.key, BuildConfig.BRAND.code)
                )
            }
        }

        // HttpConfiguration is global, so every construction of this class replaces the request
        // factory and connectivity publisher for the whole process. Reading
        // connectivityStatePublisher here forces that lazy property to be created during init.
        HttpConfiguration.apply {
            // Logging uses defaultLoggingLevel (DEFAULT), which maps to Ktor LogLevel.INFO in
            // createHttpRequestFactory, so headers and bodies stay out of the log.
            httpRequestFactory = createHttpRequestFactory(defaultLoggingLevel, retryOnConnectionFailure = true)
            connectivityPublisher = connectivityStatePublisher
        }

        // This is a process-wide static provider, and the view-model setup below depends on the
        // same imageResourceProvider.
        ImageViewModelResourceManager.provider = imageResourceProvider

        TrikotViewModelDeclarative.initialize(
            VMDImageResourceProvider(imageResourceProvider),
            AndroidVMDTextStyleProvider()
        )
    }

    // Read only after the target locale has been applied as the default
    private val language: Language = Language.withDefaultLocale()

    // endregion

    // region Private functions

    private fun applyDefaultLocale(context: Context) {
        // R.string.target_locale_code is a BCP 47 tag such as "fr-CA". An unparseable tag yields
        // an undefined locale through Locale.forLanguageTag rather than throwing.
        val targetLocaleTag = context.getString(R.string.target_locale_code)

        Locale.setDefault(Locale.forLanguageTag(targetLocaleTag))
    }

    private fun createSettings(): SharedPreferencesSettings {
        // Changing SHARED_PREFERENCES_FILE_NAME points settings at a new, empty preferences file,
        // and the previously stored values are no longer read.
        return SharedPreferencesSettings.Factory(context)
            .create(
                name = SHARED_PREFERENCES_FILE_NAME
            )
    }

    private fun createDeviceInfo(pushTokensPublisher: Publisher<String>): DeviceInfo {
        // This reads the system configuration's first locale, not the JVM default set by
        // applyDefaultLocale, so lang reflects the device setting. It becomes an empty string when
        // no locale is present.
        val lang = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)?.toLanguageTag().orEmpty()
        // Root detection runs when deviceInfo is first accessed, not at construction.
        val isRooted = RootDetection.isRooted(context)
        val versionName = AppSettings.versionName
        val versionCode = AppSettings.versionCode.toString()

        return DeviceInfo(
            locale = lang,
            rooted = isRooted,
            jasperVersion = "12.7.0",
            pushToken = pushTokensPublisher,
            versionNumber = versionName,
            buildNumber = versionCode
        )
    }

    /**
     * Creates an [HttpRequestFactory] backed by an OkHttp [HttpClient].
     * @param logLevel The SDK logging level, mapped to a Ktor log level
     * @param socketFactory An optional [SocketFactory] for the client's connections
     * @param dns An object that can resolve host names to IP addresses
     * @param retryOnConnectionFailure Determine if the OkHttpClient object will retry on failure
     */
    private fun createHttpRequestFactory(
        logLevel: LoggingLevel,
        socketFactory: SocketFactory? = null,
        dns: Dns? = null,
        retryOnConnectionFailure: Boolean? = null
    ): HttpRequestFactory {
        // Convert the SDK logging level to a Ktor log level
        val ktorLogLevel = when (logLevel) {
            // The when is exhaustive over LoggingLevel. Adding a level to that enum makes this
            // fail to compile until it is mapped here.
            LoggingLevel.NONE -> LogLevel.NONE
            LoggingLevel.DEFAULT -> LogLevel.INFO
            LoggingLevel.VERBOSE -> LogLevel.ALL
        }

        return KtorHttpRequestFactory(
            logLevel = ktorLogLevel,
            logger = HttpLogger(),
            httpClient = HttpClient(engineFactory = OkHttp) {
                // Each call builds a new HttpClient with its own OkHttp client and cache handle.
                configureHttpClient(socketFactory, dns, retryOnConnectionFailure)
            }
        )
    }

    /**
     * Configures the HttpClient's OkHttp engine.
     */
    private fun HttpClientConfig<OkHttpConfig>.configureHttpClient(
        socketFactory: SocketFactory?,
        dns: Dns?,
        retryOnConnectionFailure: Boolean?
    ) {
        engine {
            configureOkHttpEngine(socketFactory, dns, retryOnConnectionFailure)
        }
    }

    /**
     * Configures the OkHttpConfig engine with the OkHttp client settings.
     */
    private fun OkHttpConfig.configureOkHttpEngine(
        socketFactory: SocketFactory?,
        dns: Dns?,
        retryOnConnectionFailure: Boolean?
    ) {
        config {
            configureOkHttpClient(socketFactory, dns, retryOnConnectionFailure)
        }
    }

    /**
     * Configures the OkHttpClient.Builder.
     *
     * This method sets up:
     * - The socket factory (if socketFactory is provided)
     * - DNS resolution configuration (if dns is provided)
     * - Retry behavior on connection failures (if retryOnConnectionFailure is provided)
     * - Automatic redirect following
     * - HTTP response caching with a 50MB storage limit
     *
     * @param socketFactory Optional socket factory for the client's connections
     * @param dns Optional DNS resolver for custom host resolution logic
     * @param retryOnConnectionFailure Optional flag to enable automatic retry on connection failures
     */
    private fun OkHttpClient.Builder.configureOkHttpClient(
        socketFactory: SocketFactory?,
        dns: Dns?,
        retryOnConnectionFailure: Boolean?
    ) {
        // Custom socket factory
        socketFactory?.let {
            // A null socketFactory leaves OkHttp's default in place. The same applies to the null
            // checks on dns and retryOnConnectionFailure, so only the values passed in are
            // overridden.
            socketFactory(socketFactory)
        }

        // Custom DNS configuration
        dns?.let {
            dns(it)
        }

        // Retry on connection failure
        retryOnConnectionFailure?.let {
            // init passes true, which keeps OkHttp retrying silently after a connection failure.
            retryOnConnectionFailure(it)
        }

        // Enable automatic redirect following
        followRedirects(true)

        // Configure HTTP cache
        val httpCache = Cache(
            directory = File(this@AndroidBootstrap.context.cacheDir, "http_cache"),
            maxSize = 50 * 1024 * 1024
        )
        // The cache lives in the app cache directory under "http_cache" and is capped at 50 * 1024
        // * 1024 = 52,428,800 bytes. Android may clear that directory, and OkHttp then evicts
        // entries as needed to stay under the cap.
        cache(httpCache)
    }

    // endregion

    companion object {
        /**
         * This is public because other code may open the same preferences file by name.
         */
        const val SHARED_PREFERENCES_FILE_NAME = "sharedPreferences"

        private val defaultLoggingLevel = LoggingLevel.DEFAULT

        /**
         * The order of these paths is the order handed to KwordLoader for every language.
         */
        val TRANSLATION_BASE_PATHS: List<String> = listOf(
            "/translations/nw_translation",
            "/translations/articles_translation",
            "/translations_um/um_translation",
            "/translations_grandpool/gp_translation",
            "/translations/translation"
        )
    }
}
