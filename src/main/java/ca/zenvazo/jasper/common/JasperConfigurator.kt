package ca.zenvazo.jasper.common

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.os.Build

import androidx.annotation.DrawableRes

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.cast.JasperCastPlayerConfiguration
import ca.zenvazo.jasper.common.accessibility.AndroidJasperAccessibilityService
import ca.zenvazo.jasper.common.analytics.welredor.AndroidWelredorService
import ca.zenvazo.jasper.common.cast.AndroidCastService
import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.common.connectivity.AndroidConnectivityService
import ca.zenvazo.jasper.common.resource.JasperImageResourceProvider
import ca.zenvazo.jasper.common.services.AndroidBrowserService
import ca.zenvazo.jasper.common.services.AndroidClipboardService
import ca.zenvazo.jasper.common.services.AndroidRootedDeviceDetectionService
import ca.zenvazo.jasper.common.utils.isAndroidTv
import ca.zenvazo.jasper.common.utils.isBellStreamer
import ca.zenvazo.jasper.common.utils.isFibeTvBox
import ca.zenvazo.jasper.common.utils.isFireTv
import ca.zenvazo.jasper.common.utils.isGoogleTv
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformAndroidTvOS
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformType
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.player.models.JasperUserSettings
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.JasperAndroidMemoryTracker

import com.google.android.gms.ads.MobileAds
import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.android.requestFactory.KtorHttpRequestFactory
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceManager
import com.welredor.android.Welredor
import com.russhwolf.settings.SharedPreferencesSettings
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso

import kotlin.math.min

import org.reactivestreams.Publisher

/**
 * Process-wide entry point that writes the shared JasperConfiguration state. Setters return this
 * so that calls can be chained.
 */
object JasperConfigurator {
    private var welredor: Welredor? = null
    private var castConfigured = false

    val userSettings: JasperUserSettings =
        JasperUserSettings.fromInternalUserSettings(JasperConfiguration.userSettings)

    internal var welredorInstance: Welredor?
        get() = welredor
        set(value) {
            welredor = value
        }

    // Calculates the size of the memory cache based on the amount of memory available on the device.
    // Will be used to calculate the memory cache size of Picasso.
    private fun calculateMemoryCacheSize(context: Context): Long {
        // A missing ActivityManager falls back to a 192 MB memory class rather than failing.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // With largeHeap declared in the manifest, the larger limit applies, so the cache scales
        // with that limit instead.
        val largeHeap = context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
        val memoryClass = am?.let {
            if (largeHeap)
                am.largeMemoryClass
            else
                am.memoryClass
        } ?: 192

        // Uses a seventh of the app's heap limit (in MB)
        return 1024L * 1024L * memoryClass / 7
    }

    private fun initPicasso(context: Context) {
        val builder = Picasso.Builder(context)
            .downloader(JasperPicassoImageDownloader(context))
        // TV devices keep Picasso's default memory cache
        if (!isAndroidTv(context)) {
            // Picasso's LruCache takes an Int byte count, so the Long is narrowed here. The cap
            // is 100 MB, so a 192 MB class gives 192 * 1024 * 1024 / 7 ≈ 27.4 MB and the
            // heap-based size wins.
            val appCacheSize = min(100 * 1024L * 1024L, calculateMemoryCacheSize(context))
            builder.memoryCache(LruCache(appCacheSize.toInt()))
        }
        // setSingletonInstance may only be set once per process, so configure is expected to run a
        // single time.
        Picasso.setSingletonInstance(builder.build())
    }

    fun configure(
        context: ContextWrapper,
        connectivityPublisher: Publisher<ConnectivityState> = JasperAndroidConnectivityPublisher(
            context
        ),
        @DrawableRes brandContentImagePlaceholder: Int? = null,
    ): JasperConfigurator {
        // The platform configuration and manifest types are assigned before anything else reads
        // JasperConfiguration.
        JasperConfiguration.platformConfiguration = AndroidJasperPlatformConfiguration()
        JasperConfiguration.manifestTypes = listOf(JasperManifestType.DASH_WIDEVINE)
        // File storage is set up before the services below, since they are built from this same
        // configured state.
        setContext(context)
        setConnectivityPublisher(connectivityPublisher)
        ImageViewModelResourceManager.provider =
            JasperImageResourceProvider(brandContentImagePlaceholder)
        HttpConfiguration.httpRequestFactory = KtorHttpRequestFactory()
        initPicasso(context)

        val platform = if (isAndroidTv(context)) {
            JasperPlatform.ANDROID_TV
        } else {
            JasperPlatform.ANDROID
        }

        // Order matters: Fire TV and Google TV are checked before the Bell and Fibe box checks,
        // and the first match wins. Plain Android is the fallback, phones included.
        val version = when {
            isFireTv(context) -> JasperPlatformAndroidTvOS.FIRE

            isGoogleTv(context) -> JasperPlatformAndroidTvOS.GOOGLE

            isBellStreamer() -> JasperPlatformAndroidTvOS.BELL_STREAMER

            isFibeTvBox() -> JasperPlatformAndroidTvOS.FIBE_TV_BOX

            else -> JasperPlatformAndroidTvOS.ANDROID
        }

        val info = JasperPlatformInformation(
            platform = platform,
            type = if (context.resources.getBoolean(R.bool.isTablet)) {
                JasperPlatformType.TABLET
            } else {
                JasperPlatformType.PHONE
            },
            androidTvOS = version,
            model = Build.MODEL,
        )

        JasperConfiguration.platformInformation = info

        // Cast is only wired on non-TV devices. On TV, castService is never assigned here.
        if (!isAndroidTv(context)) {
            JasperConfiguration.castService = AndroidCastService(context)
        }

        JasperConfiguration.welredorService = AndroidWelredorService()
        JasperConfiguration.connectivityService = AndroidConnectivityService(context)
        JasperConfiguration.accessibilityService = AndroidJasperAccessibilityService(context)
        JasperConfiguration.clipboardService = AndroidClipboardService(context)
        JasperConfiguration.browserService = AndroidBrowserService(context)
        JasperConfiguration.rootedDeviceDetectionService =
            AndroidRootedDeviceDetectionService(context)
        // setOrThrow rejects a second assignment, so calling configure twice fails at this point.
        JasperConfiguration.multiplatformSettings.setOrThrow(
            null,
            SharedPreferencesSettings.Factory(context).create()
        )

        JasperConfiguration.memoryTracker = JasperAndroidMemoryTracker()

        return this
    }

