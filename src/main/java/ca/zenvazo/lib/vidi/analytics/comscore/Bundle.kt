package ca.zenvazo.lib.vidi.analytics.comscore

import android.os.Bundle

import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata

/**
 * Sent in place of any content field the bundle lacks, such as the C6 show info or the station
 * code.
 */
const val UNKNOWN_FIELD = "*null"
const val MILLIS_IN_SEC = 1000


/**
 * Given a Bundle containing the properties, generate a Comscore-specified [AdvertisementMetadata]
 * object
 */
fun Bundle.getAdMetadata(): AdvertisementMetadata {
    val builder = AdvertisementMetadata.Builder()
    builder.mediaType(
        getMediaType(isAd = true)
    )
    builder.relatedContentMetadata(
        getContentMetadata()
    )

    getValue("ad_id")
        ?.let { df ->
            builder.uniqueId(df)
        }

    builder.length(getClipDuration(isAd = true))
    builder.classifyAsAudioStream(false)
    getValue("ad_title")
        ?.let { title ->
            builder.title(title)
        }
    getVideoResolution()
        ?.let { (width, height ) ->
            builder.videoDimensions(width, height)
        }
    return builder.build()
}

/**
 * Get the corresponding time in milliseconds
 */
fun Bundle.getClipDuration(isAd: Boolean): Long {
    // Ad duration arrives as fractional seconds and is truncated after scaling; content duration
    // is whole seconds, e.g. 42 becomes 42000 ms.
    return if (isAd) {
        (getDouble("ad_duration") * MILLIS_IN_SEC).toLong()
    } else {
        (getLong("duration") * MILLIS_IN_SEC)
    }
}

/**
 * Given a Bundle containing the properties, generate a Comscore-specified [ContentMetadata]
 * object
 */
fun Bundle.getContentMetadata(): ContentMetadata {
    val brand = getValue("brand_name")
    val isLive = isContentLive()
    val builder = ContentMetadata.Builder()
    if (containsKey("capi_media_type")) {
        builder.mediaType(getMediaType(isAd = false))
    }
    builder.uniqueId(getValue("video_id"))
    builder.length(getClipDuration(isAd = false))
    builder.dictionaryClassificationC3(brand)
    builder.dictionaryClassificationC4(getValue("destination"))
    builder.dictionaryClassificationC6(getFormattedShowInfo())
    builder.stationTitle(brand)
    val channelId = getInt("channel_id")
    val stationCode = getString(ComscoreAnalyticsComponent.VOD_STATION_CODE, UNKNOWN_FIELD)
    // Live streams with a positive channel id report that id as the station code; everything else
    // falls back to the configured VOD code.
    builder.stationCode(if (channelId > 0 && isLive) "$channelId" else stationCode)
    builder.publisherName(brand)
    getValue("show_name")
        ?.let { programTitle ->
            val validProgramTitle = if (isLive) null else programTitle
            validProgramTitle?.let {
                builder.programTitle(it)
            }
        }
    getValue("media_id")
        ?.let { programId ->
            builder.programId(programId)
        }
    getValue("episode_name")
        ?.also {
            if (!isLive) builder.episodeTitle(it)
        }
    getValue("episode_no")
        ?.also {
            builder.episodeNumber(it)
        }
    getValue("season_no")
        ?.also {
            builder.episodeSeasonNumber(it)
        }

    // A numeric episode number above zero overrides the string one set above; a string-typed value
    // reads as 0 here and leaves it alone.
    val value = getInt("episode_no")
    (value.takeIf { it > 0 })
        ?.apply {
            builder.episodeNumber("$this")
        }
    getValue("genre")
        ?.also {
            builder.genreName(it)
        }

    getFormattedBroadcastTime()
        ?.let { (hours, minutes) ->
            builder.timeOfTvAiring(hours, minutes)
        }
    getVideoResolution()
        ?.let { (width, height ) ->
            builder.videoDimensions(width, height)
        }
    getTotalSegments()
        ?.let { total ->
            builder.totalSegments(total)
        }
    return builder.build()
}

fun Bundle.getCurrentSegment(): Int? = getIntValue("segmentsNumber")

fun Bundle.getFormattedBroadcastTime(): Pair<Int, Int>? {
    val time = getString("broadcast_time")
    val digitTime = time?.split(":")
        ?.dropLastWhile { it.isEmpty() && !"\\d+".toRegex().matches(it) }
        ?.takeIf { it.size > 1 }
    return digitTime
        ?.let { it[0].toInt() to it[1].toInt() }
}

fun Bundle.getFormattedShowInfo(): String =
        getString("show_name", null)?.let { showName ->
            val season = getInt("season_no")
            val episode = getInt("episode_no")
            "$showName-S${if (season > 9) season else "0$season"}-E${if (episode > 9) episode else "0$episode"}"
        } ?: UNKNOWN_FIELD

fun Bundle.getIntValue(key: String): Int? =
    takeIf {
        it.containsKey(key)
    }?.run {
        get(key) as Int
    }

/**
 * Determine the media type as a comScore content or advertisement type code.
 */
fun Bundle.getMediaType(isAd: Boolean): Int {
    // Live overrides the roll and capi type: a live ad is 221, live content 113.
    var mediaType: Int = if (getBoolean("is_live")) {
        if (isAd) {
            221
        } else {
            113
        }
    } else when {
        isAd -> {
            when (getString("roll", "")) {

                "post_roll" -> 213
                "pre_roll"  -> 211
                "mid_roll"  -> 212
                else        -> 200
            }
        }

        else -> {
            // capi type determines the category of content
            when (getValue("capi_media_type")) {
                null                         -> 100
                "stream"                     -> 113
                "feature"                    -> 112
                else                         -> 111
            }
        }
    }
    return mediaType
}

fun Bundle?.getPosition(): Long = this?.run {
    // Missing elapsed time or a null bundle yields -1 rather than 0, so callers can tell it apart
    // from the start.
    if (containsKey("elapsed_time")) getLong("elapsed_time") * MILLIS_IN_SEC else -1L
} ?: -1L

fun Bundle.getTotalSegments(): Int? = getIntValue("totalSegments")

fun Bundle.getValue(key: String) = takeIf {
    // A key that is present but mapped to null counts as absent.
    it.containsKey(key) && it[key] != null
}?.run {
    get(key).toString()
}

fun Bundle.getVideoResolution(): Pair<Int, Int>? {
    return getValue("video_resolution")
        ?.split(",")
        ?.filter { res ->
            res.matches("\\d+".toRegex())
        }?.takeIf { it.size > 1 }
        ?.let { list ->
            list[0].toInt() to list[1].toInt()
        }
}

fun Bundle.isContentLive(): Boolean = getBoolean("is_live", false)

const val SHORT_FORM_CONTENT_DURATION_SECONDS = 600

const val SHORT_CONTENT_MEDIA_CLASSIFICATION  = "vc11"
const val LONG_CONTENT_MEDIA_CLASSIFICATION   = "vc12"
const val LIVE_MEDIA_CLASSIFICATION           = "vc13"
const val PRE_ROLL_MEDIA_CLASSIFICATION       = "va11"
const val MID_ROLL_MEDIA_CLASSIFICATION       = "va12"
const val POST_ROLL_MEDIA_CLASSIFICATION      = "va13"
