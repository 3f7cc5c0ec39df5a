package ca.zenvazo.lib.vidi

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.logic.BrandConfigController
import ca.zenvazo.lib.brand.network.BrandConfigNetwork
import ca.zenvazo.lib.brand.offline.BrandConfigOffline
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.ui.messaging.MessagingManager
import ca.zenvazo.lib.vidi.capi.Capi
import ca.zenvazo.lib.vidi.config.PlayRequest
import ca.zenvazo.lib.vidi.location.VidiLocationInspector
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.VideoQuality
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.offline.OfflinePlaybackData
import ca.zenvazo.lib.vidi.player.state.PlayerState
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo
import ca.zenvazo.lib.vidi.player.utils.AuthValidator
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging
import ca.zenvazo.lib.vidi.player.utils.toLocale
import ca.zenvazo.lib.vidi.plugin.BlackoutVidiPlugin
import ca.zenvazo.lib.vidi.plugin.ConcurrencyVidiPlugin
import ca.zenvazo.lib.vidi.plugin.EpisodesVidiPlugin
import ca.zenvazo.lib.vidi.plugin.LiveChannelScheduleVidiPlugin
import ca.zenvazo.lib.vidi.plugin.RecoVidiPlugin
import ca.zenvazo.lib.vidi.plugin.UpNextVidiPlugin
import ca.zenvazo.lib.vidi.plugin.VidiPlugin
import ca.zenvazo.lib.vidi.util.ApplicationUtil
import ca.zenvazo.lib.vidi.util.launchOnMain
import ca.zenvazo.lib.vidi.util.log.Log
import ca.zenvazo.lib.vidi.util.security.RootDetection
import ca.zenvazo.lib.vidi.video.MetadataFailure
import ca.zenvazo.lib.vidi.video.MetadataSuccess
import ca.zenvazo.lib.vidi.video.NetworkService
import ca.zenvazo.lib.vidi.video.NetworkServiceImpl
import ca.zenvazo.lib.vidi.video.VidiError
import ca.zenvazo.lib.vidi.view.FullScreenVideoActivity
import ca.zenvazo.lib.vidi.view.VidiPlayerView
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Video player SDK
 *
 * Requires core components and configuration data fetched from network services.
 * @property configuration various player configuration information
 */
