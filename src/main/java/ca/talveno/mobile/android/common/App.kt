package ca.talveno.mobile.android.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.glance.appwidget.updateAll
import androidx.multidex.MultiDex
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.talveno.mobile.android.BuildConfig
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.analytics.AndroidAnalyticsProviders
import ca.talveno.mobile.android.analytics.AndroidUmAnalyticsTrackerImpl
import ca.talveno.mobile.android.article.SportsBodyWidgetViewFactory
import ca.talveno.mobile.android.bootstrap.AndroidBootstrap
import ca.talveno.mobile.android.bootstrap.AndroidLocalNotificationRepository
import ca.talveno.mobile.android.chromecast.isCastApiAvailable
import ca.talveno.mobile.android.common.utility.AndroidDeviceCapabilitiesProvider
import ca.talveno.mobile.android.common.utility.DeviceFormHelper
import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoPlayerHelper
import ca.talveno.mobile.android.di.components.ApplicationComponent
import ca.talveno.mobile.android.di.components.DaggerApplicationComponent
import ca.talveno.mobile.android.di.modules.TsnModule
import ca.talveno.mobile.android.grandpool.gpMainActivityClass
import ca.talveno.mobile.android.grandpool.grandPool
import ca.talveno.mobile.android.iap.IAPPlanListActivity
import ca.talveno.mobile.android.iap.IAPPlanSelectionActivity
import ca.talveno.mobile.android.main.activity.ArticleDeepLinkHandler
import ca.talveno.mobile.android.nativewidget.games.GamesWidget
import ca.talveno.mobile.android.nativewidget.news.medium.MediumNewsWidget
import ca.talveno.mobile.android.nativewidget.news.small.SmallNewsWidget
import ca.talveno.mobile.android.notifications.braze.BrazeBreakingNewsInAppMessageViewFactory
import ca.talveno.mobile.android.notifications.braze.BrazeBreakingNewsInAppMessageViewWrapperFactory
import ca.talveno.mobile.android.notifications.braze.BrazeCustomDeeplinkHandler
import ca.talveno.mobile.android.onetrust.oneTrust
import ca.talveno.mobile.android.players.regular.CastHelper
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import com.evtara.media.ads.BMAdConfigurator
import com.evtara.media.ads.configuration.BMAdAmazonAPSConfiguration
import com.evtara.media.ads.configuration.BMAdWelredorConfiguration
import com.evtara.media.ads.configuration.BMAdPrebidConfiguration
import com.evtara.media.ads.configuration.BMAdSize
import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.bootstrap.AcFeatures
import com.evtara.media.articles.common.AcAndroidBootstrap
import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.repository.AcConfigurationRepository
import com.evtara.media.articles.repository.AcPapiTokenRepository
import com.evtara.media.articles.service.AcLocationService
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.Bootstrapper
import com.evtara.media.sdk.bootstrap.KoinBootstrap
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.toAcConfiguration
import com.evtara.media.sdk.extensions.toUmRemoteConfiguration
import com.evtara.media.sdk.factories.ServiceLocator
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.advertisement.AmazonWrapperAdvertisement
import com.evtara.media.sdk.model.configuration.advertisement.MagnitePrebidAdvertisement
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.evtara.media.sdk.model.configuration.navigation.page.MenuPage
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.AppearanceSetting
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.service.DefaultStartupService
import com.evtara.media.sdk.service.notifications.BrazePushNotificationService
import com.evtara.media.sdk.service.onetrust.OneTrustVendor
import com.evtara.media.sdk.viewmodel.common.MainScope
import com.evtara.media.um.bootstrap.UmApp
import com.evtara.media.um.bootstrap.UmBootstrapper
import com.evtara.media.um.common.UmAndroidBootStrap
import com.evtara.media.um.common.UmAndroidImageResourceProvider
import com.evtara.media.um.common.UmAndroidNavigationConfiguration
import com.evtara.media.um.crypto.AndroidSecureStorage
import com.evtara.media.um.di.UmKoinBootstrap
import com.evtara.media.um.model.Token
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.widgets.bootstrap.NwBootstrap
import com.evtara.media.widgets.brand.NWBrand
import com.evtara.media.widgets.di.getNativeWidgetModule
import com.evtara.media.widgets.repository.NWConfigurationRepository
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.distribute.Distribute
import com.microsoft.appcenter.distribute.UpdateTrack
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.configuration.VMDImageProviderConfiguration
import com.dralanor.trikot.viewmodels.resources.TextAppearanceSpanResourceManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerApplication
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.reactivestreams.Publisher

