package ca.zenvazo.lib.vidi.analytics.videoheartbeat

import android.os.Bundle

import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider

import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaObject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Contents Tracking Helper class.
 */
class AdobeContentTracking {

    private var mediaHeartbeat: MediaHeartbeat? = null

    /** build the some of the custom objects required by Adobe Media Heartbeat */
    private fun getStandardData(extras: Bundle): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        val mediaId = extras.getInt("media_id")
        // The asset is omitted when media_id is missing or not positive; getInt returns 0 for a
        // missing key.
        if (mediaId > 0) map["a.media.asset"] = mediaId.toString()

        // The day part looks like "monday 9:15 pm" in the default locale, taken when the data is
        // built.
        val dayPart = SimpleDateFormat("EEEE h:mm aa", Locale.getDefault()).format(Date()).lowercase()
        map["a.media.dayPart"] = dayPart

        val episodeNumber = extras.getInt("episode_no")
        if (episodeNumber > 0) map["a.media.episode"] = episodeNumber.toString()

        val airDate = extras.getString("broadcast_date", "")
        map["a.media.airDate"] = airDate

        val genre = extras.getString("genre", "")
        map["a.media.genre"] = genre

        val originator = extras.getString("originator", "")
        map["a.media.originator"] = originator

        val seasonNumber = extras.getInt("season_no", 0)
        // Unlike episode, the season is always sent, as "0" when missing.
        map["a.media.season"] = seasonNumber.toString()

        val showName = extras.getString("show_name", "") // metadata
        map["a.media.show"] = showName

        val type = extras.getString("media_type", "")
        // The type codes are 0 for episode, 1 for promo, 2 for clip types and 3 for anything else.
        // The equals checks ignore case; the clip lookup lowercases the type.
        val mediaType = when {
            type.equals("episode", true) -> "0"
            type.equals("promo", true) -> "1"
            Constants.SHOWTYPE_CLIP.contains(type.lowercase()) -> "2"
            else -> "3"
        }

        map["a.media.type"] = mediaType

        map["a.media.network"] = extras.getString("brand_name", "")

        val mvpd = AnalyticsManagerProvider.getInstance().extras?.getString("authentication_bdu") ?: ""
        map["a.media.pass.mvpd"] = mvpd

        return map
    }

    /** Build a media object using [Bundle] */
    fun getMediaObject(bundle: Bundle): MediaObject {
        val duration = bundle.getLong("duration", 0)
        val type = bundle.getString("media_type", "")

        // check capi_media_type for more specific type: linear, live, vod
        val capiType = bundle.getString("capi_media_type", "")
        val youboraType = when {
            // A "stream" is linear only when capi_media_type says so; otherwise it is live.
            type.equals("stream", true) -> if (capiType.equals("linear", true)) "linear" else "live"
            else -> "vod"
        }

        val contentId = bundle.getString("omniture")
        val title = bundle.getString("video_id")
        // Streams get a fixed length of 86400 seconds, one day, in place of their duration.
        val mediaLength = if (youboraType != "vod") 86400.0 else duration.toDouble()

        val mediaObject = MediaHeartbeat.createMediaObject(contentId, title, mediaLength, youboraType)
        mediaObject.setValue("media_standard_content_metadata", getStandardData(bundle))
        return mediaObject
    }

    fun onTrackComplete() {
        // Completion is reported before the session is ended.
        mediaHeartbeat?.trackComplete()
        mediaHeartbeat?.trackSessionEnd()
    }

    fun onTrackPause() {
        mediaHeartbeat?.trackPause()
    }

    fun onTrackPlay() {
        mediaHeartbeat?.trackPlay()
    }

    fun onTrackSessionEnded() {
        mediaHeartbeat?.trackSessionEnd()
    }

    fun onTrackSessionStarted(extras: Bundle, customData: Map<String, String>) {
        mediaHeartbeat?.trackSessionStart(getMediaObject(extras), customData)
    }

    /**
     * Sets the media heartbeat used for tracking.
     */
    fun setMediaHeartbeat(mediaHeartbeat: MediaHeartbeat?) {
        this.mediaHeartbeat = mediaHeartbeat
    }
}
