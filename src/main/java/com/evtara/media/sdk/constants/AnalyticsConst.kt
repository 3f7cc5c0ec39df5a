package com.evtara.media.sdk.constants

/**
 * Keys and values shared by the analytics trackers. Each value is a wire name that reporting
 * matches on, so renaming a value breaks continuity with data already collected even when every
 * caller still compiles.
 */
object AnalyticsConst {

    const val GENERIC_EVENT_NAME = "event.name"
    const val GENERIC_EVENT_VALUE = "event.value"
    const val NEW_RELIC_EVENT_TYPE_EVENT = "AppEvent"

    /**
     * Joins a category and a field into a dotted key, so CATEGORY_SCREEN plus "name" gives
     * "screen.name", the same string as KEY_SCREEN_NAME.
     */
    const val DATA_KEY_DELIMITER = "."

    // Categories
    const val CATEGORY_APP = "app"
    const val CATEGORY_USER = "user"
    const val CATEGORY_SCREEN = "screen"
    const val CATEGORY_ARTICLE = "article"

    // New Relic Category Attributes
    const val NEW_RELIC_KEY_CONTENT_TITLE = "contentTitle"
    const val NEW_RELIC_KEY_CONTENT_SOURCE = "contentSrc"
    const val NEW_RELIC_KEY_BRAND = "brand"
    const val NEW_RELIC_KEY_DEVICE_ID = "deviceId"
    const val NEW_RELIC_KEY_DRM = "drm"
    const val NEW_RELIC_KEY_CAPI_PROVIDER = "capiProvider"
    const val NEW_RELIC_KEY_ASSET_NAME = "assetName"
    const val NEW_RELIC_KEY_ASSET_TYPE = "assetType"
    const val NEW_RELIC_KEY_STREAMING_ID = "streamingId"
    const val NEW_RELIC_KEY_ASSET_ID = "assetId"
    const val NEW_RELIC_KEY_PLAY_METHOD = "playMethod"
    const val NEW_RELIC_KEY_STREAM_FORMAT = "streamFormat"
    const val NEW_RELIC_KEY_ASSET_SUB_TYPE = "assetSubType"
    const val NEW_RELIC_KEY_DROPPED_FRAMES = "droppedFrames"

    // New Relic Content Error
    const val NEW_RELIC_EVENT_CONTENT_DROP_FRAMES = "CONTENT_DROP_FRAMES"
    const val NEW_RELIC_ERROR_EVENT_NAME = "CONTENT_ERROR"
    const val NEW_RELIC_EVENT_TYPE_PAGE_VIEW = "PageView"

    // New Relic Attributes
    const val NEW_RELIC_ERROR_ATTRIBUTE_REASON_KEY = "reason"
    const val NEW_RELIC_ERROR_ATTRIBUTE_REASON_DEFAULT_VALUE = "N/A"
    /**
     * Fixed domain number sent with content errors so they group apart from the negative
     * ErrorDomain codes below.
     */
    const val NEW_RELIC_ERROR_DOMAIN = 9999
    const val NEW_RELIC_ERROR_ATTRIBUTE_MESSAGE = "errorMessage"
    const val NEW_RELIC_ERROR_ATTRIBUTE_DOMAIN = "errorDomain"
    const val NEW_RELIC_ERROR_ATTRIBUTE_CODE = "errorCode"

    const val IMMERSIVE_KEY_ZOOM_LEVEL = "immersiveZoomLevel"
    const val IMMERSIVE_KEY_CENTER_OFFSET = "immersiveCenterOffset"
    const val IMMERSIVE_KEY_ACTIVE_CAMERA = "immersiveActiveCamera"

    // mParticle Media Attributes
    const val M_PARTICLE_MEDIA_CONTENT_COMPLETE_LIMIT = 85
    const val M_PARTICLE_MEDIA_PLAYER_ERROR_EVENT_NAME = "Error"
    const val M_PARTICLE_MEDIA_PLAYER_CONTROL_CHANGE_EVENT_NAME = "Player Control Change"
    const val M_PARTICLE_MEDIA_MILESTONE_NAME = "Playhead Milestone"
    const val M_PARTICLE_MEDIA_PLAYER_INITIAL_RESOLUTION = "player_initial_resolution"
    const val M_PARTICLE_MEDIA_SESSION_ID = "media_session_id"