class VidiPlayer internal constructor(internal val configuration: VidiConfiguration,
                                      internal val context: Context,
                                      vidiEventListener: EventListener? = null) {

    companion object {
        /**
         * Indicates whether the user has given explicit consent for playback on mobile networks
         */
        internal var hasUserMobilePlaybackConsent: Boolean = false
    }

    /**
     * Constructor that allows the provider of a [NetworkService] to be specified
     * NOTE: This constructor is provided for testing purposes and does not need to be set in production code.
     * @param configuration various player configuration information.
     * @param context Android context.
     * @param listener provider of callbacks.
     * @param testNetworkService provider of the network service
     */
    internal constructor(configuration: VidiConfiguration,
                         context: Context,
                         listener: EventListener? = null,
                         testNetworkService: NetworkService) : this(configuration, context, listener) {
        this.testNetworkService = testNetworkService
    }

    /**
     * Listener interface that gets notified of VidiPlayer-specific events
     */
    interface EventListener {
        fun onBackClicked() {}

        fun onControllerVisibilityChange(isVisible: Boolean) {}

        fun onGoToSettingsClicked() {}

        fun onOrientationChangeRequested() {}

        fun onPlayerError(error: VidiError) {}

        fun onPlayerStateChanged(playbackState: PlayerState) {}

        fun onReadyToPlay() {}

        /**
         * Call to notify the listener that authentication is required for video playback
         */
        fun onVideoAuthenticationRequired() {}

        /**
         * Call to notify the listener that video playback has finished
         * @param contentId contains the content id of the video
         */
        fun onVideoPlaybackFinish(contentId: Int) {}

        /**
         * Call to notify the listener that video playback is loading
         * @param contentId contains the content id of the video
         */
        fun onVideoPlaybackLoad(contentId: Int) {}

        /**
         * Call to notify the listener that video playback has started
         * @param contentId contains the content id of the video
         */
        fun onVideoPlaybackStart(contentId: Int) {}
    }

    private val log = Log.getInstance(VidiPlayer::class.simpleName)
    internal lateinit var capi: Capi
    var authParams: Map<String, String> = mutableMapOf()
        set(value) {
            // The map is stored as given, with no copy, so the caller must not change it
            // afterwards. Setting an empty map, as release does, leaves capi and the plugins
            // untouched.
            field = value
            // Setting a destination rebuilds the Capi client for that destination. Until this
            // happens, playVideo builds one from the configured default destination.
            field["destination"]?.let { destination ->
                createCapiInstance(destination, configuration.brand)
            }
            // A new jwt is pushed to every live plugin as a "jwt" bundle entry. The list is copied
            // first so a plugin that changes the plugin list during refresh does not break the
            // loop.
            field["jwt"]?.let { jwt ->
                val eventParams = Bundle()
                eventParams.putString("jwt", jwt)

                plugins.toList().forEach { plugin ->
                    plugin.refresh(eventParams)
                }
            }
        }
    internal lateinit var brandConfigData: BrandConfigData
    var verboseLogs = configuration.logVerbose
        set(value) {
            field = value
            Log.setVerboseLogsEnabled(value)
        }
    internal val messages = mutableMapOf<String, Map<String, String>>()
    private val listeners: MutableList<EventListener> = if (vidiEventListener == null) arrayListOf() else mutableListOf(vidiEventListener)

    /**
     * Listener that will be notified about video player lifecycle events
     */
    internal var playerEventListener: InternalPlayerEventListener? = null
    internal lateinit var networkService: NetworkService
    var playbackState: PlayerState = PlayerState.STOP
        private set
    internal var analyticsTrigger: AnalyticsTrigger? = null
    var postalCode: String? = null
    private val pipBroadcastReceiver: BroadcastReceiver
    private val plugins = mutableListOf<VidiPlugin>()
    private var savedInstanceCallback: SavedInstanceCallback? = null
    private var currentPlayRequest: PlayRequest? = null
    private lateinit var locationInspector: VidiLocationInspector

    /**
     * Brand config is requested as soon as the player is built. Until BrandConfigCallback sets
     * brandConfigData, playVideo stops with CONFIGURATION_NOT_FOUND, and any code that reads
     * brandConfigData directly would throw.
     */
    init {
        val brandConfigController = BrandConfigController(
                BrandConfigNetwork(configuration.brandConfigUrl, null), BrandConfigOffline(context))
        brandConfigController.getConfigForBrand(configuration.brand.brandName
                .lowercase(Locale.getDefault()), BrandConfigCallback(this))

        pipBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // The picture-in-picture button sends this broadcast. It toggles between pause and
                // resume using the last state the view reported. STOP, loading and other states
                // are ignored.
                if (intent?.action == "vidiplayer.pip.ACTION_PIP_PLAY_PAUSE") {
                    when (playbackState) {
                        PlayerState.PLAYING,
                        PlayerState.PLAYING_AD -> {
                            pause()
                        }
                        PlayerState.PAUSE -> {
                            resume()
                        }
                        else -> {}
                    }
                }
            }
        }

        // The receiver is registered against the context passed in. Nothing in this class
        // unregisters it, so it stays active for as long as that context does.
        context.registerReceiver(pipBroadcastReceiver, IntentFilter("vidiplayer.pip.ACTION_PIP_PLAY_PAUSE"))
    }

    private fun createCapiInstance(destination: String, brand: Brand) {
        capi = Capi(destination, configuration.platform, Uri.parse(configuration.baseUrl), brand)
    }

    private val brandDestination: String
        get() = authParams["destination"] ?: configuration.destination

    internal val forceDrmLevel: String?
        get() = configuration.forcedDrmLevel

    /**
     * Add an event listener to be called with VidiPlayer notifications
     * @param listener The listener to be informed of VidiPlayer events
     */
    fun addListener(listener: EventListener) {
        if (!listeners.contains(listener)) {
            listeners += listener
            // Late listeners get onReadyToPlay at once when brand config has already loaded, so a
            // listener added after the config callback still learns the player is ready. A
            // listener already in the list is not added twice and gets no second call.
            if (::brandConfigData.isInitialized)
                listener.onReadyToPlay()
        }
    }

    /**
     * Remove the video player lifecycle event listener
     */
    internal fun clearPlayerEventListener() {
        playerEventListener = null
    }

    /**
     * Remove an event listener from this VidiPlayer
     * @param listener The listener that will be removed from this VidiPlayer
     */
    fun removeListener(listener: EventListener) {
        listeners -= listener
    }

    /**
     * Send a video playback event to the analytics plugin
     * @param event an event to be sent to the analytics plugin
     */
    fun submitAnalyticsEvent(event: AnalyticsEvent) {
        AnalyticsManagerProvider.getInstance().pushEvent(event)
    }

    @VisibleForTesting
    private var testNetworkService: NetworkService? = null

    /**
     * Play content using the configured deviceId
     * @param contentId Data source that points to the content id
     * @param activity The Android activity associated with the player.
     * @param contentLanguage lets your override VidiPlayer configuration language per content
     */
    internal fun playContentWithId(contentId: Int, activity: Activity?, contentLanguage: Language) {
        // This takes a snapshot copy of authParams, so a later change to authParams does not alter
        // the parameters of a request that is already in flight.
        val params = mutableMapOf<String, String>().apply { putAll(authParams) }
        loadMetadata(contentId, activity, contentLanguage, params)
    }

    /**
     * Starts playback of the loaded metadata, either on a connected cast device or through the player event listener
     * @param videoMetadata metadata related to the video
     * @param contentId Data source that points to the content id
     * @param activity The Android activity associated with the player. Plugins are only loaded when it is not null.
     */
    internal fun notifyVideoMetadataLoaded(videoMetadata: VideoMetadata, contentId: Int, activity: Activity?) {

        // Only one target gets the metadata. A connected cast device comes first, then the in-app
        // player listener. If neither is present, listeners get FALLBACK.
        var notificationHandled = false
        val castManager = CastManager.getInstance(context)
        castManager?.let {
            if (it.isCastConnected) {
                // The cast device resumes from the saved position in lastPosition, cut down to
                // Int.
                it.load(videoMetadata, videoMetadata.lastPosition.toInt())
                notificationHandled = true
                notifyAllListeners { it.onVideoPlaybackStart(contentId) }
            }
        }

        if (!notificationHandled) {
            playerEventListener?.let { listener ->
                notificationHandled = true
                notifyAllListeners { it.onVideoPlaybackStart(contentId) }

                context.applicationContext.let { context ->
                    if (context is Application) {
                        // Only one SavedInstanceCallback is registered at a time; the previous one
                        // is removed before a new one replaces it. With a null activity, the old
                        // callback is still removed, but no new callback is set and no plugins
                        // load.
                        savedInstanceCallback?.let { context.unregisterActivityLifecycleCallbacks(it) }
                        activity?.let {
                            savedInstanceCallback = SavedInstanceCallback(this, it, videoMetadata)
                            context.registerActivityLifecycleCallbacks(savedInstanceCallback)
                            loadPlugins(videoMetadata, it)
                        }
                    }
                }

                // Plugins are set up before the player listener receives the metadata, so they
                // already exist when playback begins.
                listener.onVideoMetadataLoaded(videoMetadata)
            }
        }
        if (!notificationHandled) {
            notifyAllListeners { it.onPlayerError(VidiError.NO_VIEW_ATTACHED_ERROR) }
        }
    }

    /**
     * Play video using the passed in [PlayRequest]
     * @param playRequest data source that points to media resource
     */
    fun playVideo(playRequest: PlayRequest) {

        // These global PlayerUtil settings are written before the halt checks, so they take effect
        // even when this request is refused.
        PlayerUtil.isChromecastDisabled = playRequest.chromecastDisabled
        PlayerUtil.maxQuality = playRequest.maxQuality
        if (shouldHaltPlayRequest(context)) return

        currentPlayRequest = playRequest

        // A negative content id is rejected before any network work. The rejection sends a
        // video_player_error analytics event and an INVALID_CONTENT_ERROR to listeners.
        val error = if (playRequest.contentId < 0) VidiError.INVALID_CONTENT_ERROR(playRequest.contentId) else null

        error?.let {
            val errorParams = Bundle()
            errorParams.putString("error_message", it.message)
            errorParams.putDouble("error_code", it.code)

            val submitData = AnalyticsEvent(
                    "video_player_error", errorParams)
            submitAnalyticsEvent(submitData)
            notifyAllListeners { mailbox -> mailbox.onPlayerError(it) }
            return
        }

        val activity = playRequest.activity
        // Without an activity, playback moves to FullScreenVideoActivity.
        // PlayVideoLifecycleCallbacks handles the request once that activity starts. If the
        // application context is not an Application, listeners get FALLBACK, but the activity is
        // still launched.
        if (activity == null) {
            //request playback on full-screen activity
            val app = (context.applicationContext as? Application)
            app?.registerActivityLifecycleCallbacks(FullScreenActivityLifecycleCallbacks(app, this, playRequest))
                    ?: notifyAllListeners { it.onPlayerError(VidiError.NO_VALID_CONTEXT_ERROR) }

            val playIntent = Intent(context, FullScreenVideoActivity::class.java)
            // NEW_TASK is needed because the context may not be an Activity.
            playIntent.flags = playIntent.flags or Intent.FLAG_ACTIVITY_NEW_TASK

            // The message map is cast to Serializable so it can travel as an intent extra. A
            // missing content language falls back to EN.
            playIntent.putExtra("ca.zenvazo.lib.vidi.message_map", brandConfigData.messageHash as Serializable)

            playIntent.putExtra("ca.zenvazo.lib.vidi.language",
                playRequest.contentLanguage?.toString() ?: Language.EN.toString())
            context.startActivity(playIntent)
        } else {
            // Offline data skips location lookup and metadata fetching completely.
            playRequest.offlinePlaybackData?.let {
                notifyVideoMetadataLoaded(it, playRequest.contentId, activity)
                return
            }

            if (!::capi.isInitialized)
                // capi not initialized yet, this happen when setAuthParams was never called
                // create a capi instance with default destination supplied by the constructor
                createCapiInstance(configuration.destination, configuration.brand)
            notifyAllListeners { it.onVideoPlaybackLoad(playRequest.contentId) }

            locationInspector = VidiLocationInspector(playRequest.activity)
            // The metadata request goes ahead whether or not the location lookup works. On
            // failure, it is sent without geo data. The inspector is released in both paths.
            locationInspector.fetchLocation(object : VidiLocationInspector.Callback {
                override fun onSuccess(encodedLocation: String?) {
                    locationInspector.release()
                    requestMetadata(playRequest, encodedLocation)
                }

                override fun onFailure(errorMessage: String?) {
                    locationInspector.release()
                    requestMetadata(playRequest)
                }
            }
            )
        }
    }

    private fun requestMetadata(playRequest: PlayRequest, geoData: String? = null) {
        // A test network service, when one is set, replaces the real one for every request.
        // Otherwise a new NetworkServiceImpl is built for each request, using the current
        // authParams and postalCode.
        networkService = if (this.testNetworkService != null) this.testNetworkService!!
        else NetworkServiceImpl(
                playRequest = playRequest,
                capi = capi,
                authParamsMap = authParams.toMutableMap(),
                encodedLocation = geoData,
                postalCode = postalCode,
                deviceId = configuration.deviceId,
                brandDestination = brandDestination,
                brandConfig = brandConfigData,
                videoQuality = VideoQuality(VideoPlayerPreferences(context)),
                analyticsCustomDataProvider = analyticsTrigger
        )

        // This reads networkService, so requestMetadata must have run first. playContentWithId
        // relies on an earlier request having set it.
        loadMetadata(playRequest.contentId, playRequest.activity, playRequest.contentLanguage ?: Language.EN)
    }

    /**
     * Recycle all payers resources.
     */
    fun recycle() {
        release()
        analyticsTrigger?.release()
    }

    /**
     * Releases all player resources.
     */
    fun release() {
        // Release drops listeners, auth state, plugins and the saved instance callback. It does
        // not release the analytics trigger or the broadcast receiver. recycle also releases the
        // analytics trigger.
        releasePlugins()
        savedInstanceCallback?.let { (context.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(it) }
        savedInstanceCallback = null
        listeners.clear()
        playerEventListener = null
        authParams = mutableMapOf()
        postalCode = null
    }

    /**
     * Pause current playing video
     */
    fun pause() {
        when(playbackState) {
            PlayerState.PLAYING,
            PlayerState.PLAYING_AD -> {
                playerEventListener?.onPause()
            }
            else -> { }
        }
    }

    /**
     * Resume paused video
     */
    fun resume() {
        when(playbackState) {
            PlayerState.PAUSE,
            PlayerState.STOP-> {
                playerEventListener?.onResume()
            }
            else -> { }
        }
    }

    /**
     * Fetches metadata for the given content id and notifies listeners of the result
     * @param contentId id of the content to fetch
     * @param activity the Android activity context
     */
    private fun loadMetadata(contentId: Int, activity: Activity?,
                             language: Language = Language.EN,
                             extraParams: Map<String, String>? = null) {
        context.launchOnMain {
            submitAnalyticsEvent(AnalyticsEvent("capi_fetch_manifest_start", Bundle()))

            when (val result = networkService.fetchVideoMetadata(contentId, extraParams)) {
                is MetadataSuccess -> {
                    notifyVideoMetadataLoaded(result.videoMetadata, contentId, activity)
                }
                is MetadataFailure -> {
                    val submitAnalyticsEvent = Bundle()
                    submitAnalyticsEvent.putString("error_message", result.errorMessage)
                    submitAnalyticsEvent.putDouble("error_code", result.errorCode)
                    this@VidiPlayer.submitAnalyticsEvent(AnalyticsEvent("video_player_error"
                            , submitAnalyticsEvent))
                    // A 401 is reported as needing authentication and not as an error, so no error
                    // dialog is shown for it.
                    if (result.errorCode.toInt() == 401) {
                        providerCallback.onVideoAuthenticationRequired()
                    } else {
                        showError(result, activity, language)
                    }
                }
            }
        }
    }

    private fun loadPlugins(videoMetadata: VideoMetadata, activity: Activity, offlineMode: Boolean = false) {
        // Plugins from the previous video are released before new ones are built, so only one set
        // is ever active.
        releasePlugins()

        // Plugin coroutines are tied to the activity lifecycle when one is available. Otherwise
        // they run in GlobalScope and are not cancelled with the activity.
        val lifecycleCoroutineScope = if (activity is AppCompatActivity) activity.lifecycleScope
        else GlobalScope

        val pluginsCallback = PluginsCallback(lifecycleCoroutineScope, videoMetadata)

        val jwt = AuthValidator.getJwtToken(videoMetadata)

        // The bookmarking pulse arrives in milliseconds and is turned into seconds: for example,
        // 30000 gives 30. A value under 1000 gives 0, which turns off the reco plugin. With no
        // player config, the default is 30.
        var bookmarkPulse = brandConfigData.playerConfig?.let { it.bookmarkingPulse / 1000 } ?: 30
        // The reco plugin runs only for non-live content. It also needs either a jwt or offline
        // mode, and a reco URL that is not blank.
        if (!videoMetadata.isLive && (jwt != null || offlineMode)) {
            // offline plugin for recopulse (bookmarking and others that are reco specific) can support offline mode
            this.configuration.recoUrl?.takeIf { it.isNotBlank() }?.let { recoUrl ->
                if (bookmarkPulse > 0) {
                    val recoIntervalUrl = this.configuration.recoIntervalUrl
                    val destination = videoMetadata.extras?.getString("destination") ?: ""
                    val promptInfo = videoMetadata.extras?.getSerializable("upnext_promptInfo") as? PromptInfo
                    // When the metadata carries no prompt info, the prompt time defaults to 45.
                    val promptTime = promptInfo?.promptTime ?: 45
                    RecoVidiPlugin(jwt, recoUrl, recoIntervalUrl, destination,
                            offlineMode, activity, promptTime.toLong(), bookmarkPulse).also {
                        it.initialize()
                        plugins += it
                    }
                }
            }
        }

        // In offline mode only the reco plugin is loaded. Every other plugin needs the network.
        if (!offlineMode) {
            if (videoMetadata.isLive) {
                brandConfigData.playerConfig?.let { playerConfig ->
                    if (playerConfig.isBlackoutEnabled) {
                        // The blackout check interval defaults to 30000 when it is not configured.
                        BlackoutVidiPlugin(brandConfigData.playerConfig?.blackoutInterval ?: 30000).apply {
                            setCallback(pluginsCallback)
                            initialize()
                            plugins += this
                        }
                    }
                }
            }

            log.d("concurrencyPlugin enabled: ${videoMetadata.isLocked}")
            // The concurrency plugin needs two things: the content must be locked, and the brand
            // must enable the concurrent streaming limit.
            if (videoMetadata.isLocked && brandConfigData.userConfig.enableConcurrentStreamingLimit) {
                ConcurrencyVidiPlugin(activity = activity,
                        listener = this.playerEventListener,
                        metadata = videoMetadata,
                        destination = authParams["destination"] ?: configuration.destination,
                        concurrencyPulse = brandConfigData.userConfig.concurrencyPulse,
                        baseUrl = configuration.baseUrl, deviceId = configuration.deviceId,
                        profileUrl = configuration.profileUrl,
                        platform = configuration.platform,
                        isBond = brandConfigData.capiConfig.enableJwt).apply {
                    initialize()
                    plugins += this
                }
            }

            log.d("upnextPlugin enabled: ${VideoPlayerPreferences(activity).isUpNextEnabled}")
            if (VideoPlayerPreferences(activity).isUpNextEnabled && !videoMetadata.isLive) {
                // If the extras have no "upnext_promptInfo" entry, the up-next plugin is not
                // loaded.
                val promptInfo =
                        videoMetadata.extras?.getSerializable("upnext_promptInfo") as? PromptInfo
                @Suppress("DEPRECATION")
                if (promptInfo != null) UpNextVidiPlugin(promptInfo, videoMetadata.contentLanguage, lifecycleCoroutineScope, networkService).apply {
                    setCallback(pluginsCallback)
                    initialize()
                    plugins += this
                }
            }

            if (videoMetadata.isLive) {
                LiveChannelScheduleVidiPlugin(brandConfigData.capiConfig.enableJwt,
                        videoMetadata.id,
                        videoMetadata.extras.getString("channel_affiliate_code"),
                        videoMetadata.title ?: "",
                        lifecycleCoroutineScope,
                        networkService,
                        videoMetadata.extras.getString("channel_affiliate_code", null),
                        videoMetadata.title)
                        .apply {
                            setCallback(pluginsCallback)
                            initialize()
                            plugins += this
                        }
            }

            if (videoMetadata.isListOfEpisodesEnabled() && videoMetadata.isContentEpisodic()) {
                // Episodes are offered only when the list-of-episodes button is enabled and the
                // content is a series episode.
                EpisodesVidiPlugin(userLoggedIn = this.authParams.isNotEmpty(),
                        videoMetadata.contentLanguage, lifecycleCoroutineScope, networkService)
                        .apply {
                            setCallback(pluginsCallback)
                            initialize()
                            plugins += this
                        }
            }
        }
    }

    private fun VideoMetadata.isListOfEpisodesEnabled(): Boolean {
        return extras?.getBoolean("player_loe_button_enabled") == true
    }

    private fun VideoMetadata.isContentEpisodic(): Boolean {
        // Both values must match, ignoring case: the CAPI media type "series" and the metadata
        // media type "episode".
        return extras?.getString("capi_media_type", null)?.lowercase(Locale.getDefault()) == "series" &&
                mediaType?.lowercase(Locale.getDefault()) == "episode"
    }

    private fun releasePlugins() {
        plugins.forEach {
            it.release()
        }
        plugins.clear()
    }

    internal fun getAdsVolumeAdjustment(): Float {
        // When the ad config sets no volume, ad volume defaults to 0.8.
        return brandConfigData.adConfig.volume ?: 0.8f
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun getPipPlayPauseRemoteAction(): RemoteAction? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // No PiP action is offered while stopped or during an ad. In other states apart from
            // PLAYING and PAUSE, the icon resource id is 0.
            if (playbackState != PlayerState.STOP && playbackState != PlayerState.PLAYING_AD) {
                val icon = Icon.createWithResource(context, when (playbackState) {
                    PlayerState.PLAYING -> R.drawable.bml_player_control_pause
                    PlayerState.PAUSE -> R.drawable.bml_player_control_play
                    else -> 0
                })
                RemoteAction(icon,
                        context.getString(R.string.bml_player_controler_play_pause),
                        context.getString(R.string.bml_player_controler_play_pause),
                        PendingIntent.getBroadcast(context, 0,
                                Intent("vidiplayer.pip.ACTION_PIP_PLAY_PAUSE"), PendingIntent.FLAG_IMMUTABLE))
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun Activity.isRunning(): Boolean {
        return ApplicationUtil.isActivityRunning(this)
    }

    private fun notifyVideoMetadataLoaded(offlineData: OfflinePlaybackData, contentId: Int, activity: Activity): Unit {

        // Offline playback needs the in-app player listener, because there is no cast path for it.
        if (playerEventListener == null) {
            notifyAllListeners { it.onPlayerError(VidiError.NO_VIEW_ATTACHED_ERROR) }
            return
        }

        notifyAllListeners { it.onVideoPlaybackLoad(contentId) }
        loadPlugins(offlineData.videoMetadata, activity, true)

        // The metadata is handed over on the main thread, after the plugins have loaded.
        activity.launchOnMain {
            playerEventListener?.onVideoMetadataLoaded(offlineData)
        }
    }

    private fun showError(failure: MetadataFailure, activity: Activity?,
                          language: Language = Language.EN) {
        log.e("Error loading video metadata.")

        val code = failure.errorCode
        val message = failure.errorMessage

        val dialogMessage = ErrorDialogMessage(this, code, message, language)

        // A dialog is shown only inside a running FullScreenVideoActivity. Otherwise the error
        // goes to listeners as CAPI_ERROR, with a localized message.
        if (activity !is FullScreenVideoActivity || !activity.isRunning()) {
            providerCallback.onPlayerError(VidiError.CAPI_ERROR(code,
                    VideoStreamMessaging(messages)
                            .getMessage(code, language, message)))
        }
        else {
            MessagingManager().showMessage(activity, language.toLocale(), dialogMessage)
        }
    }

    inner class PluginsCallback(val scope: CoroutineScope,
                                val videoMetadata: VideoMetadata) : VidiPlugin.Callback {
        override fun onResult(eventParams: Bundle?, plugin: VidiPlugin) {
            when (plugin) {
                is BlackoutVidiPlugin -> scope.launch {
                    currentPlayRequest?.let { playVideo(it) }
                }
                is RecoVidiPlugin -> {
                    // Only an error code of 401 from the reco plugin is passed on.
                    val errorCode = eventParams?.getInt("video_player_error", -1)
                    if (errorCode == 401)
                        providerCallback.onVideoAuthenticationRequired()
                        // other error events are not handled
                }
                is UpNextVidiPlugin -> if (null != eventParams) {
                    playerEventListener?.apply {
                        val upNextInfo = eventParams.getSerializable("ca.zenvazo.lib.vidi.upnextinfo") as UpNextInfo
                        onUpnext(upNextInfo)
                    }
                }
                is LiveChannelScheduleVidiPlugin -> if (null != eventParams) {
                    playerEventListener?.apply {
                        val liveContentInfo = eventParams.getSerializable("bml_live_info") as Info.LiveContent
                        onLiveContentInfo(liveContentInfo)
                    }
                }
                is EpisodesVidiPlugin -> if (null != eventParams) {
                    playerEventListener?.apply {
                        val seasonInfo = eventParams.getSerializable("season_info") as Info.Season
                        onSeasonInfo(seasonInfo)
                    }
                }
                else -> {}
            }
        }
    }

    private fun shouldHaltPlayRequest(context: Context): Boolean {

        // Config is checked first, so a missing config is reported before the root check.
        if (!::brandConfigData.isInitialized) {
            notifyAllListeners { it.onPlayerError(VidiError.BRAND_CONFIG_LOAD_FAILURE) }
            return true
        }

        if (PlayerUtil.isRootDetectionEnabled(context)) {
            if (RootDetection.isRooted(context)) {
                notifyAllListeners { it.onPlayerError(VidiError.ROOTED_DEVICE_ERROR) }
                return true
            }
        }

        return false
    }

    internal fun notifyAllListeners(action: (EventListener) -> Unit) {
        // The listener list is copied before it is walked, so listeners can remove themselves from
        // inside a callback.
        listeners.toList().forEach { action(it) }
    }

    internal val providerCallback: EventListener = object : EventListener {
        override fun onPlayerStateChanged(playbackState: PlayerState) {
            notifyAllListeners { it.onPlayerStateChanged(playbackState) }
        }

        override fun onPlayerError(error: VidiError) {
            notifyAllListeners { it.onPlayerError(error) }
        }

        override fun onControllerVisibilityChange(isVisible: Boolean) {
            notifyAllListeners { it.onControllerVisibilityChange(isVisible) }
        }

        override fun onBackClicked() {
            notifyAllListeners { it.onBackClicked() }
        }

        override fun onVideoAuthenticationRequired() {
            notifyAllListeners { it.onVideoAuthenticationRequired() }
        }

        override fun onVideoPlaybackStart(contentId: Int) {
            notifyAllListeners { it.onVideoPlaybackStart(contentId) }
        }

        override fun onVideoPlaybackLoad(contentId: Int) {
            notifyAllListeners { it.onVideoPlaybackLoad(contentId) }
        }

        override fun onReadyToPlay() {
            notifyAllListeners { it.onReadyToPlay() }
        }
    }

    internal var viewEventListener: VidiPlayerView.EventListener = object : VidiPlayerView.EventListener {
        override fun onPlayerStateChanged(playbackState: PlayerState) {
            // The view is the only place that updates playbackState. pause, resume and PiP all
            // rely on this value.
            this@VidiPlayer.playbackState = playbackState
            notifyAllListeners { it.onPlayerStateChanged(playbackState) }
        }

        override fun onControllerVisibilityChange(isVisible: Boolean) {
            notifyAllListeners { it.onControllerVisibilityChange(isVisible) }
        }

        override fun onFullScreenClicked() {
            notifyAllListeners { it.onOrientationChangeRequested() }
        }

        override fun onBackClicked() {
            notifyAllListeners { it.onBackClicked() }
        }

        override fun onPlayerError(error: VidiError) {
            notifyAllListeners { it.onPlayerError(error) }
        }

        override fun onGoToSettingsClicked() {
            notifyAllListeners { it.onGoToSettingsClicked() }
        }

        override fun onVideoPlaybackFinish(contentId: Int) {
            notifyAllListeners { it.onVideoPlaybackFinish(contentId) }
        }
    }

}