@Instrumented
class App : DaggerApplication() {

    /**
     * Cold publisher: the push token is read from Braze each time someone subscribes, not once at
     * construction, and an absent token is emitted as an empty string.
     */
    private val pushTokenPublisher: Publisher<String> = ColdPublisher { cancellationToken ->
        fetchPushToken(this, cancellationToken)
    }

    lateinit var applicationComponent: ApplicationComponent
        private set
    lateinit var serviceLocator: ServiceLocator
        private set
    private val imageResourceProvider = CompoundImageResourceProvider(
            ZenvaZoImageResources::class to AndroidImageResourceProvider(),
            UmZenvaZoImageResources::class to UmAndroidImageResourceProvider()
    )

    var configuration: Configuration? = null
        private set

    val fullscreenPlayerVideoId = MutableStateFlow<FullscreenPlayerVideoId>(FullscreenPlayerVideoId.NotSet)

    lateinit var imageLoader: ImageLoader
        private set

    var pendingAnalyticsContext: AnalyticsContext? = null

    @Inject
    lateinit var androidAnalyticsProviders: AndroidAnalyticsProviders

    @Inject
    lateinit var mDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    public var isChromecastInitialized: Boolean = false
    /**
     * Holds one pending value and drops the oldest when full, so tryEmit never suspends or fails
     * and only the latest owner is kept for a slow collector.
     */
    public val videoPlayerOwner: MutableSharedFlow<Any?> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val pages = mutableMapOf<String, Page>()
    private val templatePages = mutableMapOf<String, Page>()
    private val sections = mutableMapOf<String, MenuSection>()

    private val remoteConfiguration = Publishers.behaviorSubject<UmRemoteConfiguration>()

    private val mainScope = MainScope()

    @SuppressLint("MParticleInitialization")
    override fun onCreate() {
        super.onCreate()
        initFirebase()
        MultiplatformSettingsWorkaround.apply(this)

        imageLoader = createImageLoader()

        TextAppearanceSpanResourceManager.provider = AndroidTextAppearanceSpanResourceProvider()
        DeviceFormHelper.init(this)

        VMDImageProviderConfiguration.setPainterResourceLegacyDrawableSupport(true)

        val androidBootstrap = AndroidBootstrap(
                context = this,
                imageResourceProvider = imageResourceProvider,
                deviceCapabilitiesProvider = AndroidDeviceCapabilitiesProvider(),
                pushTokenPublisher = pushTokenPublisher,
                secureStorage = AndroidSecureStorage(this),
                colorResourceProvider = AndroidColorResourceProvider(this),
                androidAnalyticsProviders = androidAnalyticsProviders,
                localNotificationRepository = AndroidLocalNotificationRepository(this)
        )
        androidBootstrap.also {
            // Koin must be started before initUmModule and the core module load, since every later
            // step registers into or resolves from GlobalContext.
            KoinBootstrap.startKoin()
            initUmModule(it)
            Bootstrapper.initializeKoinCoreModule(BuildConfig.BRAND)
            // serviceLocator is assigned here, and initArticleModule on the next line reads
            // serviceLocator.articleBodyWidgetViewModelFactory, so these two lines must stay in
            // this order.
            this.serviceLocator = Bootstrapper.createServiceLocator(it)
            initArticleModule(it.environmentRepository.currentEnvironment, it.locationService as AcLocationService)
            // first throws NoSuchElementException if no NWBrand has the build brand's code, which
            // stops startup here.
            NWBrand.entries.first { brand -> brand.code == BuildConfig.BRAND.code }.also { nwBrand ->
                getNativeWidgetModule(
                        NwBootstrap(
                                nwBrand,
                                it.multiLanguageI18N.currentI18N,
                                it.settings,
                        )
                )
            }

            grandPool.configureGrandPool(this, serviceLocator)

            oneTrust.initialize(this, this.serviceLocator.brand.oneTrustEnabled)

            // instance reads this lateinit field, so any access before this line throws
            // UninitializedPropertyAccessException.
            sApplication = this

            initWebView()
            initThirdPartySdks()
            startAppCenter()
            observeAuthToken()
            observeUserDeviceAppearance()
            refreshWidgets()
            observePersonalizationToken()
        }
        installRxErrorHandler()
        // Creating a channel that already exists with the same id updates its name, so the
        // localized name follows the current language on each start.
        createNotificationChannel(androidBootstrap.multiLanguageI18N.currentI18N)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed after the base context is attached and before onCreate, so classes
        // in secondary dex files load on pre-Lollipop devices.
        MultiDex.install(this)
    }