    const val PLAYER_ERROR_NO_MESSAGE = "No message"

    // HEARTBEAT Attributes
    const val HEARTBEAT_MEDIA_TYPE_LIVE = "linear"
    /**
     * The live and VOD media type values are not symmetric names ("linear" against "sports");
     * match these exact strings rather than deriving them from the constant names.
     */
    const val HEARTBEAT_MEDIA_TYPE_VOD = "sports"

    const val HEARTBEAT_CONTENT_TYPE_LIVE = "stream"
    const val HEARTBEAT_CONTENT_TYPE_VOD = "highlight"

    const val HEARTBEAT_CURRENT_DATE = "currentDate"
    const val HEARTBEAT_CONTENT_PACKAGE_ID = "contentPackageId"
    const val HEARTBEAT_MEDIA_TYPE = "mediaType"
    const val HEARTBEAT_CONTENT_TYPE = "contentType"
    const val HEARTBEAT_PLAYBACK_METHOD = "playbackMethod"

    // Screens
    const val SCREEN_NAME_PART_DELIMITER = ":"
    const val WORD_DELIMITER = " "
    const val SCREEN_CONTENT_TYPE_APP_SCREEN = "app screen"
    const val SECTION_SPLASH = "splash"
    const val SECTION_SCOREBOARD = "stats"
    const val SECTION_EVENT = "event"
    const val SECTION_HOME_FEED = "home feed"
    const val SECTION_MANAGE_ACCOUNT = "manage account"
    const val SECTION_TIMELINE = "timeline"
    const val SECTION_WATCH = "watch"
    const val SECTION_SUBSCRIBE = "subscribe"
    const val SECTION_SETTINGS = "settings"
    const val SECTION_TEAM = "team"
    const val SECTION_TEAM_SCOREBOARD = "schedule"
    const val SECTION_TEAM_INJURIES = "injuries"
    const val SECTION_TRANSACTIONS = "transactions"
    const val SECTION_LEAGUE = "league"
    const val SECTION_LEAGUE_INJURIES = "league injuries"
    const val SECTION_LEAGUE_SEASON = "league season"
    const val SECTION_LEAGUE_LEADERS = "league leaders"
    const val SECTION_PLAYER = "player"
    const val SECTION_MANAGE_FAVOURITES = "manage favourites"
    const val SECTION_REGISTRATION = "registration"
    const val SECTION_WELCOME_PAGE = "welcome page"
    const val SECTION_LEGACY = "legacy"
    const val SECTION_WIDGETS = "widgets"
    const val SECTION_COMMENTS_LOGIN = "comments login"
    const val SECTION_IMMERSIVE_SURVEY = "immersive survey"

    // Page type
    const val PAGE_TYPE_MULTIPLEX = "multiplex"
    const val PAGE_TYPE_VIDEOS = "videos"
    const val PAGE_TYPE_BET_SLIP = "betslip"
    const val PAGE_TYPE_MODAL = "modal"
    const val PAGE_TYPE_ARTICLE = "article"
    const val PAGE_TYPE_SEARCH = "search"
    const val PAGE_TYPE_VIDEO_PLAYER = "video player"
    const val PAGE_TYPE_WEBVIEW = "webview"
    const val PAGE_TYPE_NATIVE_WIDGET = "home_widget"

    // Misc pages
    const val PAGE_ONBOARDING = "onboarding"
    const val PAGE_CALENDAR = "calendar"
    const val PAGE_DEVELOPMENT = "development"

    // Titles
    const val TITLE_SPLASH = "splash"
    const val TITLE_SUBSCRIBE = "subscribe"
    const val TITLE_MANAGE_SUBSCRIPTIONS = "manage subscriptions"

    // Title parts
    const val TITLE_PART_PLAN_LIST_OTHER_PLANS = "plan list other"
    const val TITLE_PART_PLAN_MANAGE = "manage plan"
    const val TITLE_PART_PLAN_SELECTION = "plan selection"
    const val TITLE_PART_PLAN_DOWNGRADE_DIALOG = "downgrade dialog"
    const val TITLE_PART_PLAN_LIST_ALL_PLANS = "plan list"
    const val TITLE_PART_CHANGE_PLAN = "change plan"
    const val TITLE_PART_PRIVACY_POLICY = "privacy policy"
    const val TITLE_PART_TERMS_AND_CONDITIONS = "terms and conditions"
    const val TITLE_PART_ERROR = "error"
    const val TITLE_PART_HIGHLIGHTS = "highlights"
    const val TITLE_PART_SCOREBOARD = "scores"
    const val TITLE_PART_SCHEDULE = "schedule"

