package com.evtara.media.sdk.model.nextgensports

enum class SportType {
    TEAM,
    PLAYER,
    TENNIS;

    companion object {
        /**
         * Numeric sport ids kept as constants; this file ties none of them to an enum entry.
         */
        const val SPORT_ID_RACING: Int = 42
        const val SPORT_ID_GOLF: Int = 38
        const val SPORT_ID_TENNIS: Int = 35
    }
}
