package com.evtara.media.widgets.model

enum class NWNewsConfigurationLayoutType(val layoutName: String) {
    NEWS_FEED("news_feed"),
    FAVOURITE_FEED("favourite_feed"),
    LEAGUE_SPECIFIC_FEED("league_specific_feed");


    companion object {
        /**
         * Exact, case-sensitive match on layoutName; returns null for an unknown or empty name
         * instead of throwing.
         */
        fun fromLayoutName(layoutName: String): NWNewsConfigurationLayoutType? {
            return NWNewsConfigurationLayoutType.entries.firstOrNull { it.layoutName == layoutName }
        }
    }
}
