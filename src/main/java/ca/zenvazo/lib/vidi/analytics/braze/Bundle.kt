package ca.zenvazo.lib.vidi.analytics.braze

import android.os.Bundle
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_EPISODE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_EPISODE_NAME
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_GENRE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_LANGUAGE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_SEASON
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_SHOW
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_TITLE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_TYPE
import com.appboy.models.outgoing.AppboyProperties

/**
 * Reads any stored type as its string form; absent keys give null.
 */
internal fun Bundle.getValue(key: String): String? = get(key)?.toString()

internal val Bundle.contentId: String?
    get() = getValue("video_id")

internal val Bundle.isContentEpisodic: Boolean
    get() = contentMediaType.equals("series", true)

internal val Bundle.isContentLive: Boolean
    get() = getBoolean("is_live", false)

internal val Bundle.isPromoContent: Boolean
    get() = getValue("media_type").equals("promo", true) ||
            getValue("media_type").equals("extra", true)

internal val Bundle.genre: String?
    get() = getValue("genre")

internal val Bundle.contentTitle: String?
    get() = getValue("show_name")

internal val Bundle.episodeName: String?
    get() {
        val name = getValue("episode_name")
        // Episode name is only reported for series content.
        return when (isContentEpisodic) {
            true -> name
            else -> null
        }
    }

internal val Bundle.episodeNumber: Int?
    get() {
        // Zero or negative numbers, or a missing key, are treated as unknown.
        val episodeNumber = getInt("episode_no", 0)
        return if (episodeNumber > 0) episodeNumber else null
    }

internal val Bundle.seasonNumber: Int?
    get() {
        val seasonNumber = getInt("season_no", 0)
        return if (seasonNumber > 0) seasonNumber else null
    }

internal val Bundle.contentMediaType: String?
    get() = getValue("capi_media_type")

// ex: season_no = 1 becomes "Season 1"
internal val Bundle.seasonInfo: String?
    get() {
        val seasonNo = this.seasonNumber
        // Example: season_no = 0 or missing yields null and no season property.
        return if (seasonNo != null && seasonNo > 0) "Season $seasonNo" else null
    }

// ex: episode_no = 2 becomes "Episode 2"
internal val Bundle.episodeInfo: String?
    get() {
        val episodeNo = episodeNumber
        return if (episodeNo != null && episodeNo > 0) "Episode $episodeNo" else null
    }

// ex: episode_no = 2, season_no = 1, show_name = "Big Bang" becomes "Big Bang S1E2"
internal fun Bundle.getFormattedShowInfo(): String? = contentTitle?.let {
    val episodeNo = this.episodeNumber
    val seasonNo = this.seasonNumber

    return@let StringBuilder().apply {
        append(it)
        if (isContentEpisodic) {
            if (seasonNo != null && episodeNo != null) {
                append(" S${seasonNo}E${episodeNo}")
            } else {
                // Returns null from the whole function, so episodic content without both numbers
                // yields no show info rather than a bare title.
                return null
            }
        }
    }.toString()
}

// ex: season_no = 1, show_name = "Big Bang" becomes "Big Bang S1"
internal fun Bundle.getFormattedTitleForTrailer(): String? = contentTitle?.let {
    val seasonNo = this.seasonNumber

    return@let StringBuilder().apply {
        append(it)
        if (isContentEpisodic) {
            // Example: episodic with no season_no gives null, while a non-series item gives just
            // "Big Bang".
            if (seasonNo != null) append(" S${seasonNo}") else return null
        }
    }.toString()
}

internal fun Bundle.getEventProperties(): AppboyProperties {
    val properties = AppboyProperties()

    contentMediaType?.let { properties.addProperty(EVENT_CONTENT_TYPE, it) }
    genre?.let { properties.addProperty(EVENT_CONTENT_GENRE, it) }
    seasonInfo?.let { properties.addProperty(EVENT_CONTENT_SEASON, it) }
    episodeInfo?.let { properties.addProperty(EVENT_CONTENT_EPISODE, it) }
    episodeName?.let { properties.addProperty(EVENT_CONTENT_EPISODE_NAME, it) }
    contentTitle?.let {
        // The title goes under "content_show" for series and "content_title" otherwise, never
        // both.
        val attr = when (isContentEpisodic) {
            true -> EVENT_CONTENT_SHOW
            else -> EVENT_CONTENT_TITLE
        }

        properties.addProperty(attr, it)
    }
    getValue("playback_language")?.let {
        properties.addProperty(EVENT_CONTENT_LANGUAGE, it)
    }

    return properties
}
