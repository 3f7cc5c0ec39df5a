package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.EventStatus

data class LeagueSeasonEventData(
    val id: String,
    val eventStatus: EventStatus,
    val leagueName: String,
    val eventName: String,
    val isActive: Boolean,
    val flagIconUrl: String? = null,
    val mapIconUrl: String? = null,
    val startDate: String? = null,
    val round: String? = null,
    val roundAndDate: String? = null,
    val status: String,
    val championShortName: String? = null,
    val winningTime: String? = null,
    val sportType: Sport
) {
    enum class Classification {
        PAST, CURRENT, FUTURE
    }

    /**
     * Computed once at construction from the constructor values. Sports other than racing and golf
     * always land in FUTURE.
     */
    val classification: Classification = when (sportType) {
        Sport.RACING -> classifyRacing()
        Sport.GOLF -> classifyGolf()
        else -> Classification.FUTURE
    }

    /**
     * A racing event with a winning time is PAST only while inactive; an active event stays
     * CURRENT even if a time is already set.
     */
    private fun classifyRacing(): Classification = when {
        winningTime != null && isActive.not() -> Classification.PAST
        isActive -> Classification.CURRENT
        else -> Classification.FUTURE
    }

    /**
     * isActive wins over the status flags, and a status with none of onGoing, notStarted or ended
     * set falls back to FUTURE.
     */
    private fun classifyGolf(): Classification = when {
        isActive -> Classification.CURRENT
        eventStatus.onGoing -> Classification.CURRENT
        eventStatus.notStarted -> Classification.FUTURE
        eventStatus.ended -> Classification.PAST
        else -> Classification.FUTURE
    }
}