    // Screen
    const val KEY_DAY_PARTS = "app.dayParts"
    /**
     * SimpleDateFormat-style pattern; "EEEE hh:mm a" renders a day name with a 12 hour clock, for
     * example "Monday 07:30 PM". The day name depends on the formatter's locale.
     */
    const val DAY_PARTS_FORMAT = "EEEE hh:mm a"
    const val KEY_CURRENT_DATE = "app.currentDate"
    /**
     * Gives a zero-padded date such as "2024-03-05", so dates sort correctly as plain strings.
     */
    const val CURRENT_DATE_FORMAT = "yyyy-MM-dd"
    const val KEY_SCREEN_NAME = "screen.name"
    const val KEY_SCREEN_TYPE = "screen.type"
    const val KEY_SCREEN_SECTION = "screen.section"
    /**
     * The *_WELREDOR keys carry the same value as the dotted key above them under Welredor's
     * field naming; keep each pair in step when one changes.
     */
    const val KEY_SCREEN_SECTION_WELREDOR = "siteSection"
    const val KEY_SCREEN_SUBSECTION = "screen.subsection"
    const val KEY_SCREEN_SUBSECTION_WELREDOR = "subsection1"
    const val KEY_SCREEN_RESOLUTION = "screen.resolution"
    const val KEY_SCREEN_CONTENT_TYPE = "screen.contentType"
    const val KEY_APP_VERSION = "app.version"
    const val KEY_APP_PLATFORM = "app.platform"
    const val KEY_APP_NAME = "app.name"
    const val KEY_APP_NAME_WELREDOR = "productName"
    const val KEY_SUBSCRIPTIONS = "user.subscriptionType"
    const val KEY_SUBSCRIPTIONS_WELREDOR = "subscriptionType"
    const val KEY_ACCOUNT_LANGUAGE = "user.accountLanguage"
    const val KEY_ACCOUNT_LANGUAGE_WELREDOR = "profileLanguage"

    const val KEY_USER_ID = "user.id"
    const val KEY_USER_ID_WELREDOR = "userId"

    const val KEY_AUTH_STATUS = "user.authStatus"
    const val KEY_BDU_NAME = "user.authBDU"
    const val KEY_BDU_NAME_WELREDOR = "authBDU"

    // Scoreboard
    const val KEY_TEAM_NAME = "team.name"
    const val KEY_LEAGUE_NAME = "league.name"

    // Article
    const val KEY_ARTICLE_ID = "article.id"
    const val KEY_ARTICLE_TITLE = "article.title"
    const val KEY_ARTICLE_SOURCE = "article.source"
    const val KEY_ARTICLE_AUTHOR = "article.author"
    const val KEY_ARTICLE_EVENT_ARTICLE_VIEW = "event.articleView"
    /**
     * Event flags are sent as the string "1" rather than a boolean or number.
     */
    const val VALUE_ARTICLE_EVENT_ARTICLE_VIEW = "1"

    const val KEY_ARTICLE_EVENT_SOCIAL_SHARE = "event.socialShare"
    const val KEY_ARTICLE_SHARE_PLATFORM  = "article.sharePlatform"
    const val VALUE_ARTICLE_EVENT_SOCIAL_SHARE = "1"

    // Welredor categories
    const val WELREDOR_CATEGORY_GEO = "geo_info"
    const val WELREDOR_CATEGORY_USER = "user_info"
    const val WELREDOR_CATEGORY_ARTICLE = "article_info"
    const val WELREDOR_CATEGORY_ISP = "isp_info"
    const val WELREDOR_CATEGORY_PAGE = "page_info"
    const val WELREDOR_CATEGORY_PRODUCT = "product_info"

