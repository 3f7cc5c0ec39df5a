package ca.zenvazo.lib.vidi.analytics.qos

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

import kotlin.random.Random

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.qos.trackers.Exo2NewRelicContentTracker
import ca.zenvazo.lib.vidi.analytics.qos.trackers.GoogleImaNewRelicAdTracker
import ca.zenvazo.lib.vidi.util.ConnectionMonitor

import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.newrelic.agent.android.NewRelic
import com.newrelic.videoagent.core.NewRelicVideoAgent
import com.newrelic.videoagent.core.utils.NRLog

import java.util.concurrent.TimeUnit

class QosAnalyticsComponent : AnalyticsComponent,
    AnalyticsManager.ExoPlayerListener,
    ConnectionMonitor.Listener,
    Exo2NewRelicContentTracker.Listener,
    AnalyticsManager.ImaMetricsListener {

    companion object {
        private const val ATTRIBUTE_ACTION_NAME = "actionName"
        private const val ATTRIBUTE_ASSET_ID = "assetId"
        private const val ATTRIBUTE_ASSET_NAME = "assetName"
        private const val ATTRIBUTE_ASSET_TYPE = "assetType"
        private const val ATTRIBUTE_ASSET_SUB_TYPE = "assetSubType"
        private const val ATTRIBUTE_BRAND = "brand"
        private const val ATTRIBUTE_CAPI_PROVIDER = "capiProvider"
        private const val ATTRIBUTE_CONTENT_SUBSCRIPTION_TYPE = "contentSubscriptionType"
        private const val ATTRIBUTE_CONTENT_TITLE = "contentTitle"
        private const val ATTRIBUTE_NETWORK_TYPE = "networkType"
        private const val ATTRIBUTE_STREAMING_ID = "streamingId"
        private const val ATTRIBUTE_CONTENT_LANGUAGE = "contentLanguage"
        private const val ATTRIBUTE_PLAYBACK_LANGUAGE = "playbackLanguage"
        private const val ATTRIBUTE_PLAY_METHOD = "playMethod"
        private const val ATTRIBUTE_DRM = "drm"
        private const val ATTRIBUTE_STREAM_FORMAT = "streamFormat"
        private const val ATTRIBUTE_TIME_SINCE_NETWORK_CHANGE_IN_SECONDS =
            "timeSinceNetworkChangedInSeconds"
        private const val ATTRIBUTE_ERROR_CODE = "errorCode"
        private const val ATTRIBUTE_ERROR_MESSAGE = "errorMessage"

        private const val ASSET_TYPE_LIVE = "LIVE"
        private const val ASSET_TYPE_VOD = "VOD"

        private const val EVENT_NETWORK_CHANGED = "NETWORK_CHANGED"
        private const val EVENT_PLAYER_ERROR = "PLAYER_ERROR"

        private const val CUSTOM_ACTION_CONTENT_MANIFEST_REQUEST = "CONTENT_MANIFEST_REQUEST"
        private const val CUSTOM_ACTION_FOREGROUND = "FOREGROUND"
        private const val CUSTOM_ACTION_BACKGROUND = "BACKGROUND"
        private const val ATTRIBUTE_TIME_SINCE_CONTENT_MANIFEST_REQUEST =
            "timeSinceContentManifestRequest"
        private const val ATTRIBUTE_TIME_SINCE_FOREGROUND =
            "timeSinceForeground"
        private const val ATTRIBUTE_TIME_SINCE_BACKGROUND =
            "timeSinceBackground"

        private const val PLAY_METHOD_UP_NEXT_TRIGGERED = "up_next_triggered"
        private const val PLAY_METHOD_USER_TRIGGERED = "user_triggered"

        private const val CONTENT_EVENT_FILTER_REGEX = "^CONTENT_[A-Z_]+$"
    }

    private val context: Context
    private val activePercentage: Float
    private val heartbeatFrequency: Long
    private val adsTrackingEnabled: Boolean

    private var randomPercentage: Float? = null
    private var randomGenerator: Random? = null
    private var videoAgentTrackerId: Int? = null
    private var connectionMonitor : ConnectionMonitor? = null

    private var currentPlayer: Player? = null
    private var isUpNextContent: Boolean = false

    /**
     * -1 means no pending background time. sendLifecycleEvents resets it to -1 after each resume,
     * but only while a tracker id exists.
     */
    private var isGoingBackgroundTimeInMillis: Long = -1
    /**
     * -1 means no network change seen yet; time-since-network-change is not set until the first
     * change.
     */
    private var lastNetworkChangeTimeMillis: Long = -1

    private var customEventQueue = mutableMapOf<String, MutableMap<String, Any>>()
    private var supportedAttributesForCustomEvents = listOf(
        ATTRIBUTE_BRAND,
        ATTRIBUTE_NETWORK_TYPE,
        ATTRIBUTE_ASSET_ID,
        ATTRIBUTE_ASSET_NAME,
        ATTRIBUTE_CONTENT_TITLE,
        ATTRIBUTE_ASSET_TYPE,
        ATTRIBUTE_ASSET_SUB_TYPE,
        ATTRIBUTE_CAPI_PROVIDER,
        ATTRIBUTE_CONTENT_SUBSCRIPTION_TYPE,
        ATTRIBUTE_STREAMING_ID,
        ATTRIBUTE_NETWORK_TYPE,
        ATTRIBUTE_PLAYBACK_LANGUAGE,
        ATTRIBUTE_CONTENT_LANGUAGE,
        ATTRIBUTE_PLAY_METHOD,
        ATTRIBUTE_DRM,
        ATTRIBUTE_STREAM_FORMAT
    )

    private var connectionMonitorFactory: ConnectionMonitorFactory? = null

    constructor(
        context: Context,
        activePercentage: Float,
        heartbeatFrequency: Long,
        adsTrackingEnabled: Boolean,
    ) {
        this.context = context
        this.activePercentage = activePercentage
        this.heartbeatFrequency = heartbeatFrequency
        this.adsTrackingEnabled = adsTrackingEnabled

        // Sets the agent's event buffer time to 15 once, at construction, before any tracker is
        // started.
        NewRelic.setMaxEventBufferTime(15)

        if (isTrackingActive()) {
            // Removes attributes of these names at the session level; they are set per tracker in
            // populateContentTrackerWithCurrentVideoMetadata.
            clearWronglySetAttributesFromNewRelicUserSession()
        }
    }

    constructor(
        context: Context,
        activePercentage: Float,
        heartbeatFrequency: Long,
        adsTrackingEnabled: Boolean,
        connectionMonitorFactory: ConnectionMonitorFactory,
        randomGenerator: Random,
    ) : this(context, activePercentage, heartbeatFrequency, adsTrackingEnabled) {
        this.connectionMonitorFactory = connectionMonitorFactory
        this.randomGenerator = randomGenerator
    }

    private fun clearWronglySetAttributesFromNewRelicUserSession() {
        NewRelic.removeAttribute(ATTRIBUTE_BRAND)
        NewRelic.removeAttribute(ATTRIBUTE_ASSET_ID)
        NewRelic.removeAttribute(ATTRIBUTE_ASSET_NAME)
        NewRelic.removeAttribute(ATTRIBUTE_ASSET_TYPE)
        NewRelic.removeAttribute(ATTRIBUTE_ASSET_SUB_TYPE)
        NewRelic.removeAttribute(ATTRIBUTE_CAPI_PROVIDER)
        NewRelic.removeAttribute(ATTRIBUTE_CONTENT_LANGUAGE)
        NewRelic.removeAttribute(ATTRIBUTE_CONTENT_SUBSCRIPTION_TYPE)
        NewRelic.removeAttribute(ATTRIBUTE_CONTENT_TITLE)
        NewRelic.removeAttribute(ATTRIBUTE_DRM)
        NewRelic.removeAttribute(ATTRIBUTE_NETWORK_TYPE)
        NewRelic.removeAttribute(ATTRIBUTE_PLAYBACK_LANGUAGE)
        NewRelic.removeAttribute(ATTRIBUTE_PLAY_METHOD)
        NewRelic.removeAttribute(ATTRIBUTE_STREAMING_ID)
        NewRelic.removeAttribute(ATTRIBUTE_STREAM_FORMAT)

        NewRelic.removeAttribute(ATTRIBUTE_TIME_SINCE_CONTENT_MANIFEST_REQUEST)
        NewRelic.removeAttribute(ATTRIBUTE_TIME_SINCE_NETWORK_CHANGE_IN_SECONDS)
    }

    private fun appIsGoingBackground() {
        isGoingBackgroundTimeInMillis = System.currentTimeMillis()
    }

    private fun configureAdTracker(tracker: GoogleImaNewRelicAdTracker) {
        // Heartbeat time 0 is passed to the ad tracker, while the content tracker takes the
        // configured frequency.
        tracker.setHeartbeatTime(0)
    }

    private fun configureContentTracker(tracker: Exo2NewRelicContentTracker) {
        tracker.listener = this

        if (heartbeatFrequency > 0) {
            // heartbeatFrequency is in milliseconds and the tracker takes whole seconds, so 30000
            // gives 30 and anything under 1000 gives 0. A value of 0 or less leaves the tracker's
            // default in place.
            tracker.setHeartbeatTime((heartbeatFrequency / 1000).toInt())
        }

        tracker.addTimeSinceEntry(
            CUSTOM_ACTION_CONTENT_MANIFEST_REQUEST,
            ATTRIBUTE_TIME_SINCE_CONTENT_MANIFEST_REQUEST,
            CONTENT_EVENT_FILTER_REGEX
        )

        tracker.addTimeSinceEntry(
            CUSTOM_ACTION_FOREGROUND,
            ATTRIBUTE_TIME_SINCE_FOREGROUND,
            CONTENT_EVENT_FILTER_REGEX
        )

        // This runs before the tracker is started, while videoAgentTrackerId is still null, so it
        // sets nothing on this first pass.
        updateTimeRelatedAttributes()
    }

    private fun getConnectionMonitor(): ConnectionMonitor {
        // The monitor is created lazily and kept, so the factory is called at most once per
        // instance.
        return connectionMonitor ?: run {
            getConnectionMonitorFactory().createConnectionMonitor(context, this).also {
                connectionMonitor = it
            }
        }
    }

    private fun getConnectionMonitorFactory(): ConnectionMonitorFactory {
        return connectionMonitorFactory ?: run {
            object : ConnectionMonitorFactory() {
                override fun createConnectionMonitor(
                    context: Context,
                    connectionMonitorListener: ConnectionMonitor.Listener
                ): ConnectionMonitor {
                    return ConnectionMonitor(context).apply {
                        // The default factory registers this component as listener and ignores the
                        // listener argument.
                        setListener(this@QosAnalyticsComponent)
                    }
                }
            }
        }
    }

    /**
     * No connection type maps to "Offline". Mobile without a subtype maps to "NA", and a subtype
     * tagged "NA" maps to "Mobile".
     */
    private fun getConnectionType() = when (getConnectionMonitor().connectionType) {
        ConnectionMonitor.ConnectionType.WIFI -> "WiFi"
        ConnectionMonitor.ConnectionType.ETHERNET -> "Ethernet"
        null -> "Offline"
        else -> {
            when (val tag = getConnectionMonitor().mobileConnectionType?.tag) {
                null -> "NA"
                "NA" -> "Mobile"
                else -> tag
            }
        }
    }

    private fun getContentSubscriptionType(capiAuthResources: String) = when (capiAuthResources) {
        "NA" -> "UNAUTH"
        else -> capiAuthResources
    }

    private fun getLanguageValue(playbackLanguage: String): String = when (playbackLanguage) {
        "en" -> "english"
        "fr" -> "french"
        else -> playbackLanguage
    }

    private fun isTrackingActive(): Boolean {
        // The random draw is made once and cached, so the sampling decision holds for the life of
        // this instance. randomGenerator is still null while the primary constructor runs, so the
        // draw made there uses Random.Default even when a generator is passed to the secondary constructor.
        randomPercentage = randomPercentage ?: (randomGenerator ?: Random).nextFloat()
        // With activePercentage 0.3, a draw of 0.25 tracks and 0.4 does not. Tracking also needs
        // the agent started, and that is checked on every call.
        return randomPercentage!! <= activePercentage && NewRelic.isStarted()
    }

    private fun populateContentTrackerWithCurrentVideoMetadata(bundle: Bundle) {
        // The tracker must exist before metadata is set; if sampling excludes this session,
        // videoAgentTrackerId stays null and the attributes below are skipped.
        prepareTrackers()
        // Refreshes the mobile subtype so getConnectionType reports the current network.
        getConnectionMonitor().updateMobileConnectionType()

        val brand = bundle.getString("brand_name", "")
        val videoId = bundle.getString("video_id", "")
        val isLive = bundle.getBoolean("is_live")
        val assetType = if (isLive) ASSET_TYPE_LIVE else ASSET_TYPE_VOD
        val assetSubType = bundle.getString("show_type", "")
        val capiProvider = bundle.getString("manifest_host", "")
        val capiAuthResources = bundle.getString("capi_auth_resources", "")

        val assetName = AssetNameFormatter.formatAssetName(
            videoId,
            bundle.getString("show_name", ""),
            bundle.getString("episode_name", ""),
            bundle.getInt("episode_no", 0),
            bundle.getInt("season_no", 0),
            bundle.getString("title", ""),
        )

        val streamingId = bundle.getInt("package_Id", 0)
        val playbackLanguage = bundle.getString("playback_language", "")
            .run { getLanguageValue(this) }
        val contentLanguage = bundle.getString("videoLanguage", "")
        val playMethod = when(isUpNextContent) {
            true -> PLAY_METHOD_UP_NEXT_TRIGGERED
            else -> PLAY_METHOD_USER_TRIGGERED
        }
        val isDrm = bundle.getBoolean("is_drm", false)
        val drm = when(isDrm) {
            true -> "Widevine"
            else -> "NA"
        }

        videoAgentTrackerId?.let {
            val tracker = NewRelicVideoAgent.getInstance().getContentTracker(it) as Exo2NewRelicContentTracker?
            tracker?.apply {
                setAttribute(ATTRIBUTE_BRAND, brand)
                setAttribute(ATTRIBUTE_NETWORK_TYPE, getConnectionType())
                setAttribute(ATTRIBUTE_ASSET_ID, videoId)
                setAttribute(ATTRIBUTE_ASSET_NAME, assetName)
                setAttribute(ATTRIBUTE_CONTENT_TITLE, assetName)
                setAttribute(ATTRIBUTE_ASSET_TYPE, assetType)
                setAttribute(ATTRIBUTE_ASSET_SUB_TYPE, assetSubType)
                setAttribute(ATTRIBUTE_CAPI_PROVIDER, capiProvider)
                setAttribute(ATTRIBUTE_CONTENT_SUBSCRIPTION_TYPE, getContentSubscriptionType(capiAuthResources))
                setAttribute(ATTRIBUTE_STREAMING_ID, streamingId.toString())
                setAttribute(ATTRIBUTE_NETWORK_TYPE, getConnectionType())
                setAttribute(ATTRIBUTE_PLAYBACK_LANGUAGE, playbackLanguage)
                setAttribute(ATTRIBUTE_CONTENT_LANGUAGE, contentLanguage)
                setAttribute(ATTRIBUTE_PLAY_METHOD, playMethod)
                // The up-next flag lasts for one video only; after it is read here, later videos
                // count as user-triggered until video_player_up_next posts again.
                isUpNextContent = false
                setAttribute(ATTRIBUTE_DRM, drm)
                // The stream format is always reported as "DASH", and DRM always as "Widevine"
                // when is_drm is true.
                setAttribute(ATTRIBUTE_STREAM_FORMAT, "DASH")
            }
        }
    }

    private fun prepareTrackers() {
        // Starts at most one tracker pair; later calls do nothing until releaseTrackers clears the
        // id.
        if (isTrackingActive() && videoAgentTrackerId == null) {
            val contentTracker = Exo2NewRelicContentTracker().also { configureContentTracker(it) }
            // The ad tracker is created only when ads tracking is enabled, so getAdTracker may
            // return null for this id.
            videoAgentTrackerId = if (adsTrackingEnabled) {
                val adTracker = GoogleImaNewRelicAdTracker().also { configureAdTracker(it) }
                NewRelicVideoAgent.getInstance().start(contentTracker, adTracker)
            } else {
                NewRelicVideoAgent.getInstance().start(contentTracker)
            }.also {
                NRLog.d("QoS: prepareTrackers for id: $it")
            }
        }
    }

    private fun releaseTrackers() {
        NRLog.d("QoS: releaseTrackers for id: $videoAgentTrackerId")

        videoAgentTrackerId?.let {
            if (NewRelicVideoAgent.getInstance().getAdTracker(it) != null) {
                val adTracker = NewRelicVideoAgent.getInstance().getAdTracker(it) as GoogleImaNewRelicAdTracker
                adTracker.release()
            }
            if (NewRelicVideoAgent.getInstance().getContentTracker(it) != null) {
                val contentTracker = NewRelicVideoAgent.getInstance().getContentTracker(it) as Exo2NewRelicContentTracker
                contentTracker.release()
            }
            NewRelicVideoAgent.getInstance().releaseTracker(it)
        }

        // The id is cleared even when no tracker existed, so the next prepareTrackers starts
        // fresh.
        videoAgentTrackerId = null
        currentPlayer = null
    }

    private fun sendContentManifestRequestEvent() {
        prepareTrackers()
        videoAgentTrackerId?.let {
            val tracker = NewRelicVideoAgent.getInstance().getContentTracker(it) as Exo2NewRelicContentTracker?
            tracker?.sendEvent(CUSTOM_ACTION_CONTENT_MANIFEST_REQUEST)
        }
    }

    private fun sendLifecycleEvents() {
        videoAgentTrackerId?.let {
            val tracker = NewRelicVideoAgent.getInstance().getContentTracker(it) as Exo2NewRelicContentTracker?
            tracker?.apply {
                // Background and foreground events are sent only if content was requested and a
                // pause time was recorded. FOREGROUND is sent after BACKGROUND so
                // timeSinceForeground counts from the resume.
                if (state.isRequested && isGoingBackgroundTimeInMillis != -1L) {
                    // Elapsed milliseconds, e.g. a pause at 1000 and a resume at 4500 give 3500.0.
                    val timeSinceBackground = mapOf(
                        ATTRIBUTE_TIME_SINCE_BACKGROUND to
                            (System.currentTimeMillis() - isGoingBackgroundTimeInMillis).toDouble()
                    )

                    sendEvent(CUSTOM_ACTION_BACKGROUND, timeSinceBackground)
                    sendEvent(CUSTOM_ACTION_FOREGROUND)
                }
            }
            isGoingBackgroundTimeInMillis = -1
        }
    }

    private fun sendPlayerErrorEvent(bundle: Bundle) {
        // A missing error code is reported as 0.0.
        val errorCode = bundle.getDouble("error_code", 0.0)
        val errorMessage = bundle.getString("error_message", "Unspecified Error")

        val data = mapOf(
            ATTRIBUTE_ACTION_NAME to EVENT_PLAYER_ERROR,
            ATTRIBUTE_ERROR_CODE to errorCode,
            ATTRIBUTE_ERROR_MESSAGE to errorMessage,
        )

        // Recorded through NewRelic directly, so errors are reported even when no tracker exists.
        NewRelic.recordCustomEvent("MobileVideo", data)
    }

    private fun updateTimeRelatedAttributes() {
        videoAgentTrackerId?.let {
            val tracker = NewRelicVideoAgent.getInstance().getContentTracker(it) as Exo2NewRelicContentTracker?
            tracker?.apply {
                if (lastNetworkChangeTimeMillis != -1L) {
                    // Whole seconds, rounded down: 2999 ms since the change gives 2.
                    val lastNetworkChangeTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(
                        System.currentTimeMillis() - lastNetworkChangeTimeMillis)

                    setAttribute(
                        ATTRIBUTE_TIME_SINCE_NETWORK_CHANGE_IN_SECONDS,
                        lastNetworkChangeTimeInSeconds.toDouble(),
                    )
                }
            }
        }
    }

    override fun getSupportedEvents(): MutableList<String> = mutableListOf(
        "capi_fetch_manifest_start",
        "activity_on_pause",
        "activity_on_resume",
        "video_player_created",
        "video_player_up_next",
        "video_player_destroyed",
        "video_player_drm_error",
        "video_player_error",
    )

    override fun onEventPosted(event: AnalyticsEvent) {
        // Every event is ignored when this session is not sampled or the agent has not started.
        if (isTrackingActive()) {
            when (event.name) {
                "capi_fetch_manifest_start" -> sendContentManifestRequestEvent()
                "activity_on_pause" -> appIsGoingBackground()
                "activity_on_resume" -> sendLifecycleEvents()
                "video_player_created" -> populateContentTrackerWithCurrentVideoMetadata(event.bundle)
                "video_player_up_next" -> isUpNextContent = true
                "video_player_destroyed" -> releaseTrackers()
                "video_player_error",
                "video_player_drm_error" -> {
                    sendPlayerErrorEvent(event.bundle)
                }
            }
        }
    }

    override fun onManagerChanged(adsManager: AdsManager, view: View?) {
        videoAgentTrackerId?.let {
            val tracker = NewRelicVideoAgent.getInstance().getAdTracker(it) as GoogleImaNewRelicAdTracker?
            tracker?.setAdsManager(adsManager)
        }
    }

    override fun onNetworkChange(type: ConnectionMonitor.ConnectionType?) {
        connectionMonitor?.updateMobileConnectionType()
        // The time is recorded even when tracking is inactive, so later trackers can still report
        // time since the change.
        lastNetworkChangeTimeMillis = System.currentTimeMillis()

        if (isTrackingActive()) {
            updateTimeRelatedAttributes()

            NewRelic.recordCustomEvent("MobileVideo", mapOf(
                ATTRIBUTE_ACTION_NAME to EVENT_NETWORK_CHANGED,
                ATTRIBUTE_NETWORK_TYPE to getConnectionType(),
            ))
        }
    }

    override fun onPreSendEvent(action: String?, attributes: MutableMap<String, Any>?): Boolean {
        NRLog.d("QoS: onPreSendEvent - action: $action")
        NRLog.d("QoS: onPreSendEvent - attributes: $attributes")

        updateTimeRelatedAttributes()

        // CONTENT_REQUEST and CONTENT_RESUME fall through to flush the queue below; every other
        // action returns from inside the when, so the queue is only flushed on those two actions.
        action?.let {
            when (it) {

                // send the queued custom events along with this event
                "CONTENT_REQUEST",
                "CONTENT_RESUME" -> Unit
                "CONTENT_MANIFEST_REQUEST" -> {
                    // hold the event and delay it
                    attributes?.put(ATTRIBUTE_TIME_SINCE_CONTENT_MANIFEST_REQUEST, "")
                    // A null attributes map still queues an empty map, so the manifest request is
                    // recorded later even when the tracker passed no attributes.
                    customEventQueue[CUSTOM_ACTION_CONTENT_MANIFEST_REQUEST] = attributes ?: mutableMapOf()
                    // Returning false stops the tracker from sending CONTENT_MANIFEST_REQUEST now;
                    // it goes out as a custom event on the next CONTENT_REQUEST or CONTENT_RESUME.
                    // A second manifest request before then replaces the queued one, since the
                    // queue is keyed by action.
                    return false
                }
                "PLAYER_READY" -> {
                    // PLAYER_READY is dropped only when playMethod is exactly "up_next_triggered";
                    // a missing map or attribute lets it through.
                    val isUpNextPlayMethod = attributes?.get(ATTRIBUTE_PLAY_METHOD) == PLAY_METHOD_UP_NEXT_TRIGGERED

                    // the event is not sent when playback was started by up next
                    return !isUpNextPlayMethod
                }
                else -> return true
            }

            // Each queued event takes the player's current values for the keys in
            // supportedAttributesForCustomEvents, overwriting any value it already held, and then
            // gets its own action name.
            customEventQueue.forEach { (customAction, customAttributes) ->
                attributes?.let { exoPlayerAttributes ->
                    exoPlayerAttributes.filterKeys { key -> supportedAttributesForCustomEvents.contains(key) }
                        .forEach { (key, value) -> customAttributes[key] = value }
                }

                customAttributes[ATTRIBUTE_ACTION_NAME] = customAction
                NewRelic.recordCustomEvent("MobileVideo", customAttributes)
            }

            // Clearing after the loop means each queued event is recorded once, with the
            // attributes of the first CONTENT_REQUEST or CONTENT_RESUME after it.
            customEventQueue.clear()

            return true
        }

        return true
    }

    override fun onPreparePlayer(player: Player, videoUri: Uri) {
        // Repeat calls for the same player are ignored once a tracker exists; a new player, or a
        // player seen before any tracker existed, is configured again.
        if (currentPlayer === player && videoAgentTrackerId != null) return

        if (isTrackingActive()) {
            // Only players of type SimpleExoPlayer are attached to the content tracker.
            if (player is SimpleExoPlayer) {
                videoAgentTrackerId?.let {
                    val tracker = NewRelicVideoAgent.getInstance().getContentTracker(it) as Exo2NewRelicContentTracker?
                    tracker?.apply {
                        setPlaylist(listOf(videoUri))
                        setPlayer(player)
                        this@QosAnalyticsComponent.currentPlayer = player
                    }
                }
            }
        }
    }
}
