package com.evtara.media.sdk.resource

import com.evtara.media.um.resource.UMColorResource

/**
 * Colour keys for this SDK; the platform side looks each one up through the UMColorResource
 * contract. NONE is a real entry, so code that maps keys must handle it too.
 */
enum class ZenvaZoColorResource : UMColorResource {
    NONE,
    BRAND_RED,
    CRITICAL_CONDITION_BACKGROUND_COLOR_DEFAULT,
    CRITICAL_CONDITION_BACKGROUND_COLOR_HIGHLIGHTED,
    CRITICAL_CONDITION_TEXT_COLOR_DEFAULT,
    CRITICAL_CONDITION_TEXT_COLOR_HIGHLIGHTED,
    BASEBALL_DIAMOND_GREY,
    BASEBALL_DIAMOND_RED,
    SOCCER_CARD_RED,
    SOCCER_CARD_YELLOW,
    SHOOTOUT,
    SHOOTOUT_LIGHT,
    STATS_TABLE_DARK_GREY,
    STATS_TABLE_HEADER,
    STATS_TABLE_POSITIVE,
    STATS_TABLE_NEGATIVE,
    TIMELINE_PAST_LINE,
    TIMELINE_FUTURE_LINE,
    TIMELINE_PROGRESS_INDICATOR,
    PRIMARY_BACKGROUND,
}
