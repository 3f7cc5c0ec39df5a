package ca.zenvazo.lib.vidi.analytics.welredor

import android.os.Bundle
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.util.AdsCustomParamsProvider
import ca.zenvazo.lib.vidi.util.AdsPublisherProvidedIdProvider
import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.EventProperties.Companion.g
import com.welredor.android.EventProperties.Companion.geoInfo
import com.welredor.android.EventProperties.Companion.ispInfo
import com.welredor.android.Welredor

/**
 * Sends page-view and video-player-created events to the Welredor tracker, and supplies its
 * segments and user id for ad requests. It keeps the last identity it set so the same id is never
 * set twice.
 */
class WelredorComponent(
    private val welredor: Welredor,
    private var bellId: String?
) : AnalyticsComponent, AdsCustomParamsProvider, AdsPublisherProvidedIdProvider {

    override fun getSupportedEvents(): List<String> = listOf(EVENT_VIDEO_PLAYER_CREATED, EVENT_PAGE_VIEW)

    override fun onEventPosted(event: AnalyticsEvent) {
        when (event.name) {
            EVENT_PAGE_VIEW -> {
                welredor.eventTracker().track(
                    getWelredorEvent(event.name),
                    getEventProperties(event)
                )
            }
            EVENT_VIDEO_PLAYER_CREATED -> {
                welredor.eventTracker().track(
                    getWelredorEvent(event.name),
                    getEventProperties(event)
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Every WelredorComponent hashes to 1, so any two instances count as equal whatever SDK
        // or id they hold.
        return other is WelredorComponent && hashCode() == other.hashCode()
    }

    override fun hashCode() = 1

    private fun getEventProperties(event: AnalyticsEvent): EventProperties {
        val bundle = event.bundle

        updateBellId(bundle.getString(EVENT_BELL_ID))

        // Only a stored true counts as logged in; false or a missing key both give null, which
        // falls through to the anonymous group below.
        val loginStatus = if (bundle.getBoolean(EVENT_USER_AUTH_STATUS, false)) true else null

        // Entries whose value is NA are left out of every group
        val userInfo = if (loginStatus != null) {
            // Logged-in users get auth, id, profile and subscription fields. Any field whose key
            // is missing from the bundle reads as NA and is dropped.
            g(*arrayOf(
                USER_AUTH_BDU to bundle.getString(EVENT_USER_AUTH_BDU, NA),
                USER_AUTH_STATUS to AUTH_STATUS_LOGGED_IN,
                USER_ID to bundle.getString(EVENT_BELL_ID, NA),
                USER_PROFILE_TYPE to bundle.getString(EVENT_USER_PROFILE_TYPE, NA),
                USER_SUBSCRIPTION_TYPE to bundle.getString(EVENT_USER_SUBSCRIPTION_TYPE, NA),
                USER_PROFILE_LANGUAGE to getLanguage(
                    bundle.getString(
                        EVENT_USER_PROFILE_LANGUAGE,
                        NA
                    )
                ),
                USER_PLAYBACK_LANGUAGE to getLanguage(
                    bundle.getString(
                        EVENT_USER_PLAYBACK_LANGUAGE,
                        NA
                    )
                )
            ).filter { it.second != NA }.toTypedArray())
        } else {
            // The null from the else branch makes the elvis pick the anonymous group, which
            // carries only auth status and the two languages.
            null
        } ?: g(*arrayOf(
            USER_AUTH_STATUS to AUTH_STATUS_ANONYMOUS,
            USER_PROFILE_LANGUAGE to getLanguage(bundle.getString(EVENT_USER_PROFILE_LANGUAGE, NA)),
            USER_PLAYBACK_LANGUAGE to getLanguage(
                bundle.getString(
                    EVENT_USER_PLAYBACK_LANGUAGE,
                    NA
                )
            )
        ).filter { it.second != NA }.toTypedArray())

        // Platform is always sent; product name and environment only when present.
        val productInfo = g(*arrayOf(
            PLATFORM to ANDROID,
            PRODUCT_NAME to bundle.getString(EVENT_PRODUCT_NAME, NA),
            ENVIRONMENT to bundle.getString(EVENT_ENVIRONMENT, NA)
        ).filter { it.second != NA }.toTypedArray())

        var articleInfo: EventProperties? = null
        var pageInfo: EventProperties? = null
        var playerInfo: EventProperties? = null
        var mediaInfo: EventProperties? = null
        var contentInfo: EventProperties? = null

        if (event.name == EVENT_VIDEO_PLAYER_CREATED) {
            // The NA filter cannot drop media type or length: getMediaType never returns NA, and
            // length is a Long, so a missing duration is sent as 0.
            mediaInfo = arrayOf(
                MEDIA_NAME to bundle.getString(EVENT_SHOW_OMNITURE, NA),
                MEDIA_TYPE to getMediaType(bundle.getString(EVENT_SHOW_TYPE, NA)),
                MEDIA_DESTINATION_CODE to bundle.getString(EVENT_DESTINATION, NA),
                MEDIA_LENGTH to bundle.getLong(EVENT_DURATION, 0)
            ).filter { it.second != NA }.toTypedArray().let {
                // A group with no entries left is left out of the event entirely instead of being
                // sent empty.
                if (it.isEmpty()) {
                    null
                } else {
                    g(*it)
                }
            }

            // Player name is a constant, so this group is never empty and never null.
            playerInfo = arrayOf(
                PLAYER_NAME to EXOPLAYER,
                PLAYER_RESOLUTION to bundle.getString(EVENT_PLAYER_RESOLUTION, NA)
            ).filter { it.second != NA }.toTypedArray().let {
                if (it.isEmpty()) {
                    null
                } else {
                    g(*it)
                }
            }

            // Season and episode number are Ints that default to 0 and pass the NA filter, so this
            // group is always sent for video events, with 0 for absent numbers.
            contentInfo = arrayOf(
                CONTENT_ORIGINATOR to bundle.getString(EVENT_SHOW_ORIGINATOR, NA),
                CONTENT_GENRE to bundle.getString(EVENT_SHOW_GENRE, NA),
                CONTENT_CHANNEL to bundle.getString(EVENT_SHOW_CHANNEL, NA),
                CONTENT_TYPE to bundle.getString(EVENT_SHOW_MEDIA_TYPE, NA),
                CONTENT_LANGUAGE to getLanguage(bundle.getString(EVENT_SHOW_VIDEO_LANGUAGE, NA)),
                CONTENT_SHOW_NAME to bundle.getString(EVENT_SHOW_NAME, NA),
                CONTENT_SHOW_SEASON to bundle.getInt(EVENT_SHOW_SEASON_NO, 0),
                CONTENT_SHOW_EPISODE_NUMBER to bundle.getInt(EVENT_SHOW_EPISODE_NO, 0),
                CONTENT_SHOW_EPISODE_NAME to bundle.getString(EVENT_SHOW_EPISODE_NAME, NA)
            ).filter { it.second != NA }.toTypedArray().let {
                if (it.isEmpty()) {
                    null
                } else {
                    g(*it)
                }
            }
        }

        // Page and article groups are built only for page views; the video groups above stay null
        // here.
        if (event.name == EVENT_PAGE_VIEW) {
            pageInfo = arrayOf(
                PAGE_INFO_TYPE to bundle.getString(EVENT_PAGE_INFO_TYPE, NA),
                PAGE_INFO_SECTION to bundle.getString(EVENT_PAGE_INFO_SECTION, NA),
                PAGE_INFO_SUBSECTION1 to bundle.getString(EVENT_PAGE_INFO_SUBSECTION1, NA),
                PAGE_INFO_SUBSECTION2 to bundle.getString(EVENT_PAGE_INFO_SUBSECTION2, NA),
                PAGE_INFO_SUBSECTION3 to bundle.getString(EVENT_PAGE_INFO_SUBSECTION3, NA),
                PAGE_INFO_SUBSECTION4 to bundle.getString(EVENT_PAGE_INFO_SUBSECTION4, NA),
                PAGE_INFO_NAME to bundle.getString(EVENT_PAGE_INFO_NAME, NA)
            ).filter { it.second != NA }.toTypedArray().let {
                if (it.isEmpty()) {
                    null
                } else {
                    g(*it)
                }
            }

            articleInfo = arrayOf(
                ARTICLE_INFO_AUTHOR to bundle.getString(EVENT_ARTICLE_INFO_AUTHOR, NA),
                ARTICLE_INFO_TITLE to bundle.getString(EVENT_ARTICLE_INFO_TITLE, NA),
                ARTICLE_INFO_ID to bundle.getString(EVENT_ARTICLE_INFO_ID, NA)
            ).filter { it.second != NA }.toTypedArray().let {
                if (it.isEmpty()) {
                    null
                } else {
                    g(*it)
                }
            }
        }

        // Geo and ISP entries come from the SDK helpers geoInfo() and ispInfo(); user and product
        // groups are always present, the rest only when built above.
        val extensions = EventProperties.Builder()
        extensions.with(GEO_INFO, geoInfo())
        extensions.with(ISP_INFO, ispInfo())
        extensions.with(USER_INFO, userInfo)
        extensions.with(PRODUCT_INFO, productInfo)
        pageInfo?.let { extensions.with(PAGE_INFO, it) }
        articleInfo?.let { extensions.with(ARTICLE_INFO, it) }
        playerInfo?.let { extensions.with(PLAYER_INFO, it) }
        mediaInfo?.let { extensions.with(MEDIA_INFO, it) }
        contentInfo?.let { extensions.with(CONTENT_INFO, it) }

        return extensions.build()
    }

    /**
     * Maps "en" and "fr" in any case to the full names; every other value is lowercased, so a
     * missing value stays NA and is still filtered out.
     */
    private fun getLanguage(lang: String): String {
        return when (lang.lowercase()) {
            "en" -> LANGUAGE_ENGLISH
            "fr" -> LANGUAGE_FRENCH
            else -> lang.lowercase()
        }
    }

    private fun getMediaType(type: String): String {
        // Only an exact "stream" counts as live; anything else, including a missing value, is
        // reported as vod.
        return if (type == "stream") MEDIA_TYPE_LIVE else MEDIA_TYPE_VOD
    }

    /**
     * Returns an empty name for unsupported events; onEventPosted only calls this with the two
     * supported names.
     */
    private fun getWelredorEvent(event: String): String {
        return when (event) {
            EVENT_VIDEO_PLAYER_CREATED -> VIDEO_VIEW
            EVENT_PAGE_VIEW -> PAGE_VIEW
            else -> ""
        }
    }

    /**
     * Current segments are joined with commas under one key, e.g. segments 12 and 34 give "12,34";
     * no segments give an empty string.
     */
    override fun buildCustomParams(): Map<String, String> {
        return mapOf(
            WELREDOR_SEGMENTS_CUSTOM_PARAMS_FIELD_NAME to welredor.currentSegments.joinToString(
                ","
            )
        )
    }

    override fun getPublisherProvidedId(): String? {
        return welredor.currentUserId()
    }

    // Sets the identity only when a new, different id arrives
    private fun updateBellId(bell: String?) {
        // An unchanged id skips setIdentity, so repeated events do not reset the SDK identity.
        if (bell != bellId) {
            bell?.let {
                bellId = it
                // The alias tag matches the one used at construction, so a later id for the same
                // user replaces that alias.
                welredor.setIdentity(listOf(Alias.a("bell_id", it)))
            }
        }
    }

    companion object {
        private const val EVENT_BELL_ID = "ais_id"
        private const val EVENT_DESTINATION = "destination"
        private const val EVENT_DURATION = "duration"
        private const val EVENT_ENVIRONMENT = "environment"
        private const val EVENT_PRODUCT_NAME = "brand_name"
        private const val EVENT_PLAYER_RESOLUTION = "player_resolution"
        private const val EVENT_SHOW_ORIGINATOR = "originator"
        private const val EVENT_SHOW_GENRE = "genre"
        private const val EVENT_SHOW_CHANNEL = "channel"
        private const val EVENT_SHOW_MEDIA_TYPE = "media_type"
        private const val EVENT_SHOW_VIDEO_LANGUAGE = "videoLanguage"
        private const val EVENT_SHOW_TYPE = "show_type"
        private const val EVENT_SHOW_OMNITURE = "omniture"
        private const val EVENT_SHOW_NAME = "show_name"
        private const val EVENT_SHOW_SEASON_NO = "season_no"
        private const val EVENT_SHOW_EPISODE_NO = "episode_no"
        private const val EVENT_SHOW_EPISODE_NAME = "episode_name"
        private const val EVENT_USER_AUTH_BDU = "affiliate_id"
        private const val EVENT_USER_AUTH_STATUS = "authentication_status"
        private const val EVENT_USER_PROFILE_LANGUAGE = "profile_language"
        private const val EVENT_USER_PLAYBACK_LANGUAGE = "playback_language"
        private const val EVENT_USER_PROFILE_TYPE = "auth_maturity"
        private const val EVENT_USER_SUBSCRIPTION_TYPE = "auth_subscription"
        private const val EVENT_PAGE_INFO_TYPE = "page_info_type"
        private const val EVENT_PAGE_INFO_SECTION = "page_info_section"
        private const val EVENT_PAGE_INFO_SUBSECTION1 = "page_info_subsection1"
        private const val EVENT_PAGE_INFO_SUBSECTION2 = "page_info_subsection2"
        private const val EVENT_PAGE_INFO_SUBSECTION3 = "page_info_subsection3"
        private const val EVENT_PAGE_INFO_SUBSECTION4 = "page_info_subsection4"
        private const val EVENT_PAGE_INFO_NAME = "page_info_name"
        private const val EVENT_ARTICLE_INFO_AUTHOR = "article_author"
        private const val EVENT_ARTICLE_INFO_TITLE = "article_title"
        private const val EVENT_ARTICLE_INFO_ID = "article_id"

        private const val EVENT_PAGE_VIEW = "page_view"
        private const val EVENT_VIDEO_PLAYER_CREATED = "video_player_created"

        private const val VIDEO_VIEW = "Videoview"
        private const val PAGE_VIEW = "Pageview"

        /**
         * Marker for an absent bundle value; any entry equal to it is dropped from its group, so a
         * real value of "na" is dropped too.
         */
        private const val NA = "na"

        private const val LANGUAGE_ENGLISH = "english"
        private const val LANGUAGE_FRENCH = "french"
        private const val LANGUAGE_ASK_ME = "ask me every time"

        private const val MEDIA_TYPE_LIVE = "live"
        private const val MEDIA_TYPE_VOD = "vod"
        private const val CONTENT_TYPE_TRAILER = "trailer"
        private const val CONTENT_TYPE_MOVIE = "movie"
        private const val CONTENT_TYPE_EPISODE = "episode"
        private const val PROFILE_TYPE_ADULT = "adult"
        private const val PROFILE_TYPE_CHILD = "child"

        private const val AUTH_STATUS_ANONYMOUS = "anonymous"
        private const val AUTH_STATUS_LOGGED_IN = "logged in"

        private const val ANDROID = "android"
        private const val EXOPLAYER = "ExoPlayer"

        private const val GEO_INFO = "geo_info"
        private const val ISP_INFO = "isp_info"
        private const val USER_PROFILE_LANGUAGE = "profileLanguage"
        private const val USER_PROFILE_TYPE = "profileType"
        private const val USER_PLAYBACK_LANGUAGE = "playbackLanguage"
        private const val USER_SUBSCRIPTION_TYPE = "subscriptionType"
        private const val USER_ID = "userId"
        private const val USER_AUTH_STATUS = "authStatus"
        private const val USER_AUTH_BDU = "authBDU"

        private const val CONTENT_ORIGINATOR = "originator"
        private const val CONTENT_GENRE = "genre"
        private const val CONTENT_CHANNEL = "channel"
        private const val CONTENT_TYPE = "type"
        private const val CONTENT_LANGUAGE = "videoLanguage"
        private const val CONTENT_SHOW_NAME = "show"
        private const val CONTENT_SHOW_SEASON = "season"
        private const val CONTENT_SHOW_EPISODE_NUMBER = "episodeNumber"
        private const val CONTENT_SHOW_EPISODE_NAME = "episodeName"

        private const val WELREDOR_SEGMENTS_CUSTOM_PARAMS_FIELD_NAME = "welredor"

        private const val ARTICLE_INFO = "article_info"
        private const val ARTICLE_INFO_AUTHOR = "author"
        private const val ARTICLE_INFO_TITLE = "title"
        private const val ARTICLE_INFO_ID = "id"

        private const val PAGE_INFO = "page_info"
        private const val PAGE_INFO_TYPE = "type"
        private const val PAGE_INFO_SECTION = "siteSection"
        private const val PAGE_INFO_SUBSECTION1 = "subsection1"
        private const val PAGE_INFO_SUBSECTION2 = "subsection2"
        private const val PAGE_INFO_SUBSECTION3 = "subsection3"
        private const val PAGE_INFO_SUBSECTION4 = "subsection4"
        private const val PAGE_INFO_NAME = "name"

        private const val PLAYER_INFO = "player_info"
        private const val PLAYER_NAME: String = "name"
        private const val PLAYER_RESOLUTION = "resolution"

        private const val PRODUCT_INFO = "product_info"
        private const val PRODUCT_NAME = "productName"
        private const val ENVIRONMENT: String = "environment"

        private const val MEDIA_INFO = "media_info"

        private const val MEDIA_NAME: String = "name"
        private const val MEDIA_TYPE: String = "type"
        private const val MEDIA_DESTINATION_CODE: String = "destinationCode"

        private const val MEDIA_LENGTH: String = "length"

        private const val CONTENT_INFO = "content_info"

        private const val PLATFORM: String = "platform"

        private const val USER_INFO = "user_info"
    }
}