    private fun initArticleModule(acEnvironment: AcEnvironment, locationService: AcLocationService) {
        loadKoinModules(
            module {
                single<JasperPlayerConfiguration> { VideoPlayerHelper.instance.createPlayerConfiguration() }
            }
        )

        Bootstrapper.injectArticleModule(
            AcAndroidBootstrap(
                environment = acEnvironment,
                brandCode = BuildConfig.BRAND.code,
                languageCode = BuildConfig.BRAND.locale.language,
                longDateFormat = LocalizedDateTimeFormat.LongDateTimeWithTimezone.stringFormat(BuildConfig.BRAND.locale),
                features = AcFeatures(BuildConfig.BRAND.papiRecommandedArticleEnabled),
                blockedSharingProviders = emptyList(),
                analyticsReceiver = object : AcAnalyticsReceiver {
                    override fun onArticleNonFatal(error: Throwable, values: Map<String, String>) {
                        serviceLocator.analyticsUseCase.onArticleNonFatal(error, values)
                    }

                    override fun onArticleLink(analyticsContext: AcAnalyticsContext, url: String, type: AcAnalyticsReceiver.AcLinkType) {
                        serviceLocator.analyticsUseCase.onArticleLink(analyticsContext, url, type)
                    }

                    override fun onArticleShelfContentViewed(
                        analyticsContext: AcAnalyticsContext,
                        contentId: String,
                        contentName: String,
                        shelfName: String,
                        shelfId: String,
                        positionVertical: Int,
                        positionHorizontal: Int,
                        papiCollectionId: String?
                    ) {
                        serviceLocator.analyticsUseCase.onArticleShelfContentViewed(
                            analyticsContext,
                            contentId,
                            contentName,
                            shelfName,
                            shelfId,
                            positionVertical,
                            positionHorizontal,
                            papiCollectionId,
                        )
                    }

                    override fun onArticleShown(analyticsContext: AcAnalyticsContext) {
                        serviceLocator.analyticsUseCase.onArticleShown(analyticsContext)
                    }

                    override fun onArticleShared(analyticsContext: AcAnalyticsContext, sharePlatform: String) {
                        serviceLocator.analyticsUseCase.onArticleShared(analyticsContext, sharePlatform)
                    }
                },
                bodyWidgetViewModelFactory = serviceLocator.articleBodyWidgetViewModelFactory,
                locationService = locationService,
                deepLinkHandler = ArticleDeepLinkHandler,
                externalNavigationDelegate = SportsArticleExternalNavigationDelegate(),
                bodyWidgetViewFactory = SportsBodyWidgetViewFactory(),
                onArticleVideoStarted = { this.sendBroadcast(Intent("destroyPictureInPictureActivity")) },
                brand = BuildConfig.BRAND.toAcBrand()
            )
        )
    }

    private fun initUmModule(bootstrap: AndroidBootstrap) {
        val androidBootstrap = UmAndroidBootStrap(
                context = this,
                brand = BuildConfig.BRAND.toUmBrand(),
                environment = bootstrap.environmentRepository.currentEnvironment,
                analyticsTracker = AndroidUmAnalyticsTrackerImpl(this),
                inAppPurchaseRepository = bootstrap.inAppPurchaseRepository,
                dynamicI18N = bootstrap.multiLanguageI18N,
                remoteConfiguration = remoteConfiguration
        )
        UmKoinBootstrap.initialize(androidBootstrap, bootstrap.colorResourceProvider)
        UmApp.initialize(UmBootstrapper.createUmServiceLocator())

        UmAndroidNavigationConfiguration.planSelectionClass = IAPPlanSelectionActivity::class.java
        UmAndroidNavigationConfiguration.planListClass = IAPPlanListActivity::class.java
        UmAndroidNavigationConfiguration.grandPoolClass = gpMainActivityClass
    }