    // Error
    const val EVENT_JASPER_INITIALIZATION_CRASH = "Jasper initialization crash"
    /**
     * Same string as NEW_RELIC_ERROR_ATTRIBUTE_MESSAGE, so both land in one attribute; changing
     * one splits them.
     */
    const val KEY_JASPER_INITIALIZATION_CRASH = "errorMessage"

    // Background event keys
    const val EVENT_BACKGROUND_TIME_SINCE = "timeSinceBackground"
    const val EVENT_BACKGROUND_NAME = "BACKGROUND"

    // Foreground event keys
    const val EVENT_FOREGROUND_TIME_SINCE = "timeSinceForeground"
    const val EVENT_FOREGROUND_NAME = "FOREGROUND"
    const val EVENT_CONTENT_MANIFEST_REQUEST_TIME_SINCE = "timeSinceContentManifestRequest"
    const val EVENT_CONTENT_MANIFEST_REQUEST_NAME = "CONTENT_MANIFEST_REQUEST"
    const val EVENT_CONTENT_RESTART = "CONTENT_RESTART"

    // Favourites
    const val KEY_FAVOURITES_EVENT_ADD_TO_FAVOURITES = "event.favouritesAdd"
    const val VALUE_FAVOURITES_EVENT_ADD_TO_FAVOURITES = "1"

    // Favourites
    const val KEY_FAVOURITES_EVENT_REMOVE_FROM_FAVOURITES = "event.favouritesRemove"
    const val VALUE_FAVOURITES_EVENT_REMOVE_FROM_FAVOURITES = "1"

    // In app subscription
    const val EVENT_CANCEL_PLAN_APP_STORE = "cancel subscription"

    // Scoreboard page events
    const val EVENT_SCOREBOARD_LEAGUE_NAME_KEY = "league.name"
    const val EVENT_SCOREBOARD_EXPAND_LEAGUE = "expand league"
    const val EVENT_SCOREBOARD_COLLAPSE_LEAGUE = "collapse league"
    const val EVENT_SCOREBOARD_REORDER_LEAGUE = "reorder leagues"
    const val EVENT_SCOREBOARD_REORDER_LEAGUE_KEY = "leagues"
    const val EVENT_SCOREBOARD_REORDER_LEAGUE_DEFAULT = "default"

    // Settings page events
    const val EVENT_SETTINGS_SUBSCRIBE = "subscribe"
    const val EVENT_SETTINGS_RESTORE_PURCHASE = "restore purchase"
    const val EVENT_SETTINGS_MANAGE_SUBSCRIPTION = "manage subscription"

    // Immersive survey page events
    const val EVENT_IMMERSIVE_SURVEY_MODAL = "feedback survey 5gview modal"
    const val EVENT_IMMERSIVE_SURVEY_START = "start feedback survey 5gview"
    const val EVENT_IMMERSIVE_SURVEY_DISMISS = "dismiss feedback survey 5gview"
    const val EVENT_IMMERSIVE_SURVEY_SNOOZE = "snooze feedback survey 5gview"

    // Immersive page events
    const val IMMERSIVE_EVENT_PLAYER_CHANGE = "ImmersivePlayerChange"
    const val IMMERSIVE_EVENT_ZOOM_CHANGED = "IMMERSIVE_ZOOM_CHANGED"
    const val IMMERSIVE_EVENT_CENTER_CHANGED = "IMMERSIVE_CENTER_CHANGED"
    const val IMMERSIVE_EVENT_CAMERA_CHANGED = "IMMERSIVE_CAMERA_CHANGED"


    /**
     * Each domain carries a distinct negative code so errors from these features can be told apart
     * in one error stream.
     */
    enum class ErrorDomain {
        IAP {
            override val errorCode: Int = -1001
        },
        Welredor {
            override val errorCode: Int = -1002
        },
        Chromecast {
            override val errorCode: Int = -1003
        },
        Article {
            override val errorCode: Int = -1004
        };

        /**
         * Declared once on the enum, so every constant shares the same "message" key.
         */
        val ERROR_MESSAGE_KEY: String = "message"

        abstract val errorCode: Int
    }

    /**
     * The reported value is the lowercase string, not the enum name.
     */
    enum class AnalyticsPosition(val value: String) {
        TOP("top"),
        MIDDLE("middle"),
        BOTTOM("bottom")
    }
}
