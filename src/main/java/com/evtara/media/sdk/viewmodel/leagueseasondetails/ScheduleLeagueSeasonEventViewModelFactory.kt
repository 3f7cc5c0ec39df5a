package com.evtara.media.sdk.viewmodel.leagueseasondetails

import org.reactivestreams.Publisher

/**
 * Builds one schedule row per event. The event's classification picks the row type, and the index
 * is reported back on tap.
 */
interface ScheduleLeagueSeasonEventViewModelFactory {
    fun createRacingEventViewModel(data: LeagueSeasonEventData, index: Int, isSelected: Publisher<Boolean>, onEventTappedListener: OnLeagueSeasonEventTappedListener): LeagueScheduleEventViewModel
    fun createGolfingEventViewModel(data: LeagueSeasonEventData, index: Int, isSelected: Publisher<Boolean>, onEventTappedListener: OnLeagueSeasonEventTappedListener): LeagueScheduleEventViewModel
}