    private fun initFirebase() {
        val firebaseApp = FirebaseApp.initializeApp(this)
        if (firebaseApp == null) {
            LogInstrumentation.i(logTag, "FirebaseApp initialization unsuccessful")
        } else {
            LogInstrumentation.i(logTag, "FirebaseApp initialization successful")
        }
    }

    private fun observeAuthToken() {
        // The CancellableManager is never cancelled, so this subscription lives as long as the
        // process.
        serviceLocator.tokenUseCase.token().subscribe(CancellableManager()) { token -> updateAuthParams(token) }
    }

    private fun refreshWidgets() {
        mainScope.launch {
            launch {
                val updatedGamesWidget = GamesWidget()
                updatedGamesWidget.updateAll(this@App)
            }

            launch {
                // Every emission of favourite ids regenerates the widget configuration and then
                // redraws both news widgets; the configuration is set before updateAll so the
                // redraw reads the new values.
                serviceLocator.favouritesUseCase.getFavouriteDatacrunchIds().asFlow().collect {
                    val widgetConfig = serviceLocator.widgetConfigurationUseCase.generateWidgetConfiguration()
                    GlobalContext.get().get<NWConfigurationRepository>().setConfiguration(widgetConfig)
                    val updatedMediumNewsWidget = MediumNewsWidget()
                    updatedMediumNewsWidget.updateAll(this@App)
                    val updatedSmallNewsWidget = SmallNewsWidget()
                    updatedSmallNewsWidget.updateAll(this@App)
                }
            }
        }
    }

    private fun startAppCenter() {
        val appCenterSecret: String = getString(R.string.appcenter_app_secret)

        // App Center is only started when a secret is configured
        if (appCenterSecret.isNotBlank()) {
            Distribute.setUpdateTrack(UpdateTrack.PRIVATE)
            AppCenter.start(this, getString(R.string.appcenter_app_secret), Distribute::class.java)
        }
    }

