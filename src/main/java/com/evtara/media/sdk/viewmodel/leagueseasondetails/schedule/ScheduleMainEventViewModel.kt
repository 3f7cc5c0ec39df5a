package com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Row contract for the current event. It adds a round-and-date label and a status label to the
 * shared icons and name.
 */
interface ScheduleMainEventViewModel : ListItemViewModel {
    val isSelected: Publisher<Boolean>
    val mapIcon: ImageViewModel
    val flagIcon: ImageViewModel
    val eventName: LabelViewModel
    val roundAndDate: LabelViewModel
    val status: LabelViewModel
}
