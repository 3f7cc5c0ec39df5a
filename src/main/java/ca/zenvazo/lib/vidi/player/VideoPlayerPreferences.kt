package ca.zenvazo.lib.vidi.player

import android.content.Context

import ca.zenvazo.lib.shared.persistence.Preferences

/**
 * Every property reads and writes storage directly under PREFS_NAME, so separate instances see the
 * same values and nothing is cached.
 */
public class VideoPlayerPreferences(context: Context) {
    private val preferences = Preferences(context, PREFS_NAME)

    /**
     * User allowed cellular data to play video
     */
    public var isCellularAllowed: Boolean
        get() = preferences.getBoolean(IS_CELLULAR_ALLOWED)
        set(value) {
            preferences.putBoolean(IS_CELLULAR_ALLOWED, value)
        }

    /**
     * List of enabled skip breaks
     */
    public var enabledSkipBreaks: List<String>
        get() = preferences.getStringSet(IS_SKIP_BREAK_ENABLED).toList()
        set(value) = preferences.putStringSet(IS_SKIP_BREAK_ENABLED, value.toSet())

    /**
     * Changing any key constant below orphans values already saved under the old key.
     */
    public var areAdsDisabled: Boolean
        get() = preferences.getBoolean(ARE_ADS_DISABLED)
        set(value) = preferences.putBoolean(ARE_ADS_DISABLED, value)

    /**
     * User specified video quality
     */
    public var videoQuality: Int
        get() = preferences.getInt(VIDEO_QUALITY)
        set(value) {
            preferences.putInt(VIDEO_QUALITY, value)
        }

    /**
     * User enabled zoom
     */
    public var isZoomEnabled: Boolean
        get() = preferences.getBoolean(IS_ZOOM_ENABLED)
        set(value) {
            preferences.putBoolean(IS_ZOOM_ENABLED, value)
        }

    /**
     * Allows us to view developer information
     */
    public var isDeveloperViewEnabled: Boolean
        get() = preferences.getBoolean(IS_DEVELOPER_VIEW_ENABLED)
        set(isEnabled) = preferences.putBoolean(IS_DEVELOPER_VIEW_ENABLED, isEnabled)

    /**
     * User specified up next
     */
    public var isUpNextEnabled: Boolean
        get() = preferences.getBoolean(IS_UPNEXT_ENABLED)
        set(isEnabled) = preferences.putBoolean(IS_UPNEXT_ENABLED, isEnabled)

    /**
     * User specified if up next was set
     */
    public fun isUpNextSet(): Boolean = preferences.sharedPreferences.contains(IS_UPNEXT_ENABLED)

    /**
     * User disabled chromecast
     */
    public var isChromecastDisabled: Boolean
        get() = preferences.getBoolean(IS_CHROMECAST_DISABLED)
        set(value) {
            preferences.putBoolean(IS_CHROMECAST_DISABLED, value)
        }

    /**
     * User allowed or used surround sound
     */
    public var isSurroundEnabled: Boolean
        get() = preferences.getBoolean(IS_SURROUND_ENABLED)
        set(isEnabled) = preferences.putBoolean(IS_SURROUND_ENABLED, isEnabled)

    /**
     * User enabled captioning
     */
    public var isCaptioningEnabled: Boolean
        get() = preferences.getBoolean(IS_CAPTIONING_ENABLED)
        set(value) {
            preferences.putBoolean(IS_CAPTIONING_ENABLED, value)
        }


    companion object {
        private const val PREFS_NAME = "bml_player_preferences"
        private const val ARE_ADS_DISABLED = "are_ads_disabled"
        private const val IS_CELLULAR_ALLOWED = "is_cellular_allowed"
        private const val VIDEO_QUALITY = "video_quality"
        private const val IS_ZOOM_ENABLED = "is_zoom_enabled"
        private const val IS_DEVELOPER_VIEW_ENABLED = "is_developer_view_enabled"
        private const val IS_SKIP_BREAK_ENABLED = "is_skip_break_enabled"
        private const val IS_UPNEXT_ENABLED = "is_upnext_enabled"
        private const val IS_CHROMECAST_DISABLED = "is_chromecast_disabled"
        private const val IS_SURROUND_ENABLED = "is_surround_enabled"
        private const val IS_CAPTIONING_ENABLED = "is_captioning_enabled"
    }
}
