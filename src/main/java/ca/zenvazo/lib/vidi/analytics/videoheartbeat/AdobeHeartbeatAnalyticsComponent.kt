package ca.zenvazo.lib.vidi.analytics.videoheartbeat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.videoheartbeat.ad.AdobeAdTracking
import ca.zenvazo.lib.vidi.util.log.Log
import com.adobe.mobile.Config
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.adobe.primetime.va.simple.MediaObject
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.util.Arrays
import java.util.Date
import java.util.Locale

/**
 * Plugs into the analytics manager and forwards player events to Adobe heartbeat content, ad and
 * chapter tracking; the SDK config is loaded once, at construction.
 */
class AdobeHeartbeatAnalyticsComponent(
    private val context: Context,
    private val isAppDebug: Boolean = false,
    rsid: String,
    private val contentTracking: AdobeContentTracking = AdobeContentTracking(),
    private val adTracking: AdobeAdTracking = AdobeAdTracking()
) : AnalyticsComponent, AnalyticsManager.ImaMetricsListener {

    private val emptyShelfTrackingKeyValue = "nan"

    private val log = Log.getInstance(AdobeHeartbeatAnalyticsComponent::class.simpleName)

    private var mediaHeartbeat: MediaHeartbeat? = null
    private var brandConfigJson: String? = null
    private var heartbeatDelegate = CustomHeartbeatDelegate()
    private var chapterTracking: AdobeChapterTracking? = null


    init {
        initSDK(rsid)
    }

    /**
     * Builds the custom metadata sent with the session and with ads; optional bundle strings are
     * left out when absent, while ints default to 0.
     */
    private fun getCustomData(bundle: Bundle): Map<String, String> {
        val metaDataTrackParams = mutableMapOf<String, String>()
        val showName = bundle.getString("show_name") ?: ""
        bundle.getString("media_type")?.let {
            metaDataTrackParams["contentType"] = it
        }
        bundle.getString("capi_media_type")?.let {
            metaDataTrackParams["mediaType"] = it
        }
        bundle.getString("episode_name")?.let {
            metaDataTrackParams["episodeName"] = it
        }
        bundle.getString("revshare omniture")?.let {
            metaDataTrackParams["revshare"] = it
        }
        metaDataTrackParams["contentPackageId"] = bundle.getInt("package_Id").toString()
        bundle.getString("destination")?.let {
            metaDataTrackParams["destinationCode"] = it
        }
        val seasonNumber = bundle.getInt("season_no")
        // A missing show name still gives ":<season>", e.g. show "Corner Gas", season 2 gives
        // "corner gas:2".
        metaDataTrackParams["showPlusSeason"] = "${showName.lowercase(Locale.getDefault())}:$seasonNumber"
        bundle.getString("videoLanguage")?.let {
            metaDataTrackParams["videoLanguage"] = it
        }
        bundle.getString("player_resolution")?.let {
            metaDataTrackParams["playerResolution"] = it
        }

        // Shelf position data is only reported when the media ids in the bundle match
        val mediaId = bundle.getString("mediaId", "-1")
        // The string id falls back to "-1" and the int id to 0, so a bundle lacking both ids never
        // matches.
        if (mediaId == bundle.getInt("media_id", 0).toString()) {
            metaDataTrackParams["shelfPage"] =
                bundle.getString("shelfPage", emptyShelfTrackingKeyValue)
            metaDataTrackParams["verticalPosition"] =
                bundle.getString("verticalPosition", emptyShelfTrackingKeyValue)
            metaDataTrackParams["horizontalPosition"] =
                bundle.getString("horizontalPosition", emptyShelfTrackingKeyValue)
            metaDataTrackParams["collectionId"] =
                bundle.getString("collectionId", emptyShelfTrackingKeyValue)
            metaDataTrackParams["collectionName"] =
                bundle.getString("collectionName", emptyShelfTrackingKeyValue)
        }

        metaDataTrackParams["currentDate"] =
            DateFormat.format("yyyy-MM-dd", Date()).toString()

        metaDataTrackParams["playbackMethod"] = "device"

        // Starts at "0" for every session; nothing in this class raises it.
        metaDataTrackParams["totalAdNumber"] = "0"

        // Read from the shared manager extras, not the event bundle, so it reflects whatever
        // location was set last.
        AnalyticsManagerProvider.getInstance().extras.getString("play_location")?.let {
            metaDataTrackParams["playLocation"] = "$it:$showName".lowercase(Locale.getDefault())
        }
        return metaDataTrackParams
    }

    // Reads the bundled Adobe config and replaces its report suite ids
    private fun getHbAnalyticsConfigJson(rsid: String): String? {
        // Any failure to open or read the asset yields null, and the SDK config override is then
        // skipped.
        val jsonString: String? = try {
            context.assets?.open(DEFAULT_HB_CONFIG_PATH)?.bufferedReader()?.use { it.readText() }
        } catch (e: Exception) {
            null
        }
        return jsonString?.let {
            val jsonConfig = JSONObject(it)
            // Throws if the asset has no "analytics" object; the value is written as a plain
            // string under "rsids".
            jsonConfig.getJSONObject(KEY_ANALYTICS).put(KEY_RSID, rsid)

            jsonConfig.toString()
        }
    }

    private fun getMediaHeartbeatConfig(extras: Bundle): MediaHeartbeatConfig {
        val config = MediaHeartbeatConfig()

        config.trackingServer = Constants.TRACKING_SERVER
        config.channel = extras.getString("brand_name", "")
        config.playerName = Constants.VIDEO_PLAYER_NAME
        config.debugLogging = isAppDebug

        config.ssl = true
        config.ovp = ""

        extras.getString("vidi_base_url")?.let {
            if (it.isNotEmpty()) config.appVersion = Uri.parse(it).authority
        }

        return config
    }

    private fun initHBInstance(bundle: Bundle) {
        // One heartbeat instance is kept for the component's lifetime; its config is taken from
        // the manager extras on first creation only.
        mediaHeartbeat = mediaHeartbeat ?: MediaHeartbeat(
            heartbeatDelegate,
            getMediaHeartbeatConfig(AnalyticsManagerProvider.getInstance().extras)
        )
        contentTracking.setMediaHeartbeat(mediaHeartbeat)
        adTracking.setMediaHeartbeat(mediaHeartbeat)
        // Live content has no fixed duration, so chapters are set up only for on-demand content;
        // for live streams any earlier chapter tracker is cleared.
        chapterTracking = mediaHeartbeat?.takeIf { !bundle.isContentLive() }?.let { mHeartbeat ->
            AdobeChapterTracking(mHeartbeat, bundle.getContentDuration())
        }
    }

    private fun initSDK(rsid: String) {
        // The override only takes effect when the config was read; otherwise the SDK keeps its
        // default config.
        brandConfigJson = getHbAnalyticsConfigJson(rsid)?.also {
            Config.setContext(context)
            Config.overrideConfigStream(ByteArrayInputStream(it.toByteArray()))
        }
    }

    private fun startHeartbeatSession(bundle: Bundle) {
        // The same metadata map is shared by ad and content tracking so both report identical
        // session data.
        val customData = getCustomData(bundle)
        adTracking.customData = customData
        contentTracking.onTrackSessionStarted(bundle, customData)
    }

    override fun getSupportedEvents(): List<String> = Arrays.asList(
        "video_player_created", "video_player_state_playing", "video_player_state_paused",
        "video_player_destroyed", "video_player_heartbeat", "video_player_state_ended",
        "video_player_replay", "pause_ad_displayed", "pause_ad_hidden"
    )

    override fun onManagerChanged(adsManager: AdsManager?, adUiContainer: View?) {
        log.d("AdsManager onManagerChanged")
        adsManager?.let { aManager ->
            adTracking.currentAdManager(aManager)
            // Cue points may arrive before or after the chapter tracker exists; when it is still
            // null they are dropped.
            aManager.adCuePoints?.let { cuePoints ->
                chapterTracking?.setAdCuePoints(cuePoints)
            }
        }
    }

    override fun onEventPosted(event: AnalyticsEvent) {
        val bundle = event.bundle ?: Bundle()
        val currentTime = bundle.getLong("elapsed_time", 0L)

        // Runs before dispatch for every event, so the delegate's playhead matches the event; the
        // long is truncated to Int.
        heartbeatDelegate.updateCurrentTime(currentTime.toInt())

        when (event.name) {
            "video_player_created" -> {
                initHBInstance(bundle)
                // The heartbeat must exist before the session starts, since the trackers were
                // handed it in the previous step.
                startHeartbeatSession(bundle)
            }
            "video_player_state_playing" -> {
                contentTracking.onTrackPlay()
                adTracking.onPauseAdComplete()
                chapterTracking?.onPlayerPlaying(bundle)
            }
            "video_player_state_paused" -> contentTracking.onTrackPause()
            "video_player_destroyed" -> {
                contentTracking.onTrackSessionEnded()
                adTracking.onRelease()
            }
            "video_player_heartbeat" -> chapterTracking?.onPlayerHeartbeat(bundle)
            "video_player_state_ended" -> {
                // Chapters close before the content completes, so the last chapter ends inside the
                // session.
                chapterTracking?.onPlayerEnded()
                adTracking.onPauseAdComplete()
                contentTracking.onTrackComplete()
            }
            "video_player_replay" -> startHeartbeatSession(bundle)
            "pause_ad_displayed" -> adTracking.onPauseAdStart(currentTime.toDouble())
            "pause_ad_hidden" -> adTracking.onPauseAdHide()
        }
    }

    /**
     * Identity rests on the loaded config JSON, so two components built with the same rsid compare
     * equal, and all components whose config failed to load compare equal too.
     */
    override fun hashCode(): Int {
        return brandConfigJson?.hashCode() ?: 0
    }

    override fun equals(other: Any?) = other is AdobeHeartbeatAnalyticsComponent && this.hashCode() == other.hashCode()

    /**
     * Supplies the playhead to the SDK; the quality-of-service values are always zero.
     */
    class CustomHeartbeatDelegate : MediaHeartbeat.MediaHeartbeatDelegate {
        private var currentTime: Int = 0

        override fun getQoSObject(): MediaObject {
            return MediaHeartbeat.createQoSObject(0L, 0.0, 0.0, 0L)
        }

        override fun getCurrentPlaybackTime(): Double {
            return currentTime.toDouble()
        }

        fun updateCurrentTime(time: Int?) {
            currentTime = time ?: 0
        }
    }

    companion object {
        private const val KEY_ANALYTICS = "analytics"
        private const val KEY_RSID = "rsids"
        private const val DEFAULT_HB_CONFIG_PATH = "Default_ADBMobileConfig.json"
        private const val EMPTY_SHELF_TRACKING_KEY_VALUE = "nan"
    }
}
