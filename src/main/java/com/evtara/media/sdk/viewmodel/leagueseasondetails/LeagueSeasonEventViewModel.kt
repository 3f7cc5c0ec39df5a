package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Exposes the selected index alongside the list so the inline player and list stay tied to the
 * same event; onReady must be called by the owner to start it.
 */
interface LeagueSeasonEventViewModel : ViewModel, RetryableViewModel {
    val selectedEventIndex: Publisher<Int>
    val items: ListViewModel<LeagueScheduleEventViewModel>
    val inlinePlayer: LeagueEventDetailsInlinePlayerViewModel
    fun onReady()
}
