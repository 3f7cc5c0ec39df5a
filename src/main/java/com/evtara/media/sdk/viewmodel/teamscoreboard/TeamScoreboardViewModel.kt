package com.evtara.media.sdk.viewmodel.teamscoreboard

import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.BaseScoreboardViewModel
import com.dralanor.trikot.streams.reactive.MutablePublisher

/**
 * Team schedule screen that the view layer refreshes and tells how many columns its event list
 * should use.
 */
interface TeamScoreboardViewModel : BaseScoreboardViewModel, RefreshableViewModel {
    val eventListColumnCountPublisher: MutablePublisher<Int>
}
