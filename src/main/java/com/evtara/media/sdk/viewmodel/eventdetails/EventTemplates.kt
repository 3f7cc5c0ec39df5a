package com.evtara.media.sdk.viewmodel.eventdetails

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity

enum class EventTemplates {
    HOCKEY,
    FOOTBALL,
    BASEBALL,
    SOCCER,
    RACING,
    GOLF,
    GENERIC;

    companion object {

        /**
         * Any sport without its own template falls back to GENERIC through the else branch.
         */
        fun forLeagueSportType(sportType: Sport) : EventTemplates {
            return when (sportType) {
                Sport.HOCKEY -> HOCKEY
                Sport.BASEBALL -> BASEBALL
                Sport.FOOTBALL -> FOOTBALL
                Sport.SOCCER -> SOCCER
                Sport.GOLF -> GOLF
                Sport.RACING -> RACING
                else -> GENERIC
            }
        }

        /**
         * A null league yields GENERIC, the same result as an unmapped sport type.
         */
        fun forLeague(league: TeamEntity.League?): EventTemplates {
            league?.let {
                return forLeagueSportType(it.sportType)
            }

           return GENERIC
        }
    }
}
