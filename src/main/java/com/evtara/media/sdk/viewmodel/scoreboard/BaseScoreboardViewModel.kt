package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface BaseScoreboardViewModel : ViewModel, RetryableViewModel {

    companion object {
        /**
         * Date pattern for scoreboard API requests, for example "2024-03-09"; month and day are
         * zero-padded.
         */
        const val SCOREBOARD_API_DATE_FORMAT = "yyyy-MM-dd"
    }

    val eventDateList: ListViewModel<EventDateViewModel>
    val eventList: ListViewModel<ListItemViewModel>
}
