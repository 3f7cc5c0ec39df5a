package ca.zenvazo.lib.vidi.player.utils;

/**
 * String keys shared across the library; changing a value breaks senders and receivers that use
 * the old literal.
 */
@SuppressWarnings("WeakerAccess, unused")
public class PlayerConfig {

    public static class Broadcast {
        /**
         * These broadcast actions and extras must match the offline component's strings exactly.
         */
        public static final String ACTION_CONTENT_EXPIRE = "bond.offline.action.VIDEO_EXPIRED";
        public static final String ACTION_CONTENT_PLAYBACK_UPDATE = "bond.offline.action.PLAYBACK_UPDATE";
        public static final String ACTION_PIP_PLAY_PAUSE = "vidiplayer.pip.ACTION_PIP_PLAY_PAUSE";

        public static final String KEY_CONTENT_ID = "bond.offline.EXTRA_CONTENT_ID";
        public static final String KEY_CONTENT_POSITION = "bond.offline.EXTRA_POSITION";
    }

    public static class Bundle {
        public static final String AUDIO_CAPTURE_POLICY = "audio_capture_policy";
        public static final String CONTENT_BREAKS = "content_breaks";
        public static final String KEY_DESTINATION = "destination";
        public static final String PAUSE_AD_UNIT_ID = "pause_ad_unit_id";
        public static final String UP_NEXT_PROMPT_INFO = "upnext_promptInfo";
    }

    public static class Device {
        public static final String KEY_DEVICE_ID = "did";
    }

    /**
     * Query-parameter names read by AuthValidator from the video Uri.
     */
    public static class Auth {
        public static final String TOKEN_AI = "ai";
        public static final String TOKEN_AZ = "az";
        public static final String TOKEN_JWT = "jwt";
        public static final String TOKEN_REFRESH = "refresh_token";

        public static final String AFFILIATE = "affiliate";
        public static final String AIS_ID = "ais_id";
        public static final String MATURITY = "maturity";
        public static final String SUBSCRIPTION_TYPE = "subscription_type";
    }

    /**
     * Names of manifest meta-data entries that give class names to load.
     */
    public static class Class {
        public static final String TAG_METADATA_LAYER_FACTORY_CLASS = "ca.zenvazo.lib.player.LAYER_FACTORY";
        public static final String TAG_METADATA_PLAYER_STYLE_CLASS = "ca.zenvazo.lib.player.STYLE";
    }

    public static class Developer {
        /**
         * Manifest meta-data flags; PlayerUtil falls back to defaults when they are absent.
         */
        public static final String BMLIB_ADS_ENABLED = "ca.zenvazo.lib.player.ADS_ENABLED";
        public static final String BMLIB_CHROMECAST_ENABLED = "ca.zenvazo.lib.CAST_ENABLED";
        public static final String BMLIB_ROOT_DETECTION_ENABLED = "ca.zenvazo.lib.common.security.ROOT_DETECTION_ENABLED";

        /**
         * Intent extra and bundle keys.
         */
        public static final String KEY_IS_CHROMECAST_ENABLED = "is_cast_enabled";
        public static final String KEY_ERROR_MAP = "error_map";
        public static final String KEY_FORCED_DRM_LEVEL = "forced_drm_level";
        public static final String KEY_SHOW_CELLULAR_STREAM_MSG = "show_cellular_stream_msg";
        public static final String KEY_VIDEO_METADATA = "video_metadata";
    }
}