    private fun observeUserDeviceAppearance() {
        mainScope.launch {
            serviceLocator.userPreferencesUseCase.appearanceSetting.collect {
                when (it) {
                    AppearanceSetting.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    AppearanceSetting.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    AppearanceSetting.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        }
    }

    private fun observePersonalizationToken() {
        mainScope.launch {
            serviceLocator.personalizationTokenUseCase.token.asFlow().collect {
                GlobalContext.get().get<AcPapiTokenRepository>().setPapiToken(it)
            }
        }
    }

    private fun initThirdPartySdks() {
        GlobalContext.get().get<DefaultStartupService>().execute()

        BMAdConfigurator.apply {
            showAds = serviceLocator.showAds
            testAds = false
            targetingParameters.setPlayStoreUrl(getString(R.string.google_play_store_deeplink_url, packageName))
        }

        FlipperInitializer.initializeFlipper(this)

        VideoPlayerHelper.init(serviceLocator, this, imageResourceProvider)

        GlobalContext.get().get<BrazePushNotificationService>().start()
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        BrazeLogger.logLevel = Log.ERROR

        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(BrazeCustomDeeplinkHandler())
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(this)
        // custom notification
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageViewFactory(BrazeBreakingNewsInAppMessageViewFactory())
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageViewWrapperFactory(BrazeBreakingNewsInAppMessageViewWrapperFactory())
    }

    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val packageName = packageName
            if (processName != null && packageName != processName) {
                // From Android P a WebView data directory cannot be shared between processes, so
                // every process other than the main one gets its own suffix.
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Remote WebView debugging is enabled in every environment except production.
        if (!BuildConfig.ENVIRONMENT_ID.isProduction()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * Dagger calls this during DaggerApplication.onCreate, which is how applicationComponent and
     * the injected fields are set before the rest of onCreate uses them.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        applicationComponent = DaggerApplicationComponent.builder()
                .application(this)
                .tsnModule(TsnModule())
                .build()
        return applicationComponent
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        LogHelper.LOGI(logTag, "onConfigurationChanged called with [newConfig: $newConfig]")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LogHelper.LOGW(logTag, "onLowMemory called")
    }

    override fun onTerminate() {
        super.onTerminate()
        LogHelper.LOGI(logTag, "onTerminated called")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LogHelper.LOGW(logTag, "onTrimMemory called with [level: $level]")
    }

    /**
     * The configuration field and remote publishers are updated synchronously, while Chromecast
     * and ad setup run later on the main scope, so callers can observe the new configuration
     * before ads are configured.
     */
    fun setAppConfiguration(appConfiguration: Configuration) {
        configuration = appConfiguration
        val chromecast = appConfiguration.chromecast
        mainScope.launch {
            chromecast?.also { castConfig ->
                if (this@App.isCastApiAvailable()) {
                    // isChromecastInitialized stays false when the configuration has no Chromecast
                    // entry or the Cast API is unavailable on the device.
                    isChromecastInitialized = true
                    CastHelper.configureChromecast(this@App, castConfig.applicationId)
                }
            }
            BMAdConfigurator.configure {
                configureAds(this@App, appConfiguration, this)
            }
        }
        // remoteConfiguration is the behavior subject handed to the UM bootstrap, so the UM module
        // receives each new value and late subscribers get the latest one.
        remoteConfiguration.value = appConfiguration.toUmRemoteConfiguration()
        GlobalContext.get().get<AcConfigurationRepository>().setConfiguration(appConfiguration.toAcConfiguration())
    }

    fun addPages(
        context: String,
        pages: List<Page>,
    ) {
        registerPages(context, this.pages, pages)
    }

    fun addTemplatePages(
        context: String,
        pages: List<Page>,
    ) {
        registerPages(context, templatePages, pages)
    }

    fun getPageEntity(
        context: String,
        key: String,
    ): Page? = pages["$context$key"] ?: templatePages["$context$key"]

    private fun registerPages(
        context: String,
        pagesCollection: MutableMap<String, Page>,
        pages: List<Page>,
    ) {
        pages.forEach { page ->
            val compositeKey = context + page.key

            pagesCollection[compositeKey] = page

            // Nested category sections are registered into the same flat sections map; their pages
            // always go to the regular page map even when the outer page was a template page.
            if (page is MenuPage) {
                page.categories?.forEach { category ->
                    registerSections(category.sections)
                }
            }
        }
    }

    fun getSectionEntity(key: String): MenuSection? = sections[key]

    /**
     * Pages are only reachable through sections, so all page maps and templates are cleared before
     * the new sections are registered; a page registered before this call does not survive it.
     */
    fun setSections(sections: List<MenuSection>) {
        this.sections.clear()
        this.pages.clear()
        this.templatePages.clear()
        NavigationUtils.clearTemplates()
        registerSections(sections)
    }

    /**
     * Sections are keyed by their own key alone, so a duplicate key replaces the earlier section.
     * Each section's pages are registered under the section key as context, and menu pages recurse
     * back into here for their nested sections.
     */
    private fun registerSections(sections: List<MenuSection>) {
        sections.forEach { section ->
            this.sections[section.key] = section
            addPages(section.key, section.pages)
        }
    }

    /**
     * Returns the first match in the map's iteration order, which for mutableMapOf is insertion
     * order, so the earliest registered section of that type wins; null if none.
     */
    fun findFirstSectionOfType(type: String): MenuSection? {
        for ((_, section) in sections) {
            if (section.type == type) {
                return section
            }
        }
        return null
    }

    private fun createImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
                .components(
                        ComponentRegistry.Builder().apply {
                            add(SvgDecoder.Factory())
                            // ImageDecoderDecoder relies on the platform ImageDecoder that exists
                            // from API 28; older devices fall back to GifDecoder for animated
                            // images.
                            if (android.os.Build.VERSION.SDK_INT >= 28) {
                                add(ImageDecoderDecoder.Factory())
                            } else {
                                add(GifDecoder.Factory())
                            }
                        }.build()
                ).build()
    }

    private fun installRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(::handleRxError)
    }

    private fun createNotificationChannel(i18n: I18N) {
        val name = i18n[KWordTranslation.ANDROID_LOCAL_NOTIFICATIONS_CHANNEL_NAME]
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel =
        NotificationChannel("com.rds.multisportsLocalNotificationsChannel", name, importance)
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        private lateinit var sApplication: App

        private val logTag = LogHelper.makeLogTag(App::class.java)

        private fun handleRxError(error: Throwable?) {
            // UndeliverableException arrives when a stream has already terminated, so it is
            // dropped; every other non-null error is recorded to Crashlytics instead of crashing
            // the process.
            if (error !is UndeliverableException && error != null) {
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }

        private fun updateAuthParams(token: Token) {
            // Any token that is not a Token.Value clears the player's auth parameters by passing
            // null.
            VideoPlayerHelper.instance.setAuthParams(token as? Token.Value)
        }

        private fun fetchPushToken(app: App, cancellationToken: CancellableManager): Publisher<String> =
                just(Braze.getInstance(app).registeredPushToken.orEmpty())

        /**
         * Advertisement configuration for the ad SDK
         */

        private fun configureAds(app: App, configuration: Configuration, configurator: BMAdConfigurator) {
            // Welredor is only wired into ads when consent for that vendor is given; otherwise no
            // cohorts are set.
            app.androidAnalyticsProviders.welredorAnalyticsProvider.welredor
                .takeIf {
                    oneTrust.isConsentGiven(OneTrustVendor.WELREDOR)
                }?.also { welredor ->
                    configurator.welredor(
                        welredorSdk = welredor,
                        hashedWelredorId = {
                            app.androidAnalyticsProviders.welredorAnalyticsProvider.hashedWelredorId
                        },
                        block = {
                            applyWelredorConfiguration(configuration, this)
                        },
                    )
                    configurator.targetingParameters.setCohorts(welredor.currentCohorts)
                }

            // Each ad vendor is configured only with its own consent; ad sizes are added whenever
            // an advertisement section exists, regardless of consent.
            configuration.advertisement?.also { advertisement ->
                advertisement.amazonWrapper
                    .takeIf {
                        oneTrust.isConsentGiven(OneTrustVendor.AMAZON_ADS)
                    }?.also { amazondWrapper ->
                        with(configurator) { app.amazonAPS(
                            appId = amazondWrapper.appId,
                            block = {
                                applyAmazonConfiguration(amazondWrapper, this)
                            },
                        ) }
                    }
                advertisement.magnite
                    .takeIf {
                        oneTrust.isConsentGiven(OneTrustVendor.PREBID)
                    }?.also { magnite ->
                        with(configurator) { app.magnitePrebid(
                            accountId = magnite.accountId,
                            block = {
                                applyPrebidConfiguration(magnite, this)
                            },
                        ) }
                    }
                configurator.addAdSizes(
                    advertisement.adSizes.mapValues { BMAdSize(it.value.width, it.value.height) }
                )
            }
        }

        private fun applyPrebidConfiguration(
            configuration: MagnitePrebidAdvertisement,
            prebidConfiguration: BMAdPrebidConfiguration,
        ) {
            prebidConfiguration.enabled = configuration.enabled
            prebidConfiguration.addSlots(configuration.slots)
        }

        private fun applyAmazonConfiguration(
            configuration: AmazonWrapperAdvertisement,
            amazonAPSConfiguration: BMAdAmazonAPSConfiguration,
        ) {
            amazonAPSConfiguration.enabled = configuration.enabled
            amazonAPSConfiguration.addSlots(configuration.slots)
        }

        private fun applyWelredorConfiguration(
            configuration: Configuration,
            welredorConfiguration: BMAdWelredorConfiguration,
        ) {
            // Missing analytics or Welredor entries leave Welredor disabled.
            welredorConfiguration.enabled = configuration.analytics?.welredor?.enabled == true
        }

        @JvmStatic
        val instance: App
            get() = sApplication
    }
}
