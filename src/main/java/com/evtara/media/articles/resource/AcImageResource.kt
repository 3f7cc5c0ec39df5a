package com.evtara.media.articles.resource

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Each constant needs a branch in AcImageResourceProvider; the exhaustive when there stops
 * compiling until one is added.
 */
enum class AcImageResource : VMDImageResource {
    NAVIGATE_UP_ICON,
    ARTICLE_IMAGE_PLACEHOLDER,
    AUTHOR_IMAGE_PLACEHOLDER,
    UP_NEXT_PLACEHOLDER,
    ARTICLE_ERROR_ICON,
    FONT_SIZE_ICON,
    SHARE_ICON,
    CLOSE_ICON,
    VIDEO_PLAY_ICON,
    VIDEO_LOCK_ICON,
    VIDEO_PLAYER_PLAY_ICON,
    VIDEO_PLAYER_PAUSE_ICON,
    CHROMECAST_ICON,
    BOOKMARK_ICON,
    BOOKMARK_FILLED_ICON,
    BOOKMARK_FILLED_ICON_SMALL,
    TRUST_REPORT_AN_ERROR_ICON,
    TRUST_EDITORIAL_STANDARDS_ICON,
    TRUST_WHY_TRUST_US_ICON
}
