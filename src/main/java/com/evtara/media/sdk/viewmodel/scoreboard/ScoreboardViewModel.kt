package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import korlibs.time.DateTimeTz
import org.reactivestreams.Publisher

interface ScoreboardViewModel : ViewModel,
    RetryableViewModel,
    BaseScoreboardViewModel,
    RefreshableViewModel {

    val leaguesOrderList : ListViewModel<ScoreboardDraggableViewModel>
    val leagues: ListViewModel<TextAndIconTabViewModel>
    val dateSelectionBlocker: ViewModel
    val dateSelectionBlockerPublisher: Publisher<Boolean>
    /**
     * Index into the leagues tab list.
     */
    val selectedLeagueIndex: Publisher<Int>
    val calendar: ButtonViewModel
    val calendarAvailableDates: Publisher<List<DateTimeTz>>
    val calendarSelectedDate: Publisher<DateTimeTz>
    val reorderButton: ButtonViewModel
    val sectionTappedComparableId: Publisher<String>
    /**
     * Receives the leagues in the order the user arranged them.
     */
    fun setLeaguesOrder(leagues: List<ScoreboardDraggableViewModel>)
    /**
     * The epoch is passed as a Long; the unit is not fixed here.
     */
    fun setDate(epoch: Long)
}