    fun configureChromecast(
        context: Context,
        applicationId: String,
        castPlayerConfiguration: JasperCastPlayerConfiguration,
    ): JasperConfigurator {
        // The receiver application id is registered only on the first call. Later calls only
        // replace the cast player configuration.
        if (!castConfigured) {
            castConfigured = true
            JasperCaster.getInstance(context).configureReceiverApplicationId(applicationId)
        }
        JasperConfiguration.castPlayerConfiguration.setValue(castPlayerConfiguration)
        return this
    }

    fun initializeMobileAds(context: Context) = apply {
        MobileAds.initialize(context)
    }

    /**
     * A null access token stores NotSet and discards the refresh token. A null refresh token
     * alongside an access token becomes an empty string.
     */
    fun setAuthToken(accessToken: String?, refreshToken: String?) = apply {
        JasperConfiguration.authToken.setValue(
            accessToken?.let {
                JasperAuthToken.Value(
                    accessToken = accessToken,
                    refreshToken = refreshToken.orEmpty(),
                )
            } ?: JasperAuthToken.NotSet
        )
    }

    /**
     * JasperConfiguration and the HTTP layer are both pointed at the same publisher so they see
     * the same connectivity state.
     */
    fun setConnectivityPublisher(connectivityPublisher: Publisher<ConnectivityState>) = apply {
        JasperConfiguration.connectivityPublisher = connectivityPublisher
        HttpConfiguration.connectivityPublisher = connectivityPublisher
    }

    fun setContext(context: Context) = apply {
        // Files go under the app's private files directory, in a "jasper" subfolder.
        JasperConfiguration.fileStorage = AndroidFileStorage(context.filesDir.toString() + "/jasper/")
    }

    /**
     * Null is stored as JasperDataPrivacyConfiguration.none, so the value observed is never null.
     */
    fun setDataPrivacy(dataPrivacyConfiguration: JasperDataPrivacyConfiguration?): JasperConfigurator {
        JasperLogger.instance
            .d("JasperConfigurator", "setDataPrivacy called with: $dataPrivacyConfiguration")
        JasperConfiguration.dataPrivacy.setValue(
            dataPrivacyConfiguration ?: JasperDataPrivacyConfiguration.none
        )
        return this
    }

    fun setDebugOverlayVisible(enabled: Boolean) = apply {
        JasperConfiguration.debugOverlayVisible.setValue(enabled)
    }

    fun setDefaultOfflineBrandConfiguration(
        defaultOfflineConfiguration: JasperBrandConfiguration,
    ) = apply {
        JasperConfiguration.defaultOfflineRemoteConfiguration.setValue(defaultOfflineConfiguration)
    }

    fun setDeviceId(deviceId: String?) = apply {
        JasperConfiguration.deviceId = deviceId
    }

    fun setBrandConfigurationBaseUrl(baseUrl: String) = apply {
        JasperConfiguration.brandConfigurationBaseUrl = baseUrl
    }

    fun setWelredorInstance(welredor: Welredor?) = apply {
        this.welredor = welredor
    }

    fun setTranslationOverrides(
        english: Map<String, String> = emptyMap(),
        french: Map<String, String> = emptyMap(),
    ) = apply {
        // Both maps are replaced together. Omitting one resets it to empty.
        JasperConfiguration.englishTranslations = english
        JasperConfiguration.frenchTranslations = french
    }

    fun setUILanguage(language: JasperLanguage) = apply {
        JasperConfiguration.uiLanguage.setValue(language)
    }

    @Deprecated(
        "User settings are read-only from now on. Values that are dynamic are available through the playback requests.",
        level = DeprecationLevel.WARNING
    )
    /**
     * Logs an error only. The argument is ignored and userSettings keeps its value.
     */
    fun setUserSettings(userSettings: JasperUserSettings) = apply {
        JasperLogger.instance.e(
            "JasperConfigurator",
            "setUserSettings() is deprecated and user settings are read-only from now on. Calling setUserSettings has no effects."
        )
    }

    fun setWifiOnlySetting(enabled: Boolean) = apply {
        // This mutates the shared settings object directly, so it is not a republished value.
        JasperConfiguration.userSettings.wifiOnly = enabled
    }

    fun updateCastPlayerConfigurationOverride(
        configurationOverride: JasperBrandConfiguration,
    ) = apply {
        // Needs configureChromecast to have stored a base configuration. Otherwise the override is
        // dropped after logging.
        val config = JasperConfiguration.castPlayerConfiguration.value

        if (config == null) {
            // configureChromecast must be called first
            JasperLogger.instance.e(
                "JasperConfigurator",
                "Chromecast initial configuration missing, please call JasperConfigurator::configureChromecast first",
            )
            return@apply
        }

        JasperConfiguration.castPlayerConfiguration.setValue(
            config.copyWithNewConfigurationOverride(configurationOverride)
        )
    }
}
